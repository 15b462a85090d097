package com.cysafen.white_label_hce.utils.storage.source.internal_storage

import android.content.Context

import java.io.File
import java.io.FileWriter

const val CARDMETADATA_DIRECTORY = "cardMetadata"
const val CARDMETADATA_FILE_PREFIX = "cardMetadata_"

/**
 * Save metadata image string in internal storage
 *
 * @param dcId: String
 * @param cardMetadata: String base64 card art image string to save
 * @param context: Context
 * @return filename: String? returns filename created or null
 */
fun saveCardMetadataInternalStorage(dcId: String, cardMetadata: String, context: Context): String? {
    // Any exception while creating the directory or writing the file returns null, meaning not
    // saved.
    return try {
        val rootFilesDir = File(context.filesDir, CARDMETADATA_DIRECTORY)

        if (!rootFilesDir.exists()) {
            // The result of mkdir is not checked. If it fails, the FileWriter below throws and
            // null is returned.
            rootFilesDir.mkdir()
        }

        // One file per dcId: dcId "42" gives "cardMetadata_42" under filesDir/cardMetadata.
        // FileWriter truncates, so saving the same dcId again replaces the old content.
        val fullFilename = "$CARDMETADATA_FILE_PREFIX$dcId"
        val file = File(rootFilesDir, fullFilename)

        FileWriter(file).also {
                writer -> writer.append(cardMetadata)
            writer.flush()
            writer.close()
        }

        return fullFilename

    } catch (e: Exception) {
        return null
    }
}

/**
 * Get Metadata String from filename
 *
 * @param filename: String
 * @param context: Context
 * @return cardMetadata: String
 */
fun getCardMetadataInternalStorage(filename: String?, context: Context): String? {
    if (filename == null) return null
    return try {
        // filename is the value stored in the database row. A missing file or a read error returns
        // null.
        val file = File("${context.filesDir}/$CARDMETADATA_DIRECTORY/$filename")

        return file.inputStream().bufferedReader().useLines { lines ->
            lines.fold("") { some, text ->
                "$some\n$text"
            }
        }

    } catch (e: Exception) {
        return null
    }
}

/**
 * Remove Metadata saved in internal storage
 *
 * @param filename: String
 * @param context: Context
 */
fun removeCardMetadataInternalStorage(filename: String?, context: Context) {
    if (filename != null) {
        File("${context.filesDir}/$CARDMETADATA_DIRECTORY", filename).delete()
    }
}
