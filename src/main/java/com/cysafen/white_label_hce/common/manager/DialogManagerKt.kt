@file:JvmName("DialogManagerKt")

package com.cysafen.white_label_hce.common.manager

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.SpannedString
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton

/**
 * Create a simple Dialog
 *
 * @param context
 * @param overridingXmlView: Layout that will override the default layout
 * @param titleId: Id of the ui's title that will be display on the Dialog
 * @param positiveButtonId : Id of the ui's button for a positive action
 * @param negativeButtonId : Id of the ui's button for a negative action
 * @param isCancelable : If true it can be cancelled
 * @param modifyTitleText : Define the title more in detail thanks to a Spanned string
 * @param modifyPositiveButtonText : Define the positive button value more in detail thanks to a Spanned string
 * @param modifyNegativeButtonText : Define the negative button value more in detail thanks to a Spanned string
 * @param positiveButtonWaitingAnimation : Id of the ui's Animation that will occur while the primary Action happens
 * @param deactiveSecondaryButton : If true the negative button is hidden
 * @param deactiveButtonWaitingAnimation : If true the waiting animation is not shown on click
 * @param primaryAction : action to be performed if the positive button is clicked
 * @param secondaryAction : action to be performed if the negative button is clicked
 */
fun createSimpleDialog(
    context: Context,
    overridingXmlView: Int,
    titleId: Int? = null,
    positiveButtonId: Int,
    negativeButtonId: Int,
    isCancelable: Boolean = false,
    modifyTitleText: SpannedString? = null,
    modifyPositiveButtonText: SpannedString? = null,
    modifyNegativeButtonText: SpannedString? = null,
    positiveButtonWaitingAnimation: Int? = null,
    deactiveSecondaryButton: Boolean = false,
    deactiveButtonWaitingAnimation: Boolean = false,
    primaryAction: (AlertDialog) -> Unit = {},
    secondaryAction: (AlertDialog) -> Unit = {},
) {
    val dialogBuilder = AlertDialog.Builder(context)
    val dialogView = View.inflate(
        context,
        overridingXmlView,
        null
    )
    val dialog = dialogBuilder.setView(dialogView).create()
    // The window background is made transparent so only the inflated layout's own background is
    // visible.
    dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

    dialog.setCancelable(isCancelable)

    // If either button id is missing or is not an AppCompatButton, the cast throws and the dialog
    // is never shown, because show() comes last inside this block.
    try {
        val positiveButtonView = dialogView.findViewById<View>(positiveButtonId)
        val positiveButton = positiveButtonView as AppCompatButton
        val negativeButtonView = dialogView.findViewById<View>(negativeButtonId)
        val negativeButton = negativeButtonView as AppCompatButton

        if(deactiveSecondaryButton) {
            negativeButton.visibility = View.GONE
        }

        positiveButton.setOnClickListener {
            // The loading swap happens only when an animation id is given and the animation is not
            // disabled. The button becomes INVISIBLE rather than GONE, so the layout keeps its
            // size while the ProgressBar takes its place.
            if(positiveButtonWaitingAnimation != null && deactiveButtonWaitingAnimation == false) {
                positiveButton.visibility = View.INVISIBLE
                (dialogView.findViewById<View>(positiveButtonWaitingAnimation) as ProgressBar).visibility = View.VISIBLE
            }
            // The dialog is not dismissed here, so primaryAction must dismiss it if needed.
            // Afterwards the negative button stops taking clicks, which keeps both actions from
            // running for one dialog.
            primaryAction(dialog)
            negativeButton.isClickable = false
        }
        negativeButton.setOnClickListener {
            secondaryAction(dialog)
            // Mirrors the positive button: once secondaryAction has run, the positive button no
            // longer takes clicks.
            positiveButton.isClickable = false
        }

        // The title changes only when the text is non-empty and titleId is given. Otherwise the
        // layout's own title stays.
        if (!modifyTitleText.isNullOrEmpty() && titleId != null) {
            dialogView.findViewById<TextView>(titleId).text = modifyTitleText
        }
        if (!modifyPositiveButtonText.isNullOrEmpty())
            positiveButton.text = modifyPositiveButtonText
        if (!modifyNegativeButtonText.isNullOrEmpty())
            negativeButton.text = modifyNegativeButtonText

        // The dialog is shown only after listeners and texts are set, so it never appears half
        // configured.
        dialog.show()
    } catch (e: Exception) {
    }
}
