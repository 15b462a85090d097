/*
 * Shows one swipeable card page per CardInfo, with its art, display name, a default-card radio
 * button and a menu to rename or delete the card. onCreateViewHolder inflates a page,
 * onBindViewHolder passes the matching CardInfo to ViewHolder.bind, and bind wires every listener,
 * including the extra button that opens showStatusPopup. The popup then routes to renameCard or
 * deleteCard. All of these share the data list, the dcId-keyed card art map, the activity and the
 * default dcId stored in UserPreferences. Deleting leads to one of two outcomes, chosen by how
 * many cards data holds.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.viewpager

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cysafen.cbp.usecase.lifecycle.provide.metadata.model.Metadata
import com.cysafen.cbp.usecase.lifecycle.provide.metadata.model.MetadataKey
import com.cysafen.cbp.wallet.common.model.CardInfo
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.manager.DialogManager
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.usecase.lifecycle.cardcarousel.CarrouselDelegation
import com.cysafen.white_label_hce.usecase.lifecycle.customLayout.CardPageCustomLayout
import com.cysafen.white_label_hce.utils.TerminateReason
import com.cysafen.white_label_hce.utils.UserPreferences
import com.cysafen.white_label_hce.utils.getSimpleActivityName
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.storage.repository.manager.MetadataCache
import com.cysafen.white_label_hce.utils.user_monitoring.ShiftStrategy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Positions index straight into data, which is fixed at construction. dataCardArt maps a dcId to a
 * preloaded art path, and cardPageWidth is forced onto every page.
 */
class TransactionsCardPagerAdapter(
    val data: List<CardInfo>,
    var dataCardArt: Map<String, String?> = mutableMapOf(),
    private val carrouselDelegation: CarrouselDelegation,
    private var activity: Activity,
    private val cardPageWidth: Int
) : RecyclerView.Adapter<TransactionsCardPagerAdapter.ViewHolder>() {
    /**
     * Declared inner so bind can read the adapter's activity, art map and page width. The parent
     * viewGroup is kept so the popup layout can be inflated against it.
     */
    inner class ViewHolder(view: View, private val viewGroup: ViewGroup) :
        RecyclerView.ViewHolder(view) {
        val cardView: CardPageCustomLayout = view.findViewById(R.id.card_transactions_cardview)
        val cardName: TextView = view.findViewById(R.id.perso_card_tv)
        private val defaultCardCheckBox: RadioButton =
            view.findViewById(R.id.default_card_checkbox)
        private val extraButton: ImageButton =
            view.findViewById(R.id.card_transactions_extra_button)

        fun bind(cardInfo: CardInfo) {
            // A missing key and a key mapped to null both take the coroutine branch below. Only a
            // non-null path is passed through as preloaded data.
            val cardArtPath = dataCardArt[cardInfo.dcId]
            if (cardArtPath != null) {
                cardView.updateCardData(activity, cardInfo, preloadedMetadata = cardArtPath)
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    cardView.updateCardData(activity, cardInfo)
                }
            }
            // The width is written onto the existing params object, so each page gets
            // cardPageWidth whatever the item layout declares.
            val layoutParams = cardView.layoutParams
            layoutParams.width = cardPageWidth
            cardView.setOnClickListener {
                carrouselDelegation.onCardClicked(cardInfo.dcId)
            }

            // The name is set inside a Main coroutine, so the TextView is only touched on the main
            // thread, whichever thread the callback runs on. Null metadata falls back to the
            // placeholder built from last4Digits.
            SDKManager.getMetadata(cardInfo.dcId, MetadataKey.CUSTOM_NAME) { metadata ->
                CoroutineScope(Dispatchers.Main).launch {
                    if (metadata != null) {
                        cardName.text = metadata.value.toString()
                    } else {
                        cardName.text = getStringFromContext(
                            activity,
                            R.string.card_name_placeholder,
                            cardInfo.last4Digits
                        )
                    }
                }
            }
            // The checked state is recomputed from the stored default dcId on every bind. A page
            // rebound after the default changes therefore shows the new value.
            defaultCardCheckBox.isChecked =
                UserPreferences.getDefaultCardDcId(activity) == cardInfo.dcId
            // Only a change to checked does anything; an unchecked event is ignored.
            defaultCardCheckBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    defaultCardCheckBox.isChecked = true
                    UserPreferences.setDefaultCardDcId(activity, cardInfo.dcId)
                    // Rebind every page so the checked state follows the new default card
                    this@TransactionsCardPagerAdapter.data.takeUnless { it == cardInfo }
                        ?.forEachIndexed { index, _ ->
                            notifyItemChanged(index)
                        }
                }
            }

            // The button's x and y are offsets within its parent, passed unchanged as window
            // coordinates for the popup.
            extraButton.setOnClickListener {
                val p = Point()
                p.x = it.x.toInt()
                p.y = it.y.toInt()
                showStatusPopup(cardInfo, p, cardName, viewGroup)
            }
        }
    }

    private fun showStatusPopup(
        card: CardInfo,
        p: Point,
        cardName: TextView,
        viewGroup: ViewGroup
    ) {
        // The layout is inflated with the parent for layout params but is not attached to it. The
        // popup window owns the view.
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.menu_card_management, viewGroup, false)
        val popupWindow = PopupWindow(activity)
        popupWindow.contentView = popupView
        popupWindow.width = LinearLayout.LayoutParams.WRAP_CONTENT
        popupWindow.height = LinearLayout.LayoutParams.WRAP_CONTENT
        // Focusable lets touches outside the popup and the back key dismiss it. The transparent
        // background keeps the menu layout's own look.
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.showAtLocation(popupView, Gravity.NO_GRAVITY, p.x, p.y)

        // The safe call leaves a row without a listener if the layout lacks it. Each row dismisses
        // the popup right after starting its action, which then goes on in its own dialog.
        popupView.findViewById<RelativeLayout>(R.id.rename_card_layout)?.setOnClickListener {
            renameCard(card, cardName)
            popupWindow.dismiss()
        }

        popupView.findViewById<RelativeLayout>(R.id.delete_card_layout)?.setOnClickListener {
            deleteCard(card)
            popupWindow.dismiss()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    /**
     * Throws for an index outside 0 until data.size.
     */
    fun getItem(id: Int): CardInfo {
        return data[id]
    }

    /**
     * Returns the index of the first card whose dcId matches, or null if none does. For example,
     * dcIds a, b, c and "b" give 1.
     */
    fun getItemPosition(dcId: String): Int? {
        return data.withIndex().find { it.value.dcId == dcId }?.index
    }

    /**
     * viewType is ignored, so every page uses the same item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_transactions_card_info, parent, false)
        return ViewHolder(view, parent)
    }

    /**
     * Reads the current custom name first so the dialog opens prefilled with it, or with the
     * last-4-digits placeholder when none is stored.
     */
    private fun renameCard(card: CardInfo, cardNameTextView: TextView) {
        SDKManager.getMetadata(card.dcId, MetadataKey.CUSTOM_NAME) { metadata ->
            DialogManager(activity,
                getStringFromContext(activity, R.string.rename_card_title),
                getStringFromContext(activity, R.string.rename_card_msg),
                true,
                onInputSubmitted = { cardName ->
                    if (!cardName.isNullOrEmpty()) {
                        // Null or empty input changes nothing. Otherwise the label updates at
                        // once, without waiting for setMetadata to finish.
                        CoroutineScope(Dispatchers.Main).launch {
                            cardNameTextView.text = cardName
                        }

                        SDKManager.setMetadata(card.dcId, MetadataKey.CUSTOM_NAME, Metadata(cardName))
                    }
                },
                defaultValue = metadata?.value?.toString() ?: getStringFromContext(
                    activity,
                    R.string.card_name_placeholder,
                    card.last4Digits
                ),
                positiveButtonText = getStringFromContext(activity, R.string.validate),
                secondButtonText = getStringFromContext(activity, R.string.cancel_enter_pin))
        }
    }

    /**
     * The shift key with DELETE_CARD is recorded before the dialog appears, so it is set even when
     * the user answers no. With only one card in data, the message warns that the app will reset.
     */
    private fun deleteCard(card: CardInfo) {
        val reason: TerminateReason = TerminateReason.DELETE_CARD
        ShiftStrategy.getInstance(activity).setLastUserShiftKey(activity.getSimpleActivityName(), "TransactionsCardPagerAdapter", reason)
        // On success, the card's metadata cache entry is removed and the stored default is cleared
        // if it pointed at this card. data still holds the deleted card, so a size above 1 means
        // other cards remain. In that case the transactions list is closed, which requires
        // activity to be a LifeCycleActivity. On failure the dialog closes and ErrorManager
        // receives the failure.
        DialogManager(activity,
            getStringFromContext(activity, R.string.delete_card_qst_title),
            getStringFromContext(activity, if (data.size > 1) R.string.delete_card_msg else R.string.delete_card_msg_reset_app),
            true,
            primaryAction = { dialog ->
                SDKManager.deleteToken(card.dcId,
                    successAction = {
                        MetadataCache(activity, CoroutineScope(SupervisorJob())).delete(
                            card.dcId,
                            activity
                        )
                        if (UserPreferences.getDefaultCardDcId(activity) == card.dcId) UserPreferences.setDefaultCardDcId(
                            activity,
                            null
                        )

                        if (data.size > 1) {
                            // The dialog is dismissed before leaving the transactions list.
                            dialog.dismiss()
                            (activity as LifeCycleActivity).closeTransactionsListFragment()
                        } else {
                            // When the last card is gone, the app is terminated and restarted with
                            // the DELETE_CARD reason string. The dialog is dismissed whether the
                            // restart succeeds or fails.
                            SDKManager.terminateAppAndRestart(
                                activity,
                                successAction = {
                                    dialog.dismiss()
                                },
                                failureAction = {
                                    dialog.dismiss()
                                },
                                reason = reason.reason
                            )
                        }
                    }, failureAction = { failure ->
                        dialog.dismiss()
                        ErrorManager(
                            activity, failure = failure
                        )
                    }
                )
            },
            positiveButtonText = getStringFromContext(activity, R.string.yes_text),
            secondButtonText = getStringFromContext(activity, R.string.no_text))

    }
}
