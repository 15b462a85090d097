/*
 * Reads a contactless payment card over NFC and moves the enrolment or lifecycle flow on to CVV
 * entry with the card's PAN and expiry. onResume arms tag handling and registers the fragment as
 * the reader callback, and onPause unregisters it. onTagDiscovered opens IsoDep, lets the EMV
 * template read the card through NFCProvider, then hands the result to handleEnterCardNavigation,
 * which validates it and navigates. Any read error or unsupported card shows a retry dialog. While
 * that dialog is up, tags are ignored; pressing retry re-arms them. Each host-specific step
 * branches on EnrolmentActivity or LifeCycleActivity and reports ACTIVITY_NOT_EXPECTED for any
 * other host.
 */
package com.cysafen.white_label_hce.usecase.enrolment.scancardnfc.fragment

import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.CustomError.ACTIVITY_NOT_EXPECTED
import com.cysafen.white_label_hce.common.enumeration.CustomError.NFC_CARD_NOT_SUPPORTED
import com.cysafen.white_label_hce.common.enumeration.CustomError.NFC_READER_ERROR
import com.cysafen.white_label_hce.common.enumeration.NavigationAction.NFC_SCAN_CARD_GO_TO_ENTER_CARD
import com.cysafen.white_label_hce.common.enumeration.NavigationAction.NFC_SCAN_CARD_GO_TO_ENTER_CVV
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.provider.NFCProvider
import com.cysafen.white_label_hce.common.validator.CreditCardValidator
import com.cysafen.white_label_hce.common.viewmodel.AbstractSDKViewModel
import com.cysafen.white_label_hce.databinding.FragmentScanCardNfcBinding
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentActivity
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.LifeCycleViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.utils.BackNavigationDispatcher
import com.cysafen.white_label_hce.utils.FormatUtils
import com.cysafen.white_label_hce.utils.disableNfcReader
import com.cysafen.white_label_hce.utils.enableNfcReader
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.github.devnied.emvnfccard.model.EmvCard
import com.github.devnied.emvnfccard.parser.EmvTemplate

abstract class AbstractScanCardNFC : Fragment(), NfcAdapter.ReaderCallback {

    private lateinit var activityViewModel: AbstractSDKViewModel
    private val provider = NFCProvider()
    /**
     * Gate checked on every tag: true after onResume or a retry, false while a failure dialog is
     * showing.
     */
    private var isTagDiscoveredActionEnabled = false
    protected lateinit var binding: FragmentScanCardNfcBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScanCardNfcBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shared view model is taken from the host activity, so it outlives this fragment and
        // is the same instance the activity uses.
        activity.let {
            when (it) {
                is EnrolmentActivity -> {
                    activityViewModel =
                        ViewModelProvider(it).get(EnrolmentViewModel::class.java)
                }

                is LifeCycleActivity -> {
                    activityViewModel =
                        ViewModelProvider(it).get(LifeCycleViewModel::class.java)
                }

                else -> {
                    ErrorManager(requireContext(), ACTIVITY_NOT_EXPECTED)
                }
            }
        }

        // Back presses go to the activity view model's fragmentBackListener; with no listener set,
        // the safe call does nothing.
        BackNavigationDispatcher.onBackPressed(activity, this) {
            activityViewModel.fragmentBackListener.value?.backScanCardNFC(it)

        }

        // Both host activities send manual entry to the same enter-card action.
        binding.fillManuallyBtn.setOnClickListener {
            activity.let {
                when (it) {
                    is EnrolmentActivity -> {
                        it.runNavigationActionFromFragment(
                            this,
                            NFC_SCAN_CARD_GO_TO_ENTER_CARD
                        )
                    }

                    is LifeCycleActivity -> {
                        it.runNavigationActionFromFragment(
                            this,
                            NFC_SCAN_CARD_GO_TO_ENTER_CARD
                        )
                    }

                    else -> {
                        ErrorManager(requireContext(), ACTIVITY_NOT_EXPECTED)
                    }
                }
            }
        }
    }

    override fun onTagDiscovered(tag: Tag?) {

        if (isTagDiscoveredActionEnabled) {
            // Tags not handled while the gate is off are dropped without connecting.
            val isoDep = IsoDep.get(tag)
            // The card is read while the connection is open; it is closed in every case
            val mCard: EmvCard? = try {
                isoDep.connect()
                // The provider sends the library's commands over this connection, so it must be
                // set before readEmvCard runs.
                provider.mTagCom = isoDep

                // Only the contactless application data is read: stop at the first application,
                // skip transactions, CPLC and the extra read, and keep the library's default
                // parsers.
                val config = EmvTemplate.Config()
                    .setContactLess(true)
                    .setReadAllAids(false)
                    .setReadTransactions(false)
                    .setReadCplc(false)
                    .setRemoveDefaultParsers(false)
                    .setReadAt(false)

                EmvTemplate.Builder()
                    .setProvider(provider)
                    .setConfig(config)
                    .build()
                    .readEmvCard()

            } catch (e: Exception) {
                // Any exception in connect or parsing ends up here; the dialog is posted to the UI
                // thread, and the null result skips navigation below.
                displayFailureDialog(NFC_READER_ERROR)
                null
            } finally {
                // Runs after both success and failure, including when connect itself threw.
                isoDep.close()
            }

            mCard?.let {
                handleEnterCardNavigation(it)
            }
        }
    }

    private fun handleEnterCardNavigation(mCard: EmvCard) {

        val pan = mCard.cardNumber
        val expDate = mCard.expireDate
        // A null expiry, or one the formatter returns as null, becomes an empty string before
        // validation.
        val expDateStr = if (expDate != null) {
            FormatUtils.formatExpiryDateToString(expDate) ?: ""
        } else {
            ""
        }

        // The card counts as supported only when both the PAN and the formatted expiry pass the
        // validator; failing either shows NFC_CARD_NOT_SUPPORTED.
        val isCardSupported = CreditCardValidator.isPANValid(pan!!).state
                && CreditCardValidator.isExpiryDateOneFieldValid(expDateStr)

        if (isCardSupported) {
            // PAN and expiry travel to the CVV step under the keys "cardPan" and "cardExpDate".
            val navBundle = Bundle()
            navBundle.putString("cardPan", pan)
            navBundle.putString("cardExpDate", expDateStr)

            activity.let {
                when (it) {
                    is EnrolmentActivity -> {
                        it.runNavigationActionFromFragmentWithBundle(
                            this,
                            NFC_SCAN_CARD_GO_TO_ENTER_CVV, navBundle
                        )
                    }

                    is LifeCycleActivity -> {
                        it.runNavigationActionFromFragmentWithBundle(
                            this,
                            NFC_SCAN_CARD_GO_TO_ENTER_CVV, navBundle
                        )
                    }

                    else -> {
                        ErrorManager(requireContext(), ACTIVITY_NOT_EXPECTED)
                    }
                }
            }

        } else {
            displayFailureDialog(NFC_CARD_NOT_SUPPORTED)
        }
    }

    private fun displayFailureDialog(customError: CustomError = NFC_READER_ERROR) {
        // Run on the UI thread because it is also reached from the reader callback path, where
        // dialogs cannot be shown directly.
        activity?.runOnUiThread {
            // Closing the gate first stops further taps from stacking dialogs or navigating while
            // the error is visible.
            isTagDiscoveredActionEnabled = false
            // Keeps the reader registered, with silenceMode set to true, while the dialog is open.
            enableNFCReader(true)

            ErrorManager(
                requireContext(),
                customError,
                null,
                false,
                positiveButtonText = getStringFromContext(context, R.string.scan_retry),
                primaryAction = {
                    isTagDiscoveredActionEnabled = true
                    enableNFCReader()
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The gate opens here before the reader is registered, so the first tag after resume is
        // processed.
        isTagDiscoveredActionEnabled = true
        enableNFCReader()
    }

    override fun onPause() {
        super.onPause()

        // Unregistering on pause keeps tags from reaching a fragment that is not in the
        // foreground.
        activity.let {
            when (it) {
                is EnrolmentActivity -> {
                    disableNfcReader(it)
                }

                is LifeCycleActivity -> {
                    disableNfcReader(it)
                }

                else -> {
                    context?.let { ctx ->
                        ErrorManager(ctx, ACTIVITY_NOT_EXPECTED)
                    }
                }
            }
        }
    }

    /**
     * Only the two known hosts register the reader; any other activity gets the error instead, and
     * a detached fragment with no context gets nothing.
     */
    private fun enableNFCReader(silenceMode: Boolean = false){

        activity.let {
            when (it) {
                is EnrolmentActivity -> {
                    enableNfcReader(it, this, silenceMode)
                }

                is LifeCycleActivity -> {
                    enableNfcReader(it, this, silenceMode)
                }

                else -> {
                    context?.let { ctx ->
                        ErrorManager(ctx, ACTIVITY_NOT_EXPECTED)
                    }
                }
            }
        }
    }
}
