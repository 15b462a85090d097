/*
 * Turns a LoyaltyError plus optional overrides into an ErrorDialog. All the work happens in the
 * constructor, so constructing an instance is the whole use. The constructor parameters are not
 * properties, so the instance keeps none of them afterwards.
 */
package com.cysafen.white_label_hce.common.manager

import android.app.AlertDialog
import android.content.Context
import androidx.navigation.NavController
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.utils.ErrorDialog
import com.cysafen.white_label_hce.utils.LoyaltyError
import com.cysafen.white_label_hce.utils.getStringFromContext

/**
 * Helper class that makes it easy to handle Loyalty errors
 * Shows an error dialog built from the given error
 */
class LoyaltyErrorManager(
    context: Context,
    error: LoyaltyError,
    exception: Throwable? = null,
    isCancelable: Boolean = false,
    title: String? = null,
    positiveButtonText: String = context.getStringFromContext(R.string.ok_txt),
    secondButtonText: String? = null,
    thirdButtonText: String? = null,
    navController: NavController? = null,
    primaryAction: (AlertDialog) -> Unit = {},
    secondaryAction: (AlertDialog) -> Unit = {},
    thirdAction: (AlertDialog) -> Unit = {},
    onInputSubmitted: ((String) -> Unit)? = null,
    primaryActionWithLoadingTime: ((AlertDialog) -> Unit)? = null
) {

    // The message and log text always come from the error; only the exception and the title can be
    // overridden by the caller.
    init {
        val message = context.getStringFromContext(error.userMessageResourceId)
        val logMessage = error.getLogMessage(context)
        // An exception passed in explicitly takes precedence over the one carried by the error.
        val exc = exception ?: error.exception
        val errorCode = error.errorCode
        // A non-null title argument wins; otherwise the error's own title resource is resolved
        // through the context.
        val theTitle = title ?: context.getStringFromContext(error.titleResourceId)

        ErrorDialog(
            context = context,
            userMessage = message,
            logMessage = logMessage,
            title = theTitle,
            exception = exc,
            positiveButtonText = positiveButtonText,
            code = errorCode,
            isCancelable = isCancelable,
            secondButtonText = secondButtonText,
            thirdButtonText = thirdButtonText,
            navController = navController,
            onInputSubmitted = onInputSubmitted,
            primaryAction = primaryAction,
            primaryActionWithLoadingTime = primaryActionWithLoadingTime,
            secondaryAction = secondaryAction,
            thirdAction = thirdAction
        )
    }
}
