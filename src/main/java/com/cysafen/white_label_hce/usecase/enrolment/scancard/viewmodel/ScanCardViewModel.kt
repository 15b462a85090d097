/*
 * Holds the scan screen's camera objects, crop settings and torch flag, and pulls card data out of
 * recognized text. extractDataFromText walks every line of every ML Kit text block and hands each
 * to getUsefulDataFromText. That method stores a line as the PAN when the validator accepts it, or
 * else as the expiry when the one-field date check passes. Later matching lines overwrite earlier
 * ones, so the last match wins.
 */
package com.cysafen.white_label_hce.usecase.enrolment.scancard.viewmodel

import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cysafen.white_label_hce.common.validator.CreditCardValidator
import com.google.mlkit.vision.text.Text

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ScanCardViewModel : ViewModel() {
    var cameraExecutor: ExecutorService? = null
    var cameraProperties: Camera? = null
    var imageCapture: ImageCapture? = null
    val imageCropPercentages = MutableLiveData<Pair<Int, Int>>().apply {
        // Starts at 65 and 5; any observer gets this pair at once.
        value = Pair(65, 5)
    }

    var extractedName = ""
    var extractedDate = ""
    var extractedPAN = ""
    var torchEnabled = MutableLiveData(false)

    fun launchCameraConfig() {
        // Each call creates a new executor and replaces the field.
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    fun extractDataFromText(visionText: List<Text.TextBlock>) {
        for (block in visionText) {
            for (line in block.lines) {
                getUsefulDataFromText(line.text)
            }
        }
    }

    // A line holding a valid PAN is not checked for an expiry date
    private fun getUsefulDataFromText(lineText: String) {
        // Spaces are dropped so that a number printed in groups of four is tested as one unbroken
        // digit string.
        val readText = lineText.replace(" ", "")
        val isPANValid = CreditCardValidator.isPANValid(readText)
        if (isPANValid.state) { extractedPAN = readText; return }

        if (CreditCardValidator.isExpiryDateOneFieldValid(readText)) {
            extractedDate = CreditCardValidator.getExpiryDateOneField(readText)
        }
    }
}
