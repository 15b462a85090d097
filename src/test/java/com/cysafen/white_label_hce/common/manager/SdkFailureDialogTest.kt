/*
 * Opens the error dialog for chosen failure types inside a Robolectric activity and reads the
 * dialog's views back. The show helper builds the activity and lets ErrorManager display the
 * failure with its code. It then drains the main looper so the dialog is up and returns the
 * dialog's root view. Each test checks the combined message text and whether the contact button is
 * visible.
 */
package com.cysafen.white_label_hce.common.manager

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cysafen.cbp.application.Failure
import com.cysafen.white_label_hce.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * An SDK failure reaches the user through ErrorManager: the dialog shows the message and code of
 * the failure's SDKFailure entry, and the contact button when that entry calls for it.
 */
@RunWith(RobolectricTestRunner::class)
class SdkFailureDialogTest {

    private fun show(type: Failure.Type): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // No method is called on ErrorManager: constructing it is what puts up the dialog once the
        // looper runs.
        ErrorManager(activity, Failure(type, null), displayErrorCode = true)
        // Idling the main looper runs the posted work, so the dialog exists before getLatestDialog
        // is asked for it.
        shadowOf(Looper.getMainLooper()).idle()
        // Moving up to the root view lets both the message text and the contact button be found
        // from one view.
        return ShadowDialog.getLatestDialog().findViewById<View>(R.id.failure_content).rootView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun blockedOtpShowsItsCodeAndTheContactButton() {
        val dialog = show(Failure.Type.OTP_VERIFICATION_BLOCKED)
        val context = dialog.context
        assertEquals(
            context.getString(R.string.SDK_OTP_VERIFICATION_BLOCKED) + "\n" + context.getString(R.string.error_code) + ": S072",
            dialog.text(R.id.failure_content)
        )
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.dialog_btn_contact).visibility)
    }

    @Test
    fun failureWithoutEntryIsShownAsUnknownS067() {
        // NFC_ROUTING is shown with the UNKNOWN message and code S067.
        val dialog = show(Failure.Type.NFC_ROUTING)
        val context = dialog.context
        assertEquals(
            context.getString(R.string.UNKNOWN) + "\n" + context.getString(R.string.error_code) + ": S067",
            dialog.text(R.id.failure_content)
        )
        // For this failure the contact button is GONE, not just invisible.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialog_btn_contact).visibility)
    }
}
