/*
 * Supplies dropdown rows for a list of strings, with a separate current list that the filter
 * replaces. performFiltering picks from the full dataList the entries whose lowercase form starts
 * with the lowercase query, or all entries when the query is null or empty. publishResults puts
 * that result into list, or a one-item fallback string when nothing matched, then notifies the
 * view. getCount, getItem and getView read only list, so the rows follow the latest filter result.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.utils.getStringFromContext

class LoyaltyAutocompleteAdapter (val mContext: Context,
                                  private val itemLayout : Int,
                                  val dataList: List<String>)
    : ArrayAdapter<Any?>(mContext, itemLayout, dataList), Filterable {

    /**
     * Starts as the full data and is replaced, not changed, by each filter result.
     */
    private var list : List<String> = dataList

    @SuppressLint("InflateParams","DefaultLocale")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v: View = convertView ?: LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)
        val autocompleteTextView = v.findViewById(R.id.autoCompleteItem) as TextView
        val autocompleteLayout = v.findViewById(R.id.item_loyalty_autocomplete_main) as LinearLayout
        val currentIndex = position + 1
        getItem(position)?.let { autocompleteTextView.text = it }

        // Every row except the last gets a bottom border; with count 3, positions 0 and 1 get it
        // and position 2 gets 0, which clears the background.
        autocompleteLayout.setBackgroundResource(
            if (currentIndex != count) {
                R.drawable.border_bottom
            } else {
                0
            }
        )
        return v
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): String {
        return list[position]
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Null results and an empty match both fall to a single row holding the string
                // resource text, so the dropdown shows that row instead of nothing.
                list = if (results!= null && (results.values as List<String>).size > 0) {
                    results.values as List<String>
                } else {
                    listOf(mContext.getStringFromContext(R.string.add_loyalty_list_scan_item))
                }
                notifyDataSetChanged()
            }

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val queryString = constraint?.toString()
                val filterResults = FilterResults()

                filterResults.values =
                    (if (queryString.isNullOrEmpty()) dataList else dataList.filter {
                        it.lowercase().startsWith(
                            queryString.lowercase()) }) as Any

                return filterResults
            }
        }
    }
}
