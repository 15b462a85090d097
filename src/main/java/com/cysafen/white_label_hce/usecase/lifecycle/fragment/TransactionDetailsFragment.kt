/*
 * Shows one transaction's details taken only from navigation arguments: a status icon and label,
 * the amount, the date, the customer text, the verification method, the card digits and, when
 * there is a location and an app to handle it, a link that opens a map. onCreateView inflates the
 * binding. onViewCreated then fills the views from args, wires the click listeners, looks up the
 * activity-scoped view model and registers a back-press handler. The back handler forwards presses
 * to a listener object held in that shared view model, so the host activity decides what back does
 * on this screen. Nothing is fetched or saved here.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.cysafen.cbp.domain.transaction.ValidatedTechnicalTransactionStatus
import com.cysafen.cbp.wallet.common.model.CvmType
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.dialog.ContactPopup
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.listeners.IFragmentBackNavigationListener
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.viewmodel.AbstractSDKViewModel
import com.cysafen.white_label_hce.databinding.FragmentTransactionDetailsBinding
import com.cysafen.white_label_hce.usecase.lifecycle.LifeCycleViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.usecase.lifecycle.model.AbstractTransactionDetails
import com.cysafen.white_label_hce.utils.BackNavigationDispatcher
import com.cysafen.white_label_hce.utils.FormatUtils
import com.cysafen.white_label_hce.utils.getStringFromContext

class TransactionDetailsFragment : Fragment() {

    /**
     * Parsed on first access from the fragment's arguments bundle; the transaction is required,
     * and tokenLast4Digits falls back to "empty".
     */
    private val args: TransactionDetailsFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView; every setter below dereferences it, so they run only from
     * onViewCreated onward.
     */
    private lateinit var binding: FragmentTransactionDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTransactionDetailsBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTransactionDetailsUI()
        setUIListeners()

        // Only a LifeCycleActivity host gets the shared view model; any other host reports
        // ACTIVITY_NOT_EXPECTED through ErrorManager and leaves activityViewModel unassigned.
        if (activity is LifeCycleActivity) {
            activityViewModel =
                ViewModelProvider(activity as LifeCycleActivity).get(LifeCycleViewModel::class.java)
        } else
            ErrorManager(requireContext(), CustomError.ACTIVITY_NOT_EXPECTED)

        // The lambda reads fragmentBackListener at the moment of the press, so a listener set
        // later in the view model still gets the call, and a null listener makes the press do
        // nothing here.
        BackNavigationDispatcher.onBackPressed(activity, this) {
            (activityViewModel.fragmentBackListener.value as IFragmentBackNavigationListener?)?.backTransactionDetails(
                it
            )
        }
    }

    /**
     * Obtained through ViewModelProvider on the host activity, so it is the same instance that the
     * activity's other screens share.
     */
    private lateinit var activityViewModel: AbstractSDKViewModel

    private fun setUIListeners() {
        binding.transactionCloseButton.setOnClickListener {
            // Pops to whatever destination precedes this one in the back stack, not to a fixed
            // screen.
            findNavController().navigateUp()
        }

        // The map intent is built once here; setSeeOnMap runs only when the condition below holds,
        // otherwise seeOnMapLayout keeps the visibility the layout gives it.
        activity
            ?.let { activity ->
                val intentUri =
                    Uri.parse(
                        "geo:<${args.transactionDetails.latitude}>,<${args.transactionDetails.longitude}>?q=<${args.transactionDetails.latitude}>,<${args.transactionDetails.longitude}>"
                    )
                Intent(Intent.ACTION_VIEW, intentUri)
                    .apply {
                        // Limits the intent to a single package, so resolveActivity returns null
                        // when that app is absent and the link stays hidden.
                        setPackage("com.google.android.apps.maps")
                    }
                    .let {
                        // Both coordinates must differ from 0.0: latitude 48.85 with longitude 0.0
                        // counts as no location and hides the link, as does an intent that no
                        // activity resolves.
                        if (
                            (args.transactionDetails.latitude != DEFAULT_LOCATION_COORDINATES
                                    && args.transactionDetails.longitude != DEFAULT_LOCATION_COORDINATES)
                            && it.resolveActivity(activity.packageManager) != null
                        )
                            setSeeOnMap(it)
                    }
            }
        binding.contactUsTv.setOnClickListener {
            // Building the popup is all that happens on click; no reference to it is kept.
            context?.let { ContactPopup(it) }
        }
    }

    private fun setTransactionDetailsUI() {
        setPaymentStatusFields()
        setAmount()
        setDatetime()
        setAddress()
        setCVMAuthMethod()
        setCardNumber()
    }

    private fun setPaymentStatusFields() {
        // Returns without touching the views when the fragment is detached, since loading
        // drawables needs a Context.
        val localContext = context ?: return

        // Any status other than APPROVED gets the error icon and the failed label.
        if (args.transactionDetails.transactionStatus == ValidatedTechnicalTransactionStatus.APPROVED) {
            binding.paymentStatusImage.setImageDrawable(
                ContextCompat.getDrawable(
                    localContext,
                    R.drawable.ic_valid_circle
                )
            )
            binding.paymentStatusTv.text = getStringFromContext(context, R.string.payment_validated)
        } else {
            binding.paymentStatusImage.setImageDrawable(
                ContextCompat.getDrawable(
                    localContext,
                    R.drawable.ic_error_circle
                )
            )
            binding.paymentStatusTv.text = getStringFromContext(context, R.string.payment_failed)
        }
    }

    private fun setAmount() {
        // Skipped when detached; otherwise amount, currency code and scheme all go to the
        // formatter, and its string is shown unchanged.
        val localContext = context ?: return

        binding.amountTv.text = FormatUtils.getStringAmountWithCurrency(
            context = localContext,
            amount = args.transactionDetails.amount,
            currencyCode = args.transactionDetails.currencyCode,
            scheme = args.transactionDetails.scheme
        )
    }

    private fun setDatetime() {
        // Same detached guard; timestamp and scheme are turned into display text by
        // AbstractTransactionDetails.getFormattedDate.
        val localContext = context ?: return
        binding.transactionTimeTv.text = AbstractTransactionDetails.getFormattedDate(
            localContext,
            args.transactionDetails.timestamp,
            args.transactionDetails.scheme
        )
    }

    private fun setAddress() {
        // %s renders the customer value through its string form, so a null value shows as the text
        // null.
        binding.locationTv.text = String.format("%s", args.transactionDetails.customer)
    }

    /**
     * Called only after the location and resolve checks pass; it attaches the click and then
     * reveals the section.
     */
    private fun setSeeOnMap(mapIntent: Intent) {
        binding.clickableMapTv.setOnClickListener {
            startActivity(mapIntent)
        }
        binding.seeOnMapLayout.visibility = View.VISIBLE
    }

    private fun setCVMAuthMethod() {
        // The card becomes visible for any non-null type, but the text and icon are replaced only
        // for MOBILE_PIN; other types show whatever the layout defines.
        args.transactionDetails.cvmType?.let {
            binding.cvmCardview.visibility = View.VISIBLE
            if (it == CvmType.MOBILE_PIN) {
                binding.paymentCvmTv.text = getStringFromContext(
                    context,
                    R.string.transaction_details_cvm_pin
                )
                binding.cvmImage.setImageResource(R.drawable.ic_pin_code)
            }
        }
    }

    private fun setCardNumber() {
        // The placeholder string is filled with the token digits; when no digits were passed, it
        // receives the literal "empty".
        binding.paymentLastDigitsTv.text = String.format(
            getStringFromContext(activity, R.string.transaction_details_card_placeholder),
            args.tokenLast4Digits
        )
        binding.receiptCardview.visibility = View.VISIBLE
    }

    companion object {
        /**
         * A latitude or longitude equal to this value is taken to mean that no location was
         * recorded.
         */
        const val DEFAULT_LOCATION_COORDINATES = 0.0
    }
}
