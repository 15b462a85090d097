/*
 * Keeps the barcode-scanning state for a loyalty card screen in a ViewModel so that it survives
 * configuration changes: the chosen brand, the scanner view, the CameraX handles and the camera
 * executor. A brand id of -1 means no brand has been chosen yet.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.model

import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.lifecycle.ViewModel

import com.cysafen.white_label_hce.utils.entities.LoyaltyBrand
import com.journeyapps.barcodescanner.DecoratedBarcodeView

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ScanLoyaltyViewModel : ViewModel() {
    var loyaltyBrandId: Int = -1
    var barcodeView: DecoratedBarcodeView? = null
    var loyaltyBrand: LoyaltyBrand? = null
    var cameraExecutor: ExecutorService? = null
    var cameraProperties: Camera? = null
    var imageCapture: ImageCapture? = null
    var isCustom = false

    val isLoyaltyBrandIdDefault: Boolean
        get() = loyaltyBrandId == -1

    fun launchCameraConfig() {
        cameraExecutor = Executors.newSingleThreadExecutor()
    }
}
