package com.cysafen.white_label_hce.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.widget.ImageView

import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.MimeType
import com.cysafen.white_label_hce.common.validator.CreditCardValidator
import com.cysafen.white_label_hce.usecase.lifecycle.model.mdes.MDESCardMetaDataList
import com.cysafen.white_label_hce.usecase.lifecycle.model.vts.VTSCardMetaDataContents
import com.cysafen.white_label_hce.usecase.lifecycle.model.vts.VTSCardMetaDataList
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.io.IOException

import org.json.JSONObject

/** KEY NAME FOR SCHEME EXTRACTION **/
const val SCHEME = "scheme"

/**
 * Extract card art from [cardMetaDataRaw] as [ImageView]
 *
 * @param context used for resources access
 * @param cardMetaDataRaw metadata to extract card art from
 * @param smallIconRequired is small icon required
 *
 * @return simple [ImageView] containing card art
 */
fun extractCardArt(context: Context, cardMetaDataRaw: String, smallIconRequired: Boolean): ImageView? {
    // Any parse failure here, including a raw string that is not a JSON object, returns null
    // instead of throwing.
    return try {
        if (JSONObject(cardMetaDataRaw).has(SCHEME)) {
            // Only the exact values "MASTERCARD" or "MDES" select the MDES parser. Any other
            // scheme value, or a missing scheme key, falls back to the VTS parser.
            if (arrayOf("MASTERCARD", "MDES").contains(JSONObject(cardMetaDataRaw).get(SCHEME))) {
                extractMastercardCardArt(context, cardMetaDataRaw, smallIconRequired)
            } else {
                extractVisaCardArt(context, cardMetaDataRaw, smallIconRequired)
            }
        } else extractVisaCardArt(context, cardMetaDataRaw, smallIconRequired)
    } catch (e: Exception) {
        null
    }
}

/**
 * Extract Visa card art from [cardMetaDataRaw] as [ImageView]
 *
 * @param context used for resources access
 * @param cardMetaDataRaw a [VTSCardMetaDataList] string to extract card art from
 * @param smallIconRequired is small icon required
 *
 * @return simple [ImageView] containing card art
 */
public fun extractVisaCardArt(context: Context, cardMetaDataRaw: String?, smallIconRequired: Boolean): ImageView? {
    try {
        val cardMetaData = Gson().fromJson(cardMetaDataRaw, VTSCardMetaDataList::class.java)
        // The first content flagged as digital card art ends the search. Only its first entry is
        // rendered, and later contents are never examined.
        cardMetaData.contents?.forEach { content ->
            if (content.isDigitalCardArt) {
                content.getContent()?.firstOrNull()?.let {
                    val imageView = extractVisaCardMetaDataContent(context, it, smallIconRequired)
                    return imageView
                }

            }
        }
    } catch (e: JsonSyntaxException) {
    }
    // Reached when no content is flagged as card art or the JSON does not parse.
    return null
}

/**
 * Extract Mastercard card art from [cardMetaDataRaw] as [ImageView]
 *
 * @param context used for resources access
 * @param cardMetaDataRaw a [MDESCardMetaDataList] string to extract card art from
 * @param smallIconRequired is small icon required
 *
 * @return simple [ImageView] containing card art
 */
public fun extractMastercardCardArt(
    context: Context,
    cardMetaDataRaw: String?,
    smallIconRequired: Boolean
): ImageView? {
    try {
        val cardMetaData = Gson().fromJson(cardMetaDataRaw, MDESCardMetaDataList::class.java)
        // The loop stops at the first content whose data passes the pattern check and decodes. A
        // failing check returns null at once rather than trying the next content.
        cardMetaData.mediaContents?.forEach { content ->
            content.data?.let { data ->
                val decodedString = decodeBase64ToByteArray(data)
                // The check runs on the encoded text; the decoded bytes have already been produced
                // but are discarded if it fails.
                if (!CreditCardValidator.checkCompilePattern(data)) return null
                decodedString?.let {
                    val bitmap: Bitmap?
                    when (content.type) {
                        MimeType.PNG.value -> {
                            bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
                            return ImageUtils.generateImageView(context, bitmap!!)
                        }
                        MimeType.PDF.value,
                        MimeType.IMAGE_PDF.value -> {
                            return renderPDFtoImageView(context, it)
                        }
                        else -> {
                            // Unknown MIME types show the placeholder drawable instead of the
                            // payload. inSampleSize 4 decodes it at a quarter of its width and
                            // height, so 1536x968 becomes 384x242.
                            val options = BitmapFactory.Options()
                            if (smallIconRequired) options.inSampleSize = 4
                            bitmap = BitmapFactory.decodeResource(
                                context.resources,
                                R.drawable.waiting_socgen_card_placeholder,
                                options
                            )
                            return ImageUtils.generateImageView(context, bitmap!!)
                        }
                    }

                }
            }
        }
    } catch (e: JsonSyntaxException) {
    }
    return null
}

/**
 * Extract menu color from [cardMetaDataRaw]
 *
 * @param context used for resources access
 * @param cardMetaDataRaw metadata to extract the color from
 *
 * @return [Int] color
 */
fun extractForegroundColor(context: Context, cardMetaDataRaw: String): Int? {
    return try {
        if (JSONObject(cardMetaDataRaw).has(SCHEME)) {
            if (arrayOf("MASTERCARD", "MDES").contains(JSONObject(cardMetaDataRaw).get(SCHEME))) {
                extractMastercardForegroundColor(context, cardMetaDataRaw)
            } else {
                extractVisaForegroundColor(context, cardMetaDataRaw)
            }
        } else extractVisaForegroundColor(context, cardMetaDataRaw)
    } catch (e: Exception) {
        null
    }
}

/**
 * Extract Visa menu color from [cardMetaDataRaw]
 *
 * @param context used for resources access
 * @param cardMetaDataRaw a [VTSCardMetaDataList] string to extract the color from
 *
 * @return [Int] color
 */
fun extractVisaForegroundColor(context: Context, cardMetaDataRaw: String?): Int? {
    return try {
        val cardMetaData = Gson().fromJson(cardMetaDataRaw, VTSCardMetaDataList::class.java)
        // Colours given as "0x..." are rewritten to "#..." for Color.parseColor, e.g. "0xFF0000"
        // becomes "#FF0000". A null value or an unparsable one throws and yields null.
        Color.parseColor(cardMetaData?.metadata?.foregroundColor?.replace("0x", "#"))

    } catch (e: Exception) {
        null
    }
}

/**
 * Extract Mastercard menu color from [cardMetaDataRaw]
 *
 * @param context used for resources access
 * @param cardMetaDataRaw a [MDESCardMetaDataList] string to extract the color from
 *
 * @return [Int] color
 */
fun extractMastercardForegroundColor(context: Context, cardMetaDataRaw: String?): Int? {
    return try {
        val cardMetaData = Gson().fromJson(cardMetaDataRaw, MDESCardMetaDataList::class.java)
        // This colour carries no prefix, so "#" is prepended, e.g. "1A2B3C" becomes "#1A2B3C". A
        // missing value gives "#null", which fails to parse and yields null.
        Color.parseColor("#${cardMetaData.metadata?.foregroundColor}")
    } catch (e: Exception) {
        null
    }
}

/**
 * Extract card art from [cardMetaDataContent]
 *
 * @param context used for resources access
 * @param cardMetaDataContent single base 64 encoded image content to extract card art from
 * @param smallIconRequired is small icon required
 *
 * @return simple [ImageView] containing card art
 */
private fun extractVisaCardMetaDataContent(
    context: Context,
    cardMetaDataContent: VTSCardMetaDataContents.Content,
    smallIconRequired: Boolean
): ImageView? {
    // Same pattern-check and MIME rules as the MDES branch; a content without encoded data yields
    // null.
    val encodedData = cardMetaDataContent.getEncodedData() ?: return null
    val decodedString = decodeBase64ToByteArray(encodedData)
    if (!CreditCardValidator.checkCompilePattern(encodedData)) {
        return null
    }
    decodedString?.let {
        val bitmap: Bitmap?
        when (cardMetaDataContent.getMimeType()) {
            MimeType.PNG.value -> {
                bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
                return ImageUtils.generateImageView(context, bitmap!!)
            }
            MimeType.PDF.value,
            MimeType.IMAGE_PDF.value -> {
                return renderPDFtoImageView(context, it)
            }
            else -> {
                val options = BitmapFactory.Options()
                if (smallIconRequired) options.inSampleSize = 4
                bitmap = BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.waiting_socgen_card_placeholder,
                    options
                )
                return ImageUtils.generateImageView(context, bitmap!!)
            }
        }
    }

    return null
}

/**
 * Function used to convert a PDF [ByteArray] into simple [ImageView] containing card art
 *
 * @param context used for resources access
 * @param decodedString pdf to render as [Bitmap]
 *
 * @return simple [ImageView] containing card art
 */
private fun renderPDFtoImageView(context: Context, decodedString: ByteArray): ImageView? {
    var imageView: ImageView? = null

    // Save the pdf bytes to a temporary file
    val fileName: String =
        saveFile(context, decodedString, "PDF") ?: return null

    // Retrieve the saved pdf file as a FileDescriptor
    val fileDescriptor: ParcelFileDescriptor =
        getFileDescriptor(context, fileName) ?: return null

    try {
        // Open the file with a renderer
        val renderer = PdfRenderer(fileDescriptor)

        // Create a bitmap and render the first page
        val bitmap = Bitmap.createBitmap(1536, 969, Bitmap.Config.ARGB_8888)
        // Only the first page is rendered. The page is closed before the renderer because
        // PdfRenderer allows one open page and rejects closing while one is open.
        val page = renderer.openPage(0)
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        page.close()
        renderer.close()

        // Generate an image with card art
        imageView = ImageUtils.generateImageView(context, bitmap)
    } catch (ioException: IOException) {
    } finally {
        // The temporary file is deleted whether rendering succeeds or throws; exceptions other
        // than IOException still propagate after the delete.
        context.deleteFile(fileName)
    }

    // Null when rendering threw an IOException.
    return imageView
}
