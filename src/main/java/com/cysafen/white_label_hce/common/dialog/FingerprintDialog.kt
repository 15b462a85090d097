package com.cysafen.white_label_hce.common.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.cysafen.cbp.application.Failure
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.manager.AbstractFingerprintManager
import com.cysafen.white_label_hce.utils.getStringFromContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * lifetime is a number of seconds during which the dialog can be neither cancelled nor dismissed
 * by its button.
 */
class FingerprintDialog(context: Context, val activity: Activity, val manager: AbstractFingerprintManager, private val lifetime: Int = DEFAULT_LIFETIME):
    AlertDialog(context) {

    companion object {
        const val DEFAULT_LIFETIME: Int = 3
    }

    init {
        this.setTitle(context.getStringFromContext(R.string.fingerprint_dialog_title))
        this.setMessage(context.getStringFromContext(R.string.fingerprint_dialog_message))
        this.setCancelable(false)
        this.setButton(DialogInterface.BUTTON_POSITIVE, "$lifetime") { _, _ -> dismiss()}
    }

    /**
     * Setting a dismiss listener relocks the dialog, so useFingerprintDialog starts from a
     * non-cancellable state before the countdown.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        this.setButton(DialogInterface.BUTTON_POSITIVE, "$lifetime") { _, _ -> dismiss()}
        this.setCancelable(false)
        super.setOnDismissListener(listener)
    }

    /**
     * Every dismissal path, including success and failure, stops CVM listening.
     */
    override fun dismiss() {
        // Ensure listener is cancelled when dismissing the dialog
        manager.cancelCVMListening(context)
        super.dismiss()
    }

    private fun showWithCountdown() {
        // AlertDialog buttons exist only once the dialog is shown, so getButton must follow show.
        this.show()
        val button = this.getButton(DialogInterface.BUTTON_POSITIVE)
        // Dialog button can't be clicked during the lifetime countdown
        button.isEnabled = false
        // With lifetime 3 the button reads 3, 2, 1 at one-second steps, then after about 3 s shows
        // the ignore label and unlocks.
        CoroutineScope(Dispatchers.Main).launch {
            for (i in this@FingerprintDialog.lifetime downTo 1) {
                activity.runOnUiThread {
                    button.text = "$i"
                }
                delay(1000L)
            }
            activity.runOnUiThread {
                button.text = activity.getStringFromContext(R.string.ignore_btn)
            }
            activity.runOnUiThread {
                button.isEnabled = true
            }
            activity.runOnUiThread {
                // Dialog is cancellable after the lifetime countdown
                this@FingerprintDialog.setCancelable(true)
            }
        }
    }

    /**
     * Contains dialog actions after fingerprint capture
     * @param successAction is invoked when fingerprint successfully identified
     * @param failureAction is invoked with the [Failure] in parameter when an error occur during the capture
     * @param dismissAction is invoked when the dialog is dismissed
     */
    fun useFingerprintDialog(
        successAction: () -> Unit = {},
        failureAction: (Failure) -> Unit = {},
        dismissAction: () -> Unit = {}
    ): FingerprintDialog {
        this.setOnDismissListener { dismissAction() }
        showWithCountdown()

        // Both outcomes dismiss first, which cancels listening and triggers dismissAction through
        // the listener, then run their own action.
        manager.useFingerprintAction(context,
            {
                dismiss()
                successAction()
            }, { failure ->
                dismiss()
                failureAction(failure)
            }
        )

        return this
    }
}
