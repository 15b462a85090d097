/*
 * Runs on-device Latin text recognition on camera frames and hands any text blocks found to a
 * callback. Each frame is converted to a bitmap, rotated, and cropped to a central region whose
 * size comes from the shared crop-percentage LiveData. The ML Kit detector is registered with the
 * supplied lifecycle, and the callback runs only when some text was found. A frame is closed once
 * recognition of it completes.
 */
package com.cysafen.white_label_hce.utils

import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.util.concurrent.Executor

class TextAnalyzer(
    lifecycle: Lifecycle,
    executor: Executor,
    private val imageCropPercentages: MutableLiveData<Pair<Int, Int>>,
    private val onTextRecognized: (List<Text.TextBlock>) -> Unit = {}
) : ImageAnalysis.Analyzer {

    // The recognizer does its work on the supplied executor rather than its default one.
    private val detector = TextRecognition.getClient(
        TextRecognizerOptions.Builder()
            .setExecutor(executor)
            .build()
    )

    init {
        // The ML Kit detector is a lifecycle observer, so it is closed when the lifecycle is
        // destroyed.
        lifecycle.addObserver(detector)
    }

    @androidx.camera.core.ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        val rotationDegrees = imageProxy.imageInfo.rotationDegrees
        if (mediaImage != null) {
            val height = mediaImage.height
            val width = mediaImage.width
            // Integer division, so a 1920x1080 frame gives 1 and only frames at least four times
            // wider than tall exceed 3.
            var aspectRatio = width.div(height)
            val mediaImageBitmap = ImageUtils.convertYuv420888ImageToBitmap(mediaImage)
            val crop = Rect(0, 0, width, height)

            val cropSize = imageCropPercentages.value
                ?: return

            if (aspectRatio > 3) {
                // Written back to the LiveData, so the halved value also applies to every later
                // frame and to other observers.
                imageCropPercentages.value = cropSize.first / 2 to cropSize.second
            }

            val imageCropPercentage = imageCropPercentages.value
                ?: return

            // For 90 or 270 degrees the first value crops width and the second crops height;
            // otherwise they swap.
            val (widthCropPercent, heightCropPercent) = if (rotationDegrees == 90 || rotationDegrees == 270) {
                imageCropPercentage.first / 100f to imageCropPercentage.second / 100f
            } else {
                imageCropPercentage.second / 100f to imageCropPercentage.first / 100f
            }


            // Each side is inset by half the percentage, so 1280 wide at 50% insets 320 per side
            // and keeps the central 640.
            crop.inset(
                (width * widthCropPercent / 2).toInt(),
                (height * heightCropPercent / 2).toInt()
            )

            mediaImageBitmap?.let {
                val image = InputImage.fromBitmap(
                    ImageUtils.rotateAndCrop(mediaImageBitmap, rotationDegrees, crop),
                    0
                )
                recognizeTextOnDevice(image).addOnCompleteListener {
                    // Runs on success or failure; CameraX delivers no further frame to this
                    // analyzer until this one is closed.
                    imageProxy.close()
                }
            }
        }
    }

    private fun recognizeTextOnDevice(image: InputImage): Task<Text> {
        return detector.process(image)
            .addOnSuccessListener {
                if (it.text.isNotEmpty()) {
                    onTextRecognized(it.textBlocks)
                }
            }
            .addOnFailureListener {
                // Text recognition error
            }
    }

}
