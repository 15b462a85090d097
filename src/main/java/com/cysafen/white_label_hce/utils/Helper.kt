package com.cysafen.white_label_hce.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.ParcelFileDescriptor
import android.view.View

import androidx.camera.core.ImageProxy

import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder

import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

private const val DEFAULT_FORCE_WIDTH = 0

/* Generate Barcode Image with data
 * @param View - view (To get Barcode height and width)
 * @param code - String data to be displayed in barcode
 * @param Encoding format (PDF417, QRCODE, CODE_128, EAN_8, EAN_13 etc)
 * @param forceWidthValueForQRCode - In case of QRCODE generation we have to set
 *                      barcode's width explicitly to despite to view's width
 * @param completion - receives the barcode Bitmap, or null if encoding failed
 * */
fun generateBarcode(view: View?, code: String, encoding: BarcodeFormat, forceWidthValueForQRCode: Int = DEFAULT_FORCE_WIDTH, completion: (Bitmap?) -> Unit) {
    // For non-QR formats the width comes from screen height and the height from screen width. For
    // example, a 1920×1080 screen gives 768×432.
    val width = when {
        view == null -> 0
        encoding == BarcodeFormat.QR_CODE -> {
            // QR codes are always square: the same value, either the forced one or view.width,
            // feeds both width and height.
            if (forceWidthValueForQRCode != 0) forceWidthValueForQRCode else view.width
        }
        else -> (view.context.resources.displayMetrics.heightPixels / 2.5).toInt()
    }
    val height = when {
        view == null -> 0
        encoding == BarcodeFormat.QR_CODE -> {
            if (forceWidthValueForQRCode == 0) view.width else forceWidthValueForQRCode
        }
        else -> (view.context.resources.displayMetrics.widthPixels / 2.5).toInt()
    }

    try {
        completion.invoke(BarcodeEncoder().encodeBitmap(code, encoding, width, height))
    } catch (e: WriterException) {
        completion(null)
    }
}

fun imageProxyToBitmap(image: ImageProxy): Bitmap {
    val buffer = image.planes[0].buffer
    val bytes = ByteArray(buffer.remaining())
    buffer.get(bytes)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

fun saveImage(context: Context, bitmap: Bitmap): String? {
    // The value is in whole seconds, so two saves in the same second share a name, and the later
    // one overwrites the earlier.
    val timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
    return saveImage(context, bitmap, timestamp, 90)
}

fun saveImage(context: Context, bitmap: Bitmap, timeMillis: String, imageRotation: Int): String? {
    val fullFilename = "$timeMillis.png"
    try {
        context.openFileOutput(fullFilename, Context.MODE_PRIVATE).use {
            // Rotate the image and crop it to its full bounds before writing it as PNG.
            val detected = ByteArrayOutputStream()
            ImageUtils.rotateAndCrop(bitmap, imageRotation, Rect(0, 0, bitmap.width, bitmap.height))
                    .compress(
                            Bitmap.CompressFormat.PNG,
                            50 /*ignored for PNG*/,
                            detected
                    )
            it.write(detected.toByteArray())
            it.close()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
    return fullFilename
}

fun saveFile(context: Context, byteArray: ByteArray, ext: String = ""): String? {
    // With the default empty ext, the name ends with a bare dot, for example "123.".
    val fileName = "${System.currentTimeMillis()}.$ext"
    try {
        context.openFileOutput(fileName, Context.MODE_PRIVATE).use {
            it.write(byteArray)
            it.close()
        }
    } catch (e: Exception) {
        return null
    }
    return fileName
}

fun getFileDescriptor(context: Context, fileName: String): ParcelFileDescriptor? {
    try {
        // dup gives a separate descriptor that the caller owns and must close.
        return ParcelFileDescriptor.dup(context.openFileInput(fileName).fd)
    } catch (e: Exception) {
        return null
    }
}

fun getFormatCode(type: String?): BarcodeFormat {
    // A null or unrecognised type falls back to CODE_128.
    return when (type) {
        "code39" -> BarcodeFormat.CODE_39
        "code93" -> BarcodeFormat.CODE_93
        "pdf417" -> BarcodeFormat.PDF_417
        "qr" -> BarcodeFormat.QR_CODE
        "ean8" -> BarcodeFormat.EAN_8
        "it25" -> BarcodeFormat.ITF
        "aztec" -> BarcodeFormat.AZTEC
        "ean13" -> BarcodeFormat.EAN_13
        else -> BarcodeFormat.CODE_128
    }
}
