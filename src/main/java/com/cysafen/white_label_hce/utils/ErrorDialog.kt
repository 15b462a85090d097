/*
 * Shows a custom error or prompt dialog, either as soon as the object is constructed or later,
 * after it has been queued under a class name in a shared list. The init block chooses one of
 * these paths. build inflates the layout, then fills in the title, message, optional text input
 * and up to three buttons on the main dispatcher before showing the dialog. Each button handler
 * dismisses the dialog and runs a caller-supplied lambda, except the loading variant of the
 * primary button, which keeps the dialog open. getPostponedErrorByName takes queued dialogs out of
 * the list, and the caller then calls build on each one.
 */
package com.cysafen.white_label_hce.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.dialog.ContactPopup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ErrorDialog(
    var context: Context,
    private val userMessage: String? = null,
    private val logMessage: String? = null,
    private val title: String? = null,
    private val defaultValue: String? = null,
    private val positiveButtonText: String,
    private val exception: Throwable? = null,
    private val code: String? = null,
    private val isCancelable: Boolean = false,
    private val secondButtonText: String? = null,
    private val thirdButtonText: String? = null,
    private val inputHint: String? = null,
    private val lines: Int? = null,
    private val inputType: Int? = null,
    private val navController: NavController? = null,
    private val onInputSubmitted: ((String) -> Unit)? = null,
    private val overridingXmlView: Int? = null,
    private val maxLengthInput: Int = 20,
    private val primaryAction: (AlertDialog) -> Unit = {},
    private val primaryActionWithLoadingTime: ((AlertDialog) -> Unit)? = null,
    private val secondaryAction: (AlertDialog) -> Unit = {},
    private val thirdAction: (AlertDialog) -> Unit = {},
    private val displayErrorCode: Boolean = false,
    private val displayContactPopup: Boolean? = false,
    private val displayContactText: Boolean? = false,
    postponed: Boolean = false,
    className: String = "",
    private val displayContactPopupWithAction: (() -> Unit)? = null
) {
    init {
        // A dialog is queued only when postponed is true and className is non-empty; in every
        // other case it is shown at once. The list is changed in place and then re-posted so
        // observers are notified, and postValue delivers that notification asynchronously.
        if (postponed && className.isNotEmpty()) {
            _postponedErrors.value?.add(Pair(className, this))
            _postponedErrors.postValue(_postponedErrors.value)
        } else  {
            build()
        }
    }


    // A non-null ctx replaces the stored context before anything is inflated, so a queued dialog
    // can be built against a different Context than the one it was created with.
    fun build(ctx: Context? = null) {
        ctx?.let {
            context = it
        }
        val builder = AlertDialog.Builder(context)

        // A replacement layout must contain the header, content and three button ids, because
        // those views are used below without null checks.
        val dialogView = when(overridingXmlView){
            null -> { View.inflate(context, R.layout.error_dialog_custom, null) }
            else -> View.inflate(context, overridingXmlView, null)
        }

        val titleMessage = dialogView.findViewById<TextView>(R.id.failure_header)
        val textMessage = dialogView.findViewById<TextView>(R.id.failure_content)
        val positiveButton = dialogView.findViewById<Button>(R.id.dialog_btn_positive_action)
        val neutralButton = dialogView.findViewById<Button>(R.id.dialog_btn_action1)
        val negativeButton = dialogView.findViewById<Button>(R.id.dialog_btn_action2)
        neutralButton.paintFlags = neutralButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        negativeButton.paintFlags = negativeButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG


        // Creating, filling and showing the dialog are launched on the main dispatcher, so build
        // returns before the dialog appears.
        CoroutineScope(Dispatchers.Main).launch {
            val alertDialog = builder.setView(dialogView).create()

            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.setCancelable(isCancelable)

            // The NFC request dialog sets its content size and dimmed background manually
            if(overridingXmlView == R.layout.request_nfc_dialog) {
                alertDialog.window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
                alertDialog.window?.setDimAmount(.8f)
            }

            // When logMessage equals the KEY_PERMANENTLY_INVALIDATED string, the fingerprint title
            // replaces the given title. A null logMessage becomes the text "null" and so never
            // matches.
            titleMessage.text = if (logMessage.toString() == getStringFromContext(context, R.string.KEY_PERMANENTLY_INVALIDATED))
                getStringFromContext(context, R.string.error_fingerprint_title) else title

            // The input field is shown only when an onInputSubmitted callback exists. Any
            // exception here is caught and dropped, so the dialog is still shown if the layout
            // lacks the input views.
            onInputSubmitted?.let {
                try {
                    val textLayout = dialogView.findViewById<TextInputLayout>(R.id.dialog_input_layout)
                    textLayout.visibility = View.VISIBLE
                    val textInput = dialogView.findViewById<TextInputEditText>(R.id.dialog_input_et)
                    textLayout.hint = inputHint
                    inputType?.let { textInput.setRawInputType(it) }
                    // A non-null lines value fixes the field at exactly that many rows. A null
                    // value gives a single-line field with a Done IME action.
                    if (lines != null) {
                        textInput.setLines(lines)
                        textInput.maxLines = lines
                        textInput.minLines = lines
                    } else {
                        textInput.imeOptions = EditorInfo.IME_ACTION_DONE
                    }
                    textInput.isSingleLine = lines == null
                    textInput.setText(defaultValue)
                    // This replaces any existing filters and limits the text to maxLengthInput
                    // characters, which is 20 by default.
                    textInput.filters = arrayOf<InputFilter>(LengthFilter(maxLengthInput))
                }catch (exception: Exception){
                }
            }

            if (title == null) {
                titleMessage.visibility = View.GONE
            }
            // For example, userMessage "Failed", code "E12" and displayErrorCode true give
            // "Failed", a newline, then the error_code label followed by ": E12". If userMessage
            // is null, the text starts with the newline.
            if (code != null && displayErrorCode) {
                val message = "${userMessage?: ""}\n${getStringFromContext(context,
                    R.string.error_code)}: $code"
                textMessage.text = message
            } else if (userMessage != null) {
                textMessage.text = userMessage
            } else {
                textMessage.visibility = View.GONE
            }

            // The primary button is always shown. The other two appear only when their text is
            // given.
            activatePrimaryButton(positiveButton, alertDialog, dialogView)

            secondButtonText?.let {
                activateButton(neutralButton, it, alertDialog, secondaryAction)
            }
            thirdButtonText?.let {
                activateButton(negativeButton, it, alertDialog, thirdAction)
            }

            //Contact popup.
            if (displayContactPopup == true) {
                // The contact text view is shown only together with the contact button, never
                // alone.
                if (displayContactText == true) {
                    val contactTextView =
                        dialogView.findViewById<TextView>(R.id.contact_us_textView)
                    contactTextView.text =
                        getStringFromContext(context, R.string.not_origin_change)
                    contactTextView.visibility = View.VISIBLE
                }
                val contactUsButton = dialogView.findViewById<Button>(R.id.dialog_btn_contact)
                contactUsButton.paintFlags = contactUsButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                contactUsButton.setOnClickListener {
                    // A click opens a ContactPopup with the current context and the optional
                    // action; the error dialog itself stays open.
                    ContactPopup(context, null, displayContactPopupWithAction)
                }
                contactUsButton.visibility = View.VISIBLE
            }


            alertDialog.show()

            if (logMessage != null) {
            }

        }

    }


    // The dialog is dismissed before the action runs, so the action receives a dialog that is
    // already dismissed.
    private fun activateButton(button: Button, buttonText: String, dialog: AlertDialog,
                               action: (AlertDialog) -> Unit = {}) {
        button.visibility = View.VISIBLE
        button.text = buttonText
        button.setOnClickListener {
            dialog.dismiss()
            action(dialog)
        }
    }

    // customDialog is the inflated view. It is used to find the progress bar, the button row and
    // the input field at click time.
    private fun activatePrimaryButton(button: Button, dialog: AlertDialog, customDialog: View? = null ) {
        button.visibility = View.VISIBLE
        button.text = if (logMessage.toString() == getStringFromContext(button.context, R.string.KEY_PERMANENTLY_INVALIDATED))
            getStringFromContext(button.context, R.string.understand_txt) else positiveButtonText
        button.setOnClickListener {
            // After the first press, back and outside taps can no longer close the dialog while
            // the action runs.
            dialog.setCancelable(false)

            // In the loading path the dialog is not dismissed here. The progress bar fades in, the
            // buttons are hidden, and the dialog is passed to the action, which is then
            // responsible for closing it.
            if(primaryActionWithLoadingTime != null ) {
                val progressBar = customDialog?.findViewById<ProgressBar>(R.id.loading_progress_bar)
                AnimUtils.fadeIn(progressBar!!)

                val dialogButtons = customDialog!!.findViewById<LinearLayout>(R.id.dialog_buttons)
                dialogButtons.visibility = View.GONE

                primaryActionWithLoadingTime?.let { it -> it(dialog) }
            } else {

                // The input text is read when the button is clicked and handed to the callback
                // before the dialog is dismissed and primaryAction runs.
                onInputSubmitted?.let {

                    val textInput = customDialog?.findViewById<TextInputEditText>(R.id.dialog_input_et)
                    it(textInput?.text.toString())
                }
                dialog.dismiss()
                primaryAction(dialog)

            }

        }
    }

    companion object {
        /**
         * This list is shared by every ErrorDialog in the process. It starts as an empty list, so
         * value is non-null unless it is replaced.
         */
        private val _postponedErrors = MutableLiveData<ArrayList<Pair<String, ErrorDialog>>>(arrayListOf())
        val postponedErrors: LiveData<ArrayList<Pair<String, ErrorDialog>>>
            get() = _postponedErrors

        fun getPostponedErrorByName(name: String): List<ErrorDialog> {
            val errorDialogs = arrayListOf<ErrorDialog>()
            // Matching entries are removed in place without re-posting, so LiveData observers do
            // not see this removal.
            _postponedErrors.value?.let { postponedErrors ->
                var i = 0
                while (i < postponedErrors.size && postponedErrors.isNotEmpty()) {
                    // i advances only when nothing is removed, because removeAt shifts the next
                    // entry into slot i. For example, with [A,B,A] and name A, the loop removes at
                    // 0 to give [B,A], skips B, then removes at 1 to give [B], and returns both A
                    // dialogs in their original order.
                    if (postponedErrors[i].first == name) {
                        errorDialogs.add(postponedErrors[i].second)
                        postponedErrors.removeAt(i)
                    } else {
                        i ++
                    }
                }
            }
            return errorDialogs
        }
    }
}
