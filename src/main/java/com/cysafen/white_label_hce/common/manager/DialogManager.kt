/*
 * Builds a popup by forwarding every argument to ErrorDialog from its init block, filling in
 * defaults for the title, the positive button label and a 20-character input limit. The class
 * keeps no state, so constructing it is the whole call. It passes no error code, log message or
 * exception, which is what sets it apart from ErrorManager.
 */
package com.cysafen.white_label_hce.common.manager

import android.app.AlertDialog
import android.content.Context
import androidx.navigation.NavController
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.utils.ErrorDialog
import com.cysafen.white_label_hce.utils.getStringFromContext

/**
 * Class to display a popup with a title, an optional message and its actions
 */
class DialogManager(
    context: Context,
    title: String = context.getStringFromContext(R.string.auth_dialog_title),
    userMessage: String? = null,
    isCancelable: Boolean = false,
    overridingXmlView: Int? = null,
    positiveButtonText: String = context.getStringFromContext(R.string.ok_txt),
    secondButtonText: String? = null,
    navController: NavController? = null,
    primaryAction: ((alertDialog: AlertDialog) -> Unit) = {},
    secondaryAction: ((alertDialog: AlertDialog) -> Unit) = {},
    onInputSubmitted: ((userInput: String) -> Unit)? = null,
    primaryActionWithLoadingTime: ((alertDialog: AlertDialog) -> Unit)? = null,
    defaultValue: String? = null,
    inputHint: String? = null,
    lines: Int? = null,
    inputType: Int? = null,
    maxLengthInput:Int = 20) {
    // Callers need nothing back from the instance: creating a DialogManager is enough to build the
    // ErrorDialog. A null onInputSubmitted or primaryActionWithLoadingTime is handed on unchanged
    // for ErrorDialog to handle.
    init {
        ErrorDialog(
            context = context,
            userMessage = userMessage,
            title = title,
            isCancelable = isCancelable,
            positiveButtonText = positiveButtonText,
            secondButtonText = secondButtonText,
            navController = navController,
            onInputSubmitted= onInputSubmitted,
            overridingXmlView = overridingXmlView,
            primaryAction = primaryAction,
            primaryActionWithLoadingTime = primaryActionWithLoadingTime,
            secondaryAction = secondaryAction,
            defaultValue = defaultValue,
            inputHint = inputHint,
            lines = lines,
            inputType = inputType,
            maxLengthInput = maxLengthInput
        )
    }
}
