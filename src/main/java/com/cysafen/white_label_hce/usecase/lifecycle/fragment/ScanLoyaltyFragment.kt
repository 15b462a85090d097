/*
 * Runs the loyalty-card capture screen in one of two modes, chosen by
 * ScanLoyaltyViewModel.isLoyaltyBrandIdDefault: it either photographs the card front with CameraX
 * to create a custom brand, or decodes the card's barcode with the ZXing embedded scanner, with a
 * dialog for typing the code by hand. The brand id comes from navigation args and the brand is
 * fetched through the host LifeCycleActivity. Both are kept in the fragment-scoped view model,
 * together with the scanner view, the capture use case and the camera executor. A successful photo
 * creates a brand, marks it custom and reruns setupView to choose the mode again. A scanned or
 * typed code is checked by generating its barcode, turned into a card, saved in the background,
 * and the screen then pops back to home; most scan and save errors go through showErrorScan.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import android.Manifest
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import android.view.Surface
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.manager.DialogManager
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.LoyaltyErrorManager
import com.cysafen.white_label_hce.databinding.FragmentScanLoyaltyBinding
import com.cysafen.white_label_hce.enumeration.AcceptableFeatures
import com.cysafen.white_label_hce.usecase.lifecycle.LifeCycleViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.usecase.lifecycle.model.ScanLoyaltyViewModel
import com.cysafen.white_label_hce.utils.ActivityContextProvider
import com.cysafen.white_label_hce.utils.BackNavigationDispatcher
import com.cysafen.white_label_hce.utils.ImageUtils
import com.cysafen.white_label_hce.utils.LoyaltyError
import com.cysafen.white_label_hce.utils.PermissionUtils
import com.cysafen.white_label_hce.utils.buildToast
import com.cysafen.white_label_hce.utils.generateBarcode
import com.cysafen.white_label_hce.utils.getFormatCode
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.imageProxyToBitmap
import com.cysafen.white_label_hce.utils.manageSoftKeyboard
import com.cysafen.white_label_hce.utils.saveImage
import com.cysafen.white_label_hce.utils.entities.LoyaltyBrand
import com.cysafen.white_label_hce.utils.repositories.LoyaltyRepository
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ScanLoyaltyFragment : Fragment() {

    private lateinit var binding: FragmentScanLoyaltyBinding
    /**
     * Fragment-scoped, so it outlives the view while the fragment sits on the back stack; it is
     * the shared state that the camera, scanner and save paths below read and write.
     */
    internal val viewModel: ScanLoyaltyViewModel by viewModels()
    private val activityViewModel: LifeCycleViewModel by activityViewModels()
    private val args: ScanLoyaltyFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentScanLoyaltyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // System back is routed to the back listener held in the activity-scoped view model, with
        // whatever BackNavigationDispatcher passes in.
        BackNavigationDispatcher.onBackPressed(activity, this) {
            activityViewModel.fragmentBackListener.value?.backScanCard(it)
        }
        // The brand is loaded and the close button wired only while an activity is attached; the
        // cast assumes the host is LifeCycleActivity.
        activity?.let { act ->
            viewModel.loyaltyBrandId = args.loyaltyBrandId
            (act as LifeCycleActivity).loyaltyBrandViewModel.getLoyaltyBrand(viewModel.loyaltyBrandId) { loyalty ->
                viewModel.loyaltyBrand = loyalty
            }
            binding.closeScan.setOnClickListener {
                activityViewModel.fragmentBackListener.value?.backScanCard(act)
            }
        }
        // Sets the view up now if CAMERA is already granted; otherwise setupView waits for the
        // permission result.
        registerForPermission()
        binding.enterCodeBtn.setOnClickListener {
            skipScanCard()
        }
        // With a known brand the manual-entry button shows from the start; in photo mode it stays
        // hidden until setupVersoCardScan shows it.
        if (!viewModel.isLoyaltyBrandIdDefault) binding.viewEnterCode.visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // Asks for the camera again each time the fragment starts without the permission; any
        // exception from the request is swallowed and the screen stays as it was.
        ActivityContextProvider.currentActivity?.applicationContext?.let { ctx ->
            if (!PermissionUtils.isPermissionGranted(ctx, Manifest.permission.CAMERA)) {
                try {
                    AcceptableFeatures.CAMERA.askPermission()
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onDestroyView() {
        // Stops capture and scanning, then clears the brand state kept in the view model;
        // onViewCreated sets the id from args again when a new view is created.
        viewModel.apply {
            cameraExecutor?.shutdown()
            barcodeView?.pause()
            loyaltyBrandId = -1
            loyaltyBrand = null
        }
        manageSoftKeyboard(binding.root)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Only barcode mode resumes the scanner; in photo mode it stays paused so it cannot decode
        // while the card front is being shot.
        if (!viewModel.isLoyaltyBrandIdDefault) viewModel.barcodeView?.resume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.barcodeView?.pause()
    }

    private fun startBarcode() {
        // Always runs from setupView, even in photo mode, so viewModel.barcodeView is set before
        // anything pauses or resumes it.
        viewModel.barcodeView = binding.barcodeView
        viewModel.barcodeView?.statusView.run { this?.visibility = View.GONE }
        viewModel.barcodeView?.decodeContinuous(callback)
        // Restricts decoding to the single format that getFormatCode returns for the brand's
        // barcode_type; with no brand loaded, barcode_type is passed as null.
        val formats = listOf(getFormatCode(viewModel.loyaltyBrand?.barcode_type))
        viewModel.barcodeView?.decoderFactory = DefaultDecoderFactory(formats)
        viewModel.barcodeView?.initializeFromIntent(activity.run { this?.intent })
    }

    private fun startCamera() {
        // launchCameraConfig runs first because the shutter handler in bindCameraUseCases reads
        // viewModel.cameraExecutor.
        viewModel.launchCameraConfig()
        ProcessCameraProvider.getInstance(requireContext()).also { provider ->
            context?.let { ctx ->
                provider.addListener({
                    // provider.get() runs on the main executor once the provider future completes;
                    // a provider that fails to initialise lands in the catch and shows an error
                    // dialog whose action pops back to add_loyalty_card_fragment.
                    try {
                        provider.get()?.let { camera ->
                            bindCameraUseCases(camera)
                        }
                    } catch (e: Exception) {
                        ErrorManager(requireContext(), CustomError.CAMERA_INITIALIZATION_FAILED, primaryAction = {
                            findNavController().popBackStack(R.id.add_loyalty_card_fragment, false)
                        })
                    }
                }, ContextCompat.getMainExecutor(ctx))
            }
        }
    }

    @Suppress("deprecation")
    private fun bindCameraUseCases(cameraProvider: ProcessCameraProvider) {
        // Needs cameraView to be attached to a display, which is why setupView posts startCamera
        // onto that view.
        val metrics = DisplayMetrics().also { binding.cameraView.display.getRealMetrics(it) }
        val rotation = binding.cameraView.display.rotation
        val aspectRatio = ImageUtils.aspectRatio(metrics.widthPixels, metrics.heightPixels)
        val preview = Preview.Builder()
                .setTargetAspectRatio(aspectRatio)
                .setTargetRotation(rotation)
                .build()
        // The capture target rotation is fixed at ROTATION_90, while the preview follows the
        // current display rotation.
        val imageCapture = ImageCapture.Builder().setTargetAspectRatio(aspectRatio).setTargetRotation(Surface.ROTATION_90).build()
        val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        try {
            // Clears any earlier binding, so startCamera can run again from showErrorScan without
            // use cases bound twice.
            cameraProvider.unbindAll()
            viewModel.imageCapture = imageCapture
            // Preview and capture are bound to the fragment's own lifecycle, so CameraX starts and
            // stops them as the fragment does.
            viewModel.cameraProperties = cameraProvider.bindToLifecycle(this, cameraSelector, imageCapture, preview)
            preview.setSurfaceProvider(binding.cameraView.surfaceProvider)
            binding.imageTakePicture.setOnClickListener {
                // The loader replaces the shutter and close buttons before capture starts, so the
                // shutter can't be tapped again mid-capture.
                enableCardImageCaptureLoader()
                viewModel.cameraExecutor?.let { executor ->
                    if (executor.isShutdown) viewModel.launchCameraConfig()
                    // The callbacks run on the camera executor, not the UI thread, which is why
                    // camera and view work below is posted with runOnUiThread.
                    viewModel.imageCapture?.takePicture(executor, object : ImageCapture.OnImageCapturedCallback() {
                        override fun onCaptureSuccess(image: ImageProxy) {
                            super.onCaptureSuccess(image)
                            context?.let { ctx ->
                                activity?.runOnUiThread {
                                    // One photo ends the camera session: use cases are unbound on
                                    // the main thread and the executor is shut down; the next
                                    // shutter tap finds it shut down and calls launchCameraConfig.
                                    cameraProvider.unbindAll()
                                    viewModel.cameraExecutor?.shutdown()
                                }
                                val imagePath = saveImage(ctx, imageProxyToBitmap(image))
                                // The brand is only created while the fragment is visible; a null
                                // path or a hidden fragment both end in the SAVING_IMAGE error.
                                if (imagePath != null && isVisible) {
                                    (activity as LifeCycleActivity).loyaltyBrandViewModel.addLoyaltyBrand(imagePath) { loyaltyBrand, error ->
                                        if (loyaltyBrand != null) {
                                            // The new brand replaces the args id; isCustom is
                                            // later copied onto the card in
                                            // addLoyaltyCardToDatabase.
                                            viewModel.loyaltyBrandId = loyaltyBrand.id
                                            viewModel.loyaltyBrand = loyaltyBrand
                                            viewModel.isCustom = true
                                            // setupView re-checks isLoyaltyBrandIdDefault with the
                                            // new id to choose the screen mode again.
                                            activity?.runOnUiThread {
                                                viewModel.barcodeView?.resume()
                                                setupView()
                                            }
                                        } else if (error != null) {
                                            showErrorScan(error)
                                        }
                                        // The loader is hidden whatever addLoyaltyBrand returned;
                                        // if both brand and error are null, nothing else happens.
                                        enableCardImageCaptureLoader(false)
                                    }
                                } else {
                                    // Here the loader is hidden only when the user taps the error
                                    // dialog's primary action.
                                    showErrorScan(LoyaltyError.SAVING_IMAGE) { enableCardImageCaptureLoader(false) }
                                }
                            }
                        }

                        override fun onError(exception: ImageCaptureException) {
                            super.onError(exception)
                            showErrorScan(LoyaltyError.TAKING_IMAGE)
                            enableCardImageCaptureLoader(false)
                        }
                    })
                }
            }
        } catch (e: Exception) {
            showErrorScan(LoyaltyError.CAMERA_INITIALIZATION_FAILED)
        }
    }

    private val callback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Pausing first stops further results arriving while this one is being handled;
            // scanning resumes through the error dialog or ends with navigation.
            viewModel.barcodeView?.pause()
            view?.let { manageSoftKeyboard(it) }
            // A barcode decoded while the view model still reports the default brand id is refused
            // with FOUND_LOYALTY_BRAND.
            if (viewModel.isLoyaltyBrandIdDefault) {
                showErrorScan(LoyaltyError.FOUND_LOYALTY_BRAND)
            } else {
                // For example, a 12-digit UPC-A text of 036000291452 becomes the 13-digit
                // 0036000291452.
                var code = result.text
                // UPC-A codes get a leading zero (EAN-13 form)
                result.barcodeFormat?.let { format ->
                    if (format == BarcodeFormat.UPC_A) code = "0$code"
                }
                addLoyaltyCard(code)
            }
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        }
    }

    /**
     * true hides the close and shutter buttons and shows the progress bar; false restores them.
     */
    internal fun enableCardImageCaptureLoader(displayLoader: Boolean = true) {
        binding.apply {
            closeScan.visibility = if (!displayLoader) View.VISIBLE else View.GONE
            imageTakePicture.visibility = if (!displayLoader) View.VISIBLE else View.GONE
            takePictureProgressBar.visibility = if(!displayLoader) View.GONE else View.VISIBLE
        }
    }

    private fun addLoyaltyCard(code: String) {
        // With no brand loaded, the code is dropped without any error being shown.
        viewModel.loyaltyBrand?.let { loyaltyBrand ->
            generateBarcode(
                null,
                code,
                getFormatCode(loyaltyBrand.barcode_type)) { bitmap ->
                if (bitmap == null) {
                    showErrorScan(LoyaltyError.BITMAP_GENERATION_FAILED)
                } else {
                    addLoyaltyCardToDatabase(loyaltyBrand, code)
                }
            }
        }
    }

    private fun addLoyaltyCardToDatabase(brand: LoyaltyBrand, code: String) {
        val act = activity as LifeCycleActivity
        // The card is created by the activity's card view model; the result callback below may run
        // off the UI thread.
        act.loyaltyCardViewModel.createLoyaltyCard(brand, code) { card, error ->
            card?.let {
                it.isCustom = viewModel.isCustom
                it.imagePath = brand.image_path
                // A standalone scope with no dispatcher launches on Dispatchers.Default and is not
                // tied to the fragment, so popping back to home does not cancel the save.
                CoroutineScope(SupervisorJob()).launch {
                    LoyaltyRepository(act, this).addLoyaltyCard(it)
                }
            }
            // An error takes priority over the card. A card without an error navigates home, and
            // when both are null ADD_LOYALTY_CARD_FAILED is shown. A card that comes with an error
            // is still saved.
            act.runOnUiThread {
                error?.let {
                    showErrorScan(it)
                } ?: run {
                    card?.let {
                        // The flag is set before popping, so the activity can tell that this
                        // navigation to home came from adding a card.
                        if (activity is LifeCycleActivity) {
                            (activity as LifeCycleActivity).isNavigationTriggeredByAddFidCard = true
                        }
                        findNavController().popBackStack(R.id.home_fragment, false)
                    } ?: showErrorScan(LoyaltyError.ADD_LOYALTY_CARD_FAILED)
                }
            }
        }
    }

    internal fun showErrorScan(error: LoyaltyError, completion: () -> Unit = {}) {
        // The dialog is posted to the UI thread because callers include camera, barcode and
        // database callbacks.
        activity?.runOnUiThread {
            LoyaltyErrorManager(requireActivity(), error, primaryAction = {
                if (viewModel.isLoyaltyBrandIdDefault) {
                    startCamera()
                } else {
                    viewModel.barcodeView?.resume()
                }
                view?.let { manageSoftKeyboard(it) }
                completion()
            })
        }
    }

    /**
     * Photo mode: the live preview and shutter replace the barcode scanner.
     */
    private fun setupRectoCardScan() {
        binding.apply {
            viewEnterCode.visibility = View.GONE
            scanText.setText(getStringFromContext(context, R.string.scan_loyalty_merchant_position))
            barcodeView.visibility = View.GONE
            cameraView.visibility = View.VISIBLE
            imageTakePicture.visibility = View.VISIBLE
        }
    }

    /**
     * Barcode mode: the scanner and manual-entry button replace the camera preview.
     */
    private fun setupVersoCardScan() {
        binding.apply {
            viewEnterCode.visibility = View.VISIBLE
            scanText.setText(getStringFromContext(context, R.string.scan_loyalty_barcode_position))
            barcodeView.visibility = View.VISIBLE
            cameraView.visibility = View.GONE
            imageTakePicture.visibility = View.GONE
        }
    }

    internal fun setupView() {
        manageSoftKeyboard(binding.root)
        startBarcode()
        if (viewModel.isLoyaltyBrandIdDefault) {
            // Posting waits until cameraView is attached, because bindCameraUseCases reads its
            // display.
            binding.cameraView.post { startCamera() }
            viewModel.barcodeView?.pause()
            setupRectoCardScan()
        } else {
            setupVersoCardScan()
        }
    }

    private fun registerForPermission() {
        ActivityContextProvider.currentActivity?.applicationContext?.let { ctx ->
            if (PermissionUtils.isPermissionGranted(ctx, Manifest.permission.CAMERA)) {
                setupView()
            } else {
                // When permission is refused, the user gets a toast. Photo mode then leaves for
                // add_loyalty_card_fragment, since it cannot continue without the camera. Barcode
                // mode falls back to typing the code.
                AcceptableFeatures.CAMERA.registerActivityResult(this, { setupView() }, {
                    buildToast(activity, R.string.camera_permission_not_granted, Toast.LENGTH_SHORT, mandatory = true)
                    if (viewModel.isLoyaltyBrandIdDefault) {
                        activity?.runOnUiThread {
                            findNavController().popBackStack(R.id.add_loyalty_card_fragment, false)
                        }
                    } else {
                        skipScanCard()
                    }
                })
            }
        }
    }

    private fun skipScanCard() {
        // The scanner stays paused while the dialog is open; Cancel resumes it, and a submitted
        // code goes through the same addLoyaltyCard path as a scanned one.
        viewModel.barcodeView?.pause()
        context?.let { ctx ->
            DialogManager(
                context = ctx,
                title = getStringFromContext(ctx, R.string.scan_loyalty_add_code),
                positiveButtonText = getStringFromContext(ctx, R.string.validate),
                secondButtonText = getStringFromContext(ctx, R.string.cancel_enter_pin),
                inputHint = getStringFromContext(ctx, R.string.scan_loyalty_dialog_hint),
                inputType = Int.MAX_VALUE,
                secondaryAction = {
                    viewModel.barcodeView?.resume()
                },
                onInputSubmitted = { result ->
                    result?.let { addLoyaltyCard(it) } ?: run {
                        // A null submission shows MANDATORY_CODE, and dismissing that error
                        // reopens this dialog.
                        showErrorScan(LoyaltyError.MANDATORY_CODE) {
                            skipScanCard()
                        }
                    }
                })
        }
    }
}
