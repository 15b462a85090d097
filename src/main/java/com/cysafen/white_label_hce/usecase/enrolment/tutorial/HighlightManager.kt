/*
 * Drives the home-screen tutorial overlay. For each TutorialStep, highlightView marks the matching
 * progress dot and builds a HighlightItem around one view of the home layout. It hands that item
 * to the overlay's highlightView, then places the tutorial text above or below the item's
 * rectHighlight. Every call starts from resetLayout, so the dots and the stool view left by an
 * earlier step are cleared before the new step is applied. Screen size is read once, when the
 * manager is built.
 */
package com.cysafen.white_label_hce.usecase.enrolment.tutorial

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.TutorialStep
import com.cysafen.white_label_hce.databinding.FragmentHomeBinding
import com.cysafen.white_label_hce.databinding.FragmentHomeTutorialBinding
import com.cysafen.white_label_hce.usecase.enrolment.tutorial.item.HighlightItem
import com.cysafen.white_label_hce.utils.getStatusBarHeight
import com.rd.utils.DensityUtils
import kotlin.math.roundToInt

class HighlightManager(
    private val fragmentHomeBinding: FragmentHomeBinding,
    private val tutoBinding: FragmentHomeTutorialBinding
) {

    private var statusBarHeight: Int = getStatusBarHeight(tutoBinding.root.context)
    /**
     * Pixel width of the whole display from the system resources; setText uses it to center the
     * text horizontally.
     */
    private var screenWidth = Resources.getSystem().displayMetrics.widthPixels
    private var screenHeight = Resources.getSystem().displayMetrics.heightPixels

    /**
     * Puts every dot back to the default drawable and hides stool with GONE, so each step starts
     * from the same state before it marks its own dot.
     */
    private fun resetLayout() {
        tutoBinding.stool.visibility = View.GONE
        tutoBinding.tutoDot1.setBackgroundResource(R.drawable.home_tutorial_default_dot)
        tutoBinding.tutoDot2.setBackgroundResource(R.drawable.home_tutorial_default_dot)
        tutoBinding.tutoDot3.setBackgroundResource(R.drawable.home_tutorial_default_dot)
        tutoBinding.tutoDot4.setBackgroundResource(R.drawable.home_tutorial_default_dot)
    }

    // Centers the text horizontally and places it above (top) or below the highlighted area
    private fun setText(item: HighlightItem, resId: Int, top: Boolean = true, margins: Float = 50F) {
        val ctx = tutoBinding.root.context
        val resources = ctx.resources

        tutoBinding.txtHomeTutorial.text = resources.getString(resId)
        // Measuring with zero (UNSPECIFIED) specs makes measuredWidth and measuredHeight match the
        // new string's natural size before layout. The margin math below depends on both values.
        tutoBinding.txtHomeTutorial.measure(0, 0)
        val layoutparams = RelativeLayout.LayoutParams(tutoBinding.txtHomeTutorial.layoutParams)
        // Example: a screenWidth of 1080 and a text width of 600 give a marginStart of 240. Text
        // wider than the screen would go negative, so it is clamped to 0.
        layoutparams.marginStart = ((screenWidth - tutoBinding.txtHomeTutorial.measuredWidth) * 0.5f).roundToInt().coerceAtLeast(0)

        // The margins parameter is shadowed here by its DensityUtils.pxToDp result, an Int, and
        // that value is what the top margin math uses.
        val margins = DensityUtils.pxToDp(margins)
        if (top) {
            // The bottom of the text sits margins above the highlight. For example, a top of 800,
            // a text height of 100 and margins of 40 give a topMargin of 660.
            layoutparams.topMargin = item.rectHighlight.top.roundToInt() - tutoBinding.txtHomeTutorial.measuredHeight - margins
        } else {
            layoutparams.topMargin = item.rectHighlight.bottom.roundToInt() + margins
        }
        tutoBinding.txtHomeTutorial.layoutParams = layoutparams
    }

    fun highlightView(step: TutorialStep?) {
        resetLayout()
        when (step) {
            TutorialStep.SCREEN1 -> {
                tutoBinding.tutoDot1.setBackgroundResource(R.drawable.home_tutorial_selected_dot)
                val item = HighlightItem(fragmentHomeBinding.paymentBtn, Rect(40, 40, 40, 40), 500f)
                tutoBinding.highlightView.setHighlightItem(item)
                setText(item, R.string.home_tutorial_txt1)
            }

            TutorialStep.SCREEN2 -> {
                tutoBinding.tutoDot2.setBackgroundResource(R.drawable.home_tutorial_selected_dot)
                // Takes the first child of viewPager as a RecyclerView and asks for its holder at
                // adapter position 0. If that position has no holder, the result is null and
                // HighlightItem receives a null view.
                val viewRecycler = (fragmentHomeBinding.viewPager[0] as RecyclerView).findViewHolderForAdapterPosition(0)

                val item = HighlightItem(viewRecycler?.itemView)
                tutoBinding.highlightView.setHighlightItem(item)
                setText(item, R.string.home_tutorial_txt2, false)
            }

            TutorialStep.SCREEN3 -> {
                tutoBinding.tutoDot3.setBackgroundResource(R.drawable.home_tutorial_selected_dot)
                val item = HighlightItem(fragmentHomeBinding.addCardImgbtn, Rect(12, 12, 12, 12), 30f)

                tutoBinding.highlightView.setHighlightItem(item)
                setText(item, R.string.home_tutorial_txt3, false)
            }

            TutorialStep.SCREEN4 -> {
                tutoBinding.tutoDot4.setBackgroundResource(R.drawable.home_tutorial_selected_dot)
                val item = HighlightItem(fragmentHomeBinding.loyaltyBottomSheet.root, Rect(0, -10, 0, 50))

                tutoBinding.highlightView.setHighlightItem(item)
                setText(item, R.string.home_tutorial_txt4, true, 100f)
                // Only the last step relabels the next button. It also shows stool as INVISIBLE,
                // which keeps its space, unlike the GONE set by resetLayout.
                tutoBinding.btnNextHomeTutorial.setText(R.string.home_tutorial_next_button_done)
                tutoBinding.stool.visibility = View.INVISIBLE
            }

            else -> {}
        }
    }
}
