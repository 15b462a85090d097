/*
 * Drives the loyalty-card bottom sheet on the home screen. setup stores the activity and view
 * binding, starts observing the card lists from the activity's view model, and wires the
 * detail-view buttons. Each list emission rebuilds the layout manager and adapter, then submits
 * the cards sorted by order value and creation time. Tapping a card selects it, renders its
 * barcode in a horizontal or vertical layout and raises screen brightness. The option button opens
 * a popup for notes, deletion and reordering. setup must run before any other method, because
 * nearly every method reads the lateinit binding and activity.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.common.manager.DialogManager
import com.cysafen.white_label_hce.common.manager.LoyaltyErrorManager
import com.cysafen.white_label_hce.databinding.BottomSheetLoyaltyBinding
import com.cysafen.white_label_hce.remoteviews.LoyaltyRemoteService
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.usecase.lifecycle.fragment.HomeFragment
import com.cysafen.white_label_hce.usecase.lifecycle.recyclerview.LoyaltyCardListAdapter
import com.cysafen.white_label_hce.utils.LoyaltyError
import com.cysafen.white_label_hce.utils.entities.LoyaltyCard
import com.cysafen.white_label_hce.utils.generateBarcode
import com.cysafen.white_label_hce.utils.getDp
import com.cysafen.white_label_hce.utils.getFormatCode
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.setMargins
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.BarcodeFormat

/**
 * Keeps the home fragment so it can reach the fragment's bottom-sheet behavior, binding,
 * brightness helpers and view model.
 */
class BottomSheetLoyaltyInflater(var fragment: HomeFragment) {

    private lateinit var _binding: BottomSheetLoyaltyBinding
    private lateinit var _activity: LifeCycleActivity
    /**
     * The card last tapped in the list; rotateBarcode reuses it, and Cancel does not clear it.
     */
    private var _loyaltyCard: LoyaltyCard? = null

    /**
     * Id of the card shown in the detail view, or null while the list is shown; while it is set,
     * the add-card button does nothing and generateBarcodeForLoyaltyCard keeps it.
     */
    private var _selectedCard: Int? = null
    /**
     * Lets checkCardsOrder run only on the first non-empty list emission.
     */
    private var _firstObservation = true
    /**
     * Replaced with a new adapter every time updateLayoutManager runs.
     */
    private lateinit var loyaltyCardAdapter: LoyaltyCardListAdapter

    fun setup(activity: LifeCycleActivity, binding: BottomSheetLoyaltyBinding) {

        _binding = binding
        _activity = activity
        val context = _binding.root.context

        // Needs _activity already set, because the observers are registered on the activity's view
        // model and lifecycle.
        getLoyaltyCardList(context)
        setLoyaltyDetail()
    }

    fun setSelectedCard(card: Int?) {
        _selectedCard = card
    }

    /**
     * Looks up the selected id in the adapter's current list. For example, if _selectedCard is 7
     * but the list holds ids 3 and 5, it reports FOUND_LOYALTY_CARD and returns null, so the
     * caller skips its action; with no selection it returns null silently.
     */
    private fun getSelectedCardObject(): LoyaltyCard? {
        val card = loyaltyCardAdapter.currentList.firstOrNull { it.id == _selectedCard }

        if (_selectedCard != null && card == null) {
            val context = _binding.root.context
            LoyaltyErrorManager(context, LoyaltyError.FOUND_LOYALTY_CARD)
        }
        return card
    }

    private fun setSheetBrightnessBehaviors() {
        setBrightnessOnBehaviorChange()
    }

    private fun setBrightnessOnBehaviorChange() {
        // The callback is attached to the fragment's loyalty sheet behavior and reacts to state
        // changes only while the detail card is visible.
        fragment.loyaltyBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                if (fragment.binding.loyaltyBottomSheet.contentDetailCard.visibility == View.VISIBLE) {
                    when (newState) {
                        // Expanded raises brightness to the maximum, collapsed restores the base
                        // level; intermediate states leave brightness unchanged.
                        BottomSheetBehavior.STATE_EXPANDED -> fragment.setMaxBrightness()
                        BottomSheetBehavior.STATE_COLLAPSED -> fragment.setBaseBrightness()
                        else -> {}
                    }
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val layoutParams = _activity.window.attributes
                // Computes the new brightness from the stored base and the slide offset, then
                // stores the result back as the base, so each slide call builds on the last one;
                // for base 0.4 and offset 1.0 this gives 0.8. The !! throws if the base brightness
                // was never set.
                layoutParams.screenBrightness = fragment.viewModel.baseBrightness!! + fragment.viewModel.baseBrightness!! / slideOffset
                fragment.viewModel.baseBrightness = layoutParams.screenBrightness
                _activity.window.attributes = layoutParams
            }
        })
    }

    private fun setLoyaltyDetail() {

        // Cancel clears the selection, swaps the detail view back to the list and restores base
        // brightness.
        _binding.btnCancel.setOnClickListener {
            setSelectedCard(null)
            _binding.contentDetailCard.visibility = View.GONE
            _binding.cardsListRv.visibility = View.VISIBLE
            fragment.setBaseBrightness()
        }

        _binding.addNote.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        _binding.addNote.setOnClickListener {
            // Acts only when the selected id still resolves to a card in the adapter.
            val card = getSelectedCardObject()
            card?.let {
                addNote(it)
            }
        }

        _binding.addLoyaltyBtn.setOnClickListener {
            navigateToAddLoyaltyCard()
        }

        _binding.rotateBtn.setOnClickListener {
            rotateBarcode(_binding.rotateBtn)
        }
    }

    /**
     * Does nothing until a card has been tapped; otherwise it flips the orientation flag, saves
     * it, and renders the barcode again.
     */
    private fun rotateBarcode(view: View) {
        _loyaltyCard?.let { card ->
            switchBarcodeOrientation(card)
            generateBarcodeForLoyaltyCard(card ,view.context)
        }
    }

    private fun navigateToAddLoyaltyCard() {
        if (_selectedCard == null) _activity.runGlobalNavigationAction(NavigationAction.GLOBAL_GO_TO_ADD_LOYALTY_CARD)
    }

    /**
     * Flips the flag on the card object itself before handing that same object to the view model,
     * so the redraw that follows sees the new orientation.
     */
    private fun switchBarcodeOrientation(card: LoyaltyCard) {
        with(card) {
            setHorizontalBarcode(!isHorizontalBarcode())
            _activity.loyaltyCardViewModel.updateOrientation(this)
        }
    }

    /**
     * Builds a new adapter for the current column mode. A card tap stores the card, renders its
     * barcode, raises brightness, registers the sheet callback and hides the list. An option tap
     * passes screen coordinates to the popup.
     */
    private fun setLoyaltyCardListUI(context: Context, displayOneColumn: Boolean) {

        loyaltyCardAdapter = LoyaltyCardListAdapter(
            context,
            imagePath = getImagePath(context),
            onCardClicked = { card ->
            // on click, generate barcode and display detail view
            _loyaltyCard = card
            generateBarcodeForLoyaltyCard(card, context)
            fragment.setMaxBrightness()
            setSheetBrightnessBehaviors()
            _binding.cardsListRv.visibility = View.GONE
        }, onOptionClicked = { card, x, y ->
            showStatusPopup(_activity, Point(x, y), card)
        }, displayOneColumn
        )
        // Marks the list as having a fixed size, so content changes do not change the
        // RecyclerView's own dimensions.
        _binding.cardsListRv.setHasFixedSize(true)
    }

    /**
     * The brand lookup is asynchronous, so the code and note texts below are filled and the detail
     * view shown before the barcode image arrives.
     */
    private fun generateBarcodeForLoyaltyCard(loyaltyCard: LoyaltyCard, context: Context) {

        // Keeps an existing selection and records this card's id only when none is set.
        if (_selectedCard == null) setSelectedCard(loyaltyCard.id)

        _activity.loyaltyBrandViewModel.getLoyaltyBrand(loyaltyCard.brand) {
            _activity.runOnUiThread {
                // The format comes from the brand's barcode type when the brand is found. A custom
                // card without a brand uses the default for a null type. Any other card gets null,
                // which reports FOUND_LOYALTY_BRAND.
                val formatCode: BarcodeFormat? = if (it != null) getFormatCode(it.barcode_type)
                else if (loyaltyCard.isCustom) getFormatCode(null)
                else null

                if (formatCode != null) {
                    // QR and Aztec codes always go in the horizontal layout whatever the card's
                    // orientation flag, because those symbologies are square.
                    val bitmapLayout =
                        if (loyaltyCard.isHorizontalBarcode() || formatCode == BarcodeFormat.QR_CODE || formatCode == BarcodeFormat.AZTEC) _binding.bitmapLayoutHorizontal
                        else _binding.bitmapLayoutVertical
                    // The completion may receive a null bitmap; updateDisplayWithBarcode handles
                    // that case.
                    generateBarcode(bitmapLayout, loyaltyCard.code, formatCode, completion = {
                        updateDisplayWithBarcode(context, it, formatCode, loyaltyCard)
                    })
                } else LoyaltyErrorManager(context, LoyaltyError.FOUND_LOYALTY_BRAND)
            }
        }

        _binding.horizontalTextCode.text = loyaltyCard.code
        _binding.verticalTextCode.text = loyaltyCard.code
        _binding.textNote.text = loyaltyCard.note
        _binding.addNote.text = loyaltyCard.getTitleAddOrEditNote(context)
        _binding.contentDetailCard.visibility = View.VISIBLE
    }

    /**
     * Returns the image lookup the adapter calls per card. Custom cards answer at once with their
     * own path. Other cards answer after the brand lookup, with null when no brand is found.
     */
    private fun getImagePath(context: Context): (LoyaltyCard, (String?) -> Unit) -> Unit {
        return { card, completion ->
            if (!card.isCustom) {
                _activity.loyaltyBrandViewModel.getLoyaltyBrand(card.brand) {
                    completion(it?.getImagePath(context))
                }
            } else {
                completion(card.getImagePath(context))
            }
        }
    }

    private fun updateDisplayWithBarcode(context: Context, bitmap: Bitmap?, codeFormat: BarcodeFormat?, loyaltyCard: LoyaltyCard) {
        // A null bitmap only reports BITMAP_GENERATION_FAILED and leaves the layouts as they were.
        if (bitmap == null) LoyaltyErrorManager(context, LoyaltyError.BITMAP_GENERATION_FAILED)
        else {
            // Uses the whole screen's width from system metrics, not the sheet's width.
            val displayMetrics = Resources.getSystem().displayMetrics
            val screenWidth = displayMetrics.widthPixels
            with (_binding) {
                if (loyaltyCard.isHorizontalBarcode() || codeFormat == BarcodeFormat.QR_CODE || codeFormat == BarcodeFormat.AZTEC) {
                    bitmapLayoutVertical.visibility = View.GONE
                    bitmapLayoutHorizontal.visibility = View.VISIBLE
                    // The horizontal image spans 80% of the screen; on a 1080 px wide screen that
                    // is 864 px.
                    val bitmapWidth = (screenWidth * 0.8f).toInt()
                    bitmapCodeHorizontal.layoutParams.width = bitmapWidth

                    bitmapCodeHorizontal.requestLayout()
                    bitmapCodeHorizontal.setImageBitmap(bitmap)

                    verticalTextCode.visibility = View.GONE
                    horizontalTextCode.visibility = View.VISIBLE

                    with(horizontalTextCode) {

                        // QR codes get no gap above the text; every other horizontal format gets
                        // 30 dp.
                        if (codeFormat == BarcodeFormat.QR_CODE) setMargins(marginTop = 0.getDp())
                        else setMargins(marginTop = 30.getDp())

                        gravity = Gravity.CENTER_HORIZONTAL
                    }


                    with(bitmapLayoutHorizontal) {
                        // The container takes the image's layout height and the same 80% width, so
                        // it wraps the image exactly.
                        layoutParams.height = bitmapCodeHorizontal.layoutParams.height
                        layoutParams.width = bitmapWidth
                    }
                } else {
                    bitmapLayoutHorizontal.visibility = View.GONE
                    bitmapLayoutVertical.visibility = View.VISIBLE

                    with(bitmapCodeVertical) {
                        // The vertical image is made square, with each side equal to the
                        // container's current measured height.
                        layoutParams.width = bitmapLayoutVertical.height
                        layoutParams.height = bitmapLayoutVertical.height

                        requestLayout()
                        setImageBitmap(bitmap)
                    }

                    verticalTextCode.visibility = View.VISIBLE
                    horizontalTextCode.visibility = View.GONE
                }

                // Rotation is hidden for QR and Aztec, since those codes always render
                // horizontally.
                rotateBtn.visibility = if (codeFormat == BarcodeFormat.QR_CODE || codeFormat == BarcodeFormat.AZTEC) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Inflates the card menu and shows it at the tapped screen point, with a transparent
     * background and focus. Each menu row runs its action and then dismisses the popup; the safe
     * calls skip a row the layout does not contain.
     */
    private fun showStatusPopup(context: Activity, p: Point, card: LoyaltyCard) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = layoutInflater.inflate(R.layout.menu_loyalty_card_management, null)

        // Crée le pop-up
        val popupWindow = PopupWindow(context)
        popupWindow.contentView = popupView
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.showAtLocation(popupView, Gravity.NO_GRAVITY, p.x, p.y)


        val noteTv = popupView.findViewById<TextView>(R.id.text_note)
        // The label reads add or edit depending on the card's current note.
        noteTv?.text = card.getTitleAddOrEditNote(context)

        val addNote = popupView.findViewById<RelativeLayout>(R.id.add_note_layout)
        addNote?.setOnClickListener {
            addNote(card)
            popupWindow.dismiss()
        }

        val deleteCard = popupView.findViewById<RelativeLayout>(R.id.delete_loyalty_card_layout)
        deleteCard?.setOnClickListener {
            deleteLoyaltyCard(card)
            popupWindow.dismiss()
        }

        val upOrder = popupView.findViewById<RelativeLayout>(R.id.reorder_up_loyalty_layout)
        upOrder?.setOnClickListener {
            upCardOrder(card)
            popupWindow.dismiss()
        }

        val downOrder = popupView.findViewById<RelativeLayout>(R.id.reorder_down_loyalty_layout)
        downOrder?.setOnClickListener {
            downCardOrder(card)
            popupWindow.dismiss()
        }

        val firstOrder = popupView.findViewById<RelativeLayout>(R.id.reorder_first_loyalty_layout)
        firstOrder?.setOnClickListener {
            firstCardOrder(card)
            popupWindow.dismiss()
        }

        val lastOrder = popupView.findViewById<RelativeLayout>(R.id.reorder_last_loyalty_layout)
        lastOrder?.setOnClickListener {
            lastCardOrder(card)
            popupWindow.dismiss()
        }
    }

    /**
     * Asks for confirmation first. On yes, the view model deletes the card; its callback closes
     * the dialog and refreshes the list.
     */
    private fun deleteLoyaltyCard(card: LoyaltyCard) {
        val context = _binding.root.context

        context?.let {

            val titleText = getStringFromContext(context, R.string.delete_card_qst_title)
            val messageText = getStringFromContext(context, R.string.delete_card_msg)
            val action1LabelText = getStringFromContext(context, R.string.yes_text)
            val action2LabelText = getStringFromContext(context, R.string.no_text)

            DialogManager(context, titleText, messageText, true, positiveButtonText = action1LabelText, secondButtonText = action2LabelText,
                primaryAction = { dialog ->
                _activity.loyaltyCardViewModel.deleteLoyaltyCard(card) {
                    dialog.dismiss()
                    getLoyaltyCardList(context)
                }
            })
        }
    }

    private fun addNote(card: LoyaltyCard) {
        // The !! throws if the binding root has no context.
        val context = _binding.root.context!!
        val titleText = card.getTitleAddOrEditNote(context)
        val messageText = getStringFromContext(context, R.string.loyalty_add_note_title)
        val action1LabelText = getStringFromContext(context, R.string.validate)
        val action2LabelText = getStringFromContext(context, R.string.cancel_enter_pin)
        val placeHolderText = getStringFromContext(context, R.string.note)
        val textField = card.note

        // The input is prefilled with the card's current note and limited to 4 lines and 60
        // characters.
        DialogManager(context, titleText, messageText, true, positiveButtonText = action1LabelText, secondButtonText = action2LabelText,
            onInputSubmitted = { text ->

                val note = text?.replace("[\\n\\r]".toRegex(), " ")?.replace("\\s{2,}".toRegex(), " ")

                _activity.loyaltyCardViewModel.updateNote(note, card.id) { _, updateError ->
                    if (updateError != null) {
                        // On failure the note is left unchanged on screen; on success the detail
                        // view shows the new text.
                        LoyaltyErrorManager(context, updateError)
                    } else updateUIOnAddNote(card, note)
                }
            }, defaultValue = textField, inputHint = placeHolderText, lines = 4, maxLengthInput = 60)
    }

    /**
     * The reorder helpers only delegate to the view model; the displayed order changes only
     * through what refreshList observes.
     */
    private fun upCardOrder(card: LoyaltyCard) {
        _activity.loyaltyCardViewModel.upCardOrder(card)
    }

    private fun downCardOrder(card: LoyaltyCard) {
        _activity.loyaltyCardViewModel.downCardOrder(card)
    }

    private fun firstCardOrder(card: LoyaltyCard) {
        _activity.loyaltyCardViewModel.firstCardOrder(card)
    }

    private fun lastCardOrder(card: LoyaltyCard) {
        _activity.loyaltyCardViewModel.lastCardOrder(card)
    }

    /**
     * Posted to the UI thread because the update callback may arrive on another thread. The card's
     * note is changed in place, so the adapter's item object holds the new note too.
     */
    private fun updateUIOnAddNote(card: LoyaltyCard, note: String?) {
        _activity.runOnUiThread {
            val context = _binding.root.context
            card.note = note
            _binding.addNote.text = card.getTitleAddOrEditNote(context!!)
            _binding.textNote.text = note
        }
    }

    private fun getLoyaltyCardList(context: Context) {
        // On each emission of cards with brands, passes the card count to LoyaltyRemoteService and
        // refreshes the list.
        _activity.loyaltyCardViewModel.allLoyaltyCardsWithBrand.observe(_activity) { cards ->
            LoyaltyRemoteService.createService(context, cards.size)
            refreshList(context)
        }
        // Also refreshes once directly, without waiting for the first emission.
        refreshList(context)
    }

    private fun refreshList(context: Context) {
        // On each emission of all cards, rebuilds the layout manager and adapter and then shows
        // either the empty hint or the sorted list.
        _activity.loyaltyCardViewModel.allLoyaltyCards.observe(_activity) { allLoyaltyCard ->

            _activity.runOnUiThread {

                updateLayoutManager(context, allLoyaltyCard)

                if (allLoyaltyCard.isEmpty()) hideLoyaltyCardList()
                else {
                    // The order check runs once, on the first non-empty emission only.
                    if (_firstObservation) {
                        _firstObservation = false
                        checkCardsOrder()
                    }

                    // Sorts by order value, with creation time breaking ties. Cards with order
                    // values 1, 0 and 1 end up with the 0 card first, then the older 1 card before
                    // the newer one.
                    val sortedList = allLoyaltyCard.sortedWith(
                        compareBy(
                           { it.orderValue },
                           { it.createdAt }
                        )
                    )
                    displayLoyaltyCardList(sortedList)
                }
            }
        }
    }

    private fun checkCardsOrder() {
        _activity.loyaltyCardViewModel.checkCardsOrder()
    }

    private fun updateLayoutManager(context: Context, allLoyaltyCard: List<LoyaltyCard?>) {
        _binding.cardsListRv.apply {
            // Fewer than five cards use a single-column list; five or more use a two-column grid.
            // For example, 4 cards give a list and 5 give a grid.
            if (allLoyaltyCard.size < 5) {
                layoutManager = LinearLayoutManager(context)
                setLoyaltyCardListUI(context, true)
            } else {
                layoutManager = GridLayoutManager(context, 2)
                setLoyaltyCardListUI(context, false)

            }
            // The fresh adapter is attached here, so anything the previous adapter held is
            // dropped.
            adapter = loyaltyCardAdapter
        }
    }

    private fun hideLoyaltyCardList() {
        _activity.runOnUiThread {
            _binding.hintAddLoyalty.visibility = View.VISIBLE
            // The scroll view is hidden only after the empty list has been applied to the adapter.
            loyaltyCardAdapter.submitList(emptyList()) {
                with(_binding.cardsScrollview) {
                    visibility = View.GONE
                }
            }
        }
    }

    private fun displayLoyaltyCardList(allLoyaltyCard: List<LoyaltyCard?>) {

        _activity.runOnUiThread {
            _binding.hintAddLoyalty.visibility = View.GONE
            // The scroll view becomes visible again only after the new list has been applied to
            // the adapter.
            loyaltyCardAdapter.submitList(allLoyaltyCard) {
                _binding.cardsScrollview.visibility = View.VISIBLE
            }
        }
    }
}
