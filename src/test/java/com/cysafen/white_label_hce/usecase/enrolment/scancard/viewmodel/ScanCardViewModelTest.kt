package com.cysafen.white_label_hce.usecase.enrolment.scancard.viewmodel

import android.graphics.Matrix
import android.graphics.Rect
import com.google.mlkit.vision.text.Text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/**
 * What the card scan keeps from the text the camera recognised: the card number, even when read
 * in groups, and a valid expiry date; other lines, and numbers that fail the card checks, are
 * passed over.
 */
@RunWith(RobolectricTestRunner::class)
class ScanCardViewModelTest {

    private fun line(text: String) = Text.Line(text, Rect(), emptyList<Any>(), "und", Matrix(), emptyList<Any>(), 1f, 0f)

    private fun block(vararg lines: String) =
        Text.TextBlock(lines.joinToString("\n"), Rect(), emptyList<Any>(), "und", Matrix(), lines.map { line(it) })

    @Test
    fun cardNumberAndExpiryAreTakenFromTheRecognisedLines() {
        val year = (Calendar.getInstance().get(Calendar.YEAR) + 2) % 100
        val viewModel = ScanCardViewModel()
        viewModel.extractDataFromText(
            listOf(
                block("BANK", "4973 0612 3456 7896"),
                block("VALID THRU", "12/$year", "4973 0612 3456 7897", "J DOE")
            )
        )
        assertEquals("4973061234567896", viewModel.extractedPAN)
        assertEquals("12/$year", viewModel.extractedDate)
    }
}
