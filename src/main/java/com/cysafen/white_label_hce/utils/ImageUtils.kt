package com.cysafen.white_label_hce.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import android.widget.ImageView
import androidx.camera.core.AspectRatio
import java.io.ByteArrayOutputStream
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Bitmap helpers for the camera scans (card OCR, loyalty barcodes) and the card art.
 */
object ImageUtils {

    private const val RATIO_4_3_VALUE = 4.0 / 3.0
    private const val RATIO_16_9_VALUE = 16.0 / 9.0

    /**
     * The CameraX aspect ratio (4:3 or 16:9) closest to the given size, in either orientation.
     */
    fun aspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        return if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    /**
     * A YUV_420_888 camera frame as an ARGB bitmap (through NV21 and JPEG), or null when the frame
     * is in another format or cannot be decoded.
     */
    fun convertYuv420888ImageToBitmap(image: Image): Bitmap? {
        if (image.format != ImageFormat.YUV_420_888) return null
        val nv21 = yuv420888ToNv21(image)
        val yuvImage = YuvImage(nv21, ImageFormat.NV21, image.width, image.height, null)
        val out = ByteArrayOutputStream()
        if (!yuvImage.compressToJpeg(Rect(0, 0, image.width, image.height), 100, out)) return null
        val bytes = out.toByteArray()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * The part of [bitmap] inside [crop], turned by [rotationDegrees] (the frame's rotation).
     */
    fun rotateAndCrop(bitmap: Bitmap, rotationDegrees: Int, crop: Rect): Bitmap {
        val matrix = Matrix()
        matrix.preRotate(rotationDegrees.toFloat())
        return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height(), matrix, true)
    }

    /**
     * An ImageView showing [bitmap] (card art), scaled to fit its bounds.
     */
    fun generateImageView(context: Context, bitmap: Bitmap): ImageView =
        ImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageBitmap(bitmap)
        }

    /**
     * Copies the Y, U and V planes of a YUV_420_888 frame into one NV21 buffer (Y, then V and U
     * interleaved), honouring the planes' row and pixel strides.
     */
    private fun yuv420888ToNv21(image: Image): ByteArray {
        val width = image.width
        val height = image.height
        val ySize = width * height
        val nv21 = ByteArray(ySize + ySize / 2)
        val planes = image.planes

        val yPlane = planes[0]
        val yBuffer = yPlane.buffer
        var pos = 0
        for (row in 0 until height) {
            yBuffer.position(row * yPlane.rowStride)
            for (col in 0 until width) {
                nv21[pos++] = yBuffer.get(row * yPlane.rowStride + col * yPlane.pixelStride)
            }
        }

        val uPlane = planes[1]
        val vPlane = planes[2]
        val uBuffer = uPlane.buffer
        val vBuffer = vPlane.buffer
        for (row in 0 until height / 2) {
            for (col in 0 until width / 2) {
                val vIndex = row * vPlane.rowStride + col * vPlane.pixelStride
                val uIndex = row * uPlane.rowStride + col * uPlane.pixelStride
                nv21[pos++] = vBuffer.get(vIndex)
                nv21[pos++] = uBuffer.get(uIndex)
            }
        }
        return nv21
    }
}
