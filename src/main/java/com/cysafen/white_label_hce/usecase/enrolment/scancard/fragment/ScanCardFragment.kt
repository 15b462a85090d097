package com.cysafen.white_label_hce.usecase.enrolment.scancard.fragment

import android.Manifest
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.TimerManager
import com.cysafen.white_label_hce.common.viewmodel.AbstractSDKViewModel
import com.cysafen.white_label_hce.databinding.FragmentScanCardBinding
import com.cysafen.white_label_hce.enumeration.AcceptableFeatures
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentActivity
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentViewModel
import com.cysafen.white_label_hce.usecase.enrolment.scancard.viewmodel.ScanCardViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.LifeCycleViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.utils.ActivityContextProvider
import com.cysafen.white_label_hce.utils.BackNavigationDispatcher
import com.cysafen.white_label_hce.utils.ImageUtils
import com.cysafen.white_label_hce.utils.PermissionUtils
import com.cysafen.white_label_hce.utils.TextAnalyzer
import com.cysafen.white_label_hce.utils.buildToast
import com.cysafen.white_label_hce.utils.setProgressBarUI

/**
 * ScanCardFragment allows for card detection via the device's camera to pre-fill
 * card input details such as PAN, card holder name, and expiration date.
 *
 * This fragment uses the CameraX API with ImageAnalysis to extract information from a card.
 * The screen includes a camera preview, UI elements for user interaction, and progress management.
 */
class ScanCardFragment : Fragment()
{
    /** View binding for the fragment's layout, used to access views directly. */
    private lateinit var binding: FragmentScanCardBinding

    /** The shared ViewModel for the enrollment or lifecycle activity. */
    private lateinit var activityViewModel: AbstractSDKViewModel

    /** The ViewModel specific to this fragment for managing UI state and logic. */
    private val viewModel: ScanCardViewModel by viewModels()

    /** Called to inflate the layout for the fragment. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = FragmentScanCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** Called immediately after onCreateView() has returned, but before any saved state has been restored. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        val act = activity
        if (act is EnrolmentActivity)
        {
            activityViewModel = ViewModelProvider(act)[EnrolmentViewModel::class.java]
        }
        else if (act is LifeCycleActivity)
        {
            activityViewModel = ViewModelProvider(act)[LifeCycleViewModel::class.java]
        }
        else
        {
            ErrorManager(requireContext(), CustomError.ACTIVITY_NOT_EXPECTED)
        }

        BackNavigationDispatcher.onBackPressed(activity, this) {
            // Back presses go to the shared back listener; nothing happens while that listener has
            // no value.
            activityViewModel.fragmentBackListener.value?.backScanCard(it)
        }

        // Initialize and observe the progress bar if an activity context exists.
        act?.let {
            // Progress is reset each time the view is created; the observer is tied to
            // viewLifecycleOwner and is removed with the view.
            activityViewModel.initializeProgress()
            activityViewModel.progressEnrolment(requireContext())
            activityViewModel.barProgress.observe(viewLifecycleOwner) { progress ->
                setProgressBarUI(act, binding.enrollProgressBarInc.progressBar, progress)
            }

            // Set up the close button to navigate back to the card entry screen.
            binding.closeScan.setOnClickListener {
                when (act)
                {
                    is EnrolmentActivity ->
                    {
                        act.runNavigationActionFromFragment(this, NavigationAction.SCAN_CARD_GO_TO_ENTER_CARD)
                    }
                    is LifeCycleActivity ->
                    {
                        // In the lifecycle flow, closing behaves like a back press instead of
                        // navigating directly.
                        activityViewModel.fragmentBackListener.value?.backScanCard(act)
                    }
                    else ->
                    {
                        context?.let {
                            ErrorManager(it, CustomError.ACTIVITY_NOT_EXPECTED)
                        }
                    }
                }
            }
        }

        registerForPermission()
        binding.skipScanCard.setOnClickListener { skipScanCard() }

        // Observe the flashlight state to update the UI accordingly.
        viewModel.torchEnabled.observe(viewLifecycleOwner) { isTorchEnabled ->
            updateFlashLight(isTorchEnabled)
        }
    }

    /** Called when the Fragment is visible to the user. */
    override fun onStart()
    {
        super.onStart()
        // Any exception from the permission request is swallowed, so the screen stays open with no
        // camera preview.
        ActivityContextProvider.currentActivity?.applicationContext?.let {
            if (!PermissionUtils.isPermissionGranted(it, Manifest.permission.CAMERA)) {
                try {
                    AcceptableFeatures.CAMERA.askPermission()
                } catch (_: Exception) {
                    // Ignored
                }
            }
        }
    }

    /** Called when the fragment interacts with the user. */
    override fun onResume()
    {
        super.onResume()

        // The timer restarts on every resume and is cancelled in onPause, so the timeout only
        // counts while the screen is in the foreground.
        TimerManager.startTimer {
            // Show a timeout error if the user doesn't scan the card in time.
            context?.let { ctx ->
                activity?.runOnUiThread {
                    ErrorManager(
                        ctx,
                        CustomError.CAMERA_TIMEOUT,
                        primaryAction = { goToEnterCard() }
                    )
                }
            }
        }
    }

    /**
     * Initializes and starts the camera.
     * It gets a CameraProvider instance and sets up the use cases when it's ready.
     */
    private fun startCamera()
    {
        viewModel.launchCameraConfig()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        context?.let { ctx ->
            cameraProviderFuture.addListener({
                try
                {
                    val cameraProvider = cameraProviderFuture.get()
                    cameraProvider?.let { bindCameraUseCases(it) }
                }
                catch (e: Exception)
                {
                    // Show an error if the camera cannot be initialized.
                    ErrorManager(
                        requireContext(),
                        CustomError.CAMERA_INITIALIZATION_FAILED,
                        primaryAction = { goToEnterCard() }
                    )
                }
            }, ContextCompat.getMainExecutor(ctx))
        }
    }

    /**
     * Binds the camera lifecycle with analysis and preview use cases.
     * Sets up the text analyzer to process camera frames.
     *
     * @param cameraProvider The CameraProvider instance to bind to the lifecycle.
     */
    private fun bindCameraUseCases(cameraProvider: ProcessCameraProvider)
    {
        // Runs inside a previewView.post callback, so the view is attached and its display can be
        // read; display metrics include system bars because getRealMetrics is used.
        val metrics = DisplayMetrics().also { binding.previewView.display.getRealMetrics(it) }
        val rotation = binding.previewView.display.rotation
        // Preview and analysis share this ratio and rotation so the analysed frames match what the
        // user sees.
        val screenAspectRatio = ImageUtils.aspectRatio(metrics.widthPixels, metrics.heightPixels)

        // Configure the preview use case.
        val preview = Preview.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()

        // Configure the analysis use case.
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // The analyser is only set when an executor exists; without one, the preview still shows
        // but no text is read.
        viewModel.cameraExecutor?.let { executor ->
            imageAnalysis.setAnalyzer(executor,
                            TextAnalyzer(
                                lifecycle,
                                executor,
                                viewModel.imageCropPercentages)
                            {
                                // Each analysed frame updates the extracted fields and then checks
                                // them, so navigation happens on the first frame where both PAN
                                // and date are present.
                                viewModel.extractDataFromText(it)
                                validateScannedData()
                            })
        }


        // Select the back camera.
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        try
        {
            // Unbinding first keeps a repeated call from leaving earlier use cases bound alongside
            // the new ones.
            cameraProvider.unbindAll()
            // Bound to the fragment's own lifecycle rather than viewLifecycleOwner, so the camera
            // follows the fragment's start and stop.
            viewModel.cameraProperties = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis)
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            // The flash button only works after a successful bind, and only toggles when the
            // camera has a flash unit and torchEnabled already holds a value; the torchEnabled
            // observer applies the change.
            binding.flashImageButton.setOnClickListener {
                viewModel.cameraProperties?.let {
                    if (it.cameraInfo.hasFlashUnit()) {
                        viewModel.torchEnabled.value?.let { value ->
                            viewModel.torchEnabled.value = !value
                        }
                    }
                }
            }
        }
        catch (_: Exception)
        {
            ErrorManager(requireContext(), CustomError.CAMERA_INITIALIZATION_FAILED)
        }
    }

    /** Turns off the flashlight. */
    private fun shutdownFlashlight()
    {
        viewModel.torchEnabled.value = false
    }

    /** Shuts down the camera executor service to release resources. */
    private fun shutdownCamera()
    {
        viewModel.cameraExecutor?.shutdown()
    }

    /**
     * Updates the flashlight state and the corresponding UI icon.
     *
     * @param stateEnabled `true` to turn on the flashlight, `false` to turn it off.
     */
    private fun updateFlashLight(stateEnabled: Boolean)
    {
        // Before a camera is bound there is no control, so only the icon is reset to off and
        // torchEnabled is left unchanged.
        viewModel.cameraProperties?.cameraControl?.let { control ->
            control.enableTorch(stateEnabled)
            // imageCapture may be null; its flash mode only matters for still capture, which this
            // screen does not bind.
            viewModel.imageCapture?.flashMode =
                if (stateEnabled)
                {
                    ImageCapture.FLASH_MODE_ON
                }
                else
                {
                    ImageCapture.FLASH_MODE_OFF
                }
            switchFlashIconUI(stateEnabled)
        } ?: switchFlashIconUI(false)
    }

    /**
     * Updates the flashlight icon based on its state.
     *
     * @param stateEnabled `true` if the flash is on, `false` otherwise.
     */
    private fun switchFlashIconUI(stateEnabled: Boolean)
    {
        activity?.let {
            binding.flashImageButton.background = ContextCompat.getDrawable(it,
                if (stateEnabled) R.drawable.ic_flash_on else R.drawable.ic_flash_off
            )
        }
    }

    /**
     * Registers for camera permission and starts the camera if permission is granted.
     */
    private fun registerForPermission()
    {
        ActivityContextProvider.currentActivity?.applicationContext?.let {
            if (!PermissionUtils.isPermissionGranted(it, Manifest.permission.CAMERA))
            {
                // Registration happens here in onViewCreated, before onStart issues the permission
                // request.
                AcceptableFeatures.CAMERA.registerActivityResult(
                    fragment = this,
                    permissionGranted = {
                        binding.previewView.post {
                            startCamera()
                        }
                    },
                    permissionNotGranted = {
                        buildToast(
                            activity,
                            R.string.camera_permission_not_granted,
                            0,
                            true
                        )
                    }
                )
            }
            else
            {
                binding.previewView.post {
                    startCamera()
                }
            }
        }
    }

    /**
     * Checks if the scanned data is valid. If so, navigates to the next screen.
     */
    private fun validateScannedData() {
        // The holder name is not required, so it may be empty when passed on.
        if (viewModel.extractedPAN.isNotEmpty() && viewModel.extractedDate.isNotEmpty()) {
            goToEnterCard()
        }
    }

    /**
     * Navigates to the card entry screen, passing the scanned data.
     */
    private fun goToEnterCard()
    {
        // The analysis executor is shut down before leaving so no further frames are queued for
        // analysis.
        shutdownCamera()
        val bundle = Bundle().apply {
            putString("cardPan", viewModel.extractedPAN)
            putString("cardExpDate", viewModel.extractedDate)
            putString("cardHolderName", viewModel.extractedName)
        }
        when (val act = activity)
        {
            is EnrolmentActivity -> act.runNavigationActionFromFragmentWithBundle(this, NavigationAction.SCAN_CARD_GO_TO_ENTER_CARD, bundle)
            is LifeCycleActivity -> act.runNavigationActionFromFragmentWithBundle(this, NavigationAction.SCAN_CARD_GO_TO_ENTER_CARD, bundle)
            else -> ErrorManager(requireContext(), CustomError.ACTIVITY_NOT_EXPECTED)
        }
    }

    /**
     * Skips the card scanning process and navigates to the manual card entry screen.
     */
    private fun skipScanCard()
    {
        when (val act = activity)
        {
            is EnrolmentActivity -> act.runNavigationActionFromFragment(this, NavigationAction.SCAN_CARD_GO_TO_ENTER_CARD)
            is LifeCycleActivity -> act.runNavigationActionFromFragment(this, NavigationAction.SCAN_CARD_GO_TO_ENTER_CARD)
            else -> ErrorManager(requireContext(), CustomError.ACTIVITY_NOT_EXPECTED)
        }
    }

    /** Called when the system is about to start resuming another fragment. */
    override fun onPause()
    {
        super.onPause()
        // The torchEnabled observer is still active at onPause, so setting false here actually
        // switches the torch off.
        shutdownFlashlight()
        // Cancelling here keeps the timeout from firing while another screen is shown.
        TimerManager.cancelTimer()
    }

    /** Called when the fragment is no longer in use. */
    override fun onDestroy()
    {
        super.onDestroy()
        // Shuts the executor down in case the screen is left without going through goToEnterCard.
        shutdownCamera()
    }
}
