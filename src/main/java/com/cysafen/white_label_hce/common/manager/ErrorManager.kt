/*
 * Turns an app error or an SDK failure into an ErrorDialog, deriving the message, title, log text
 * and code from the error before forwarding the caller's buttons and actions. One constructor
 * takes a CustomError and reads its resource ids and fields. The other takes a possibly null
 * Failure and falls back to SDKFailure.S067 whenever it is missing. Neither constructor stores
 * anything, so an ErrorManager is created only for the dialog it builds.
 */
package com.cysafen.white_label_hce.common.manager

import android.app.AlertDialog
import android.content.Context
import androidx.navigation.NavController
import com.cysafen.cbp.application.Failure
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.SDKFailure
import com.cysafen.white_label_hce.utils.ErrorDialog
import com.cysafen.white_label_hce.utils.getStringFromContext

class ErrorManager {
    /**
     * An explicit title or exception takes priority over the CustomError's own.
     * displayContactPopup is compared with true, so a null value counts as false. Only this
     * constructor forwards displayContactText and displayContactPopupWithAction.
     */
    constructor(
        context: Context,
        error: CustomError,
        exception: Throwable? = null,
        isCancelable: Boolean = false,
        title : String? = null,
        positiveButtonText: String = context.getStringFromContext(R.string.ok_txt),
        secondButtonText: String? = null,
        thirdButtonText: String? = null,
        navController: NavController? = null,
        primaryAction: ((alertDialog: AlertDialog) -> Unit) = {_->},
        secondaryAction: ((alertDialog: AlertDialog) -> Unit)= {_->},
        thirdAction: ((alertDialog: AlertDialog) -> Unit)= {_->},
        onInputSubmitted: ((userInput: String) -> Unit)? = null,
        primaryActionWithLoadingTime: ((alertDialog: AlertDialog) -> Unit)? = null,
        displayErrorCode: Boolean = false,
        displayContactText: Boolean = false,
        postponed: Boolean = false,
        className: String = "",
        displayContactPopupWithAction: (() -> Unit)? = null
    )
    {

        // For example, with title = null the title comes from error.titleResourceId. The user
        // message always comes from error.userMessageResourceId and cannot be overridden here.
        ErrorDialog(
            context = context,
            userMessage = context.getStringFromContext(error.userMessageResourceId),
            logMessage = error.getLogMessage(context),
            title = title ?: context.getStringFromContext(error.titleResourceId),
            positiveButtonText = positiveButtonText,
            exception = exception ?: error.exception,
            code = error.errorCode,
            isCancelable = isCancelable,
            secondButtonText = secondButtonText,
            thirdButtonText = thirdButtonText,
            navController = navController,
            onInputSubmitted = onInputSubmitted,
            primaryAction = primaryAction,
            primaryActionWithLoadingTime = primaryActionWithLoadingTime,
            secondaryAction = secondaryAction,
            thirdAction = thirdAction,
            displayErrorCode = displayErrorCode,
            displayContactPopup = error.displayContactPopup == true,
            displayContactText = displayContactText,
            postponed = postponed,
            className = className,
            displayContactPopupWithAction = displayContactPopupWithAction
        )


    }

    /**
     * Accepts a null failure, for instance when an SDK callback reports none, and substitutes
     * SDKFailure.S067 for its user message, its log text (failureType.name) and its code (the
     * string form of S067).
     */
    constructor(
        context: Context,
        failure: Failure?,
        exception: Throwable? = null,
        isCancelable: Boolean = false,
        title : String? = null,
        positiveButtonText: String = context.getStringFromContext(R.string.ok_txt),
        secondButtonText: String? = null,
        thirdButtonText: String? = null,
        navController: NavController? = null,
        primaryAction: ((alertDialog: AlertDialog) -> Unit) = {_->},
        secondaryAction: ((alertDialog: AlertDialog) -> Unit)= {_->},
        thirdAction: ((alertDialog: AlertDialog) -> Unit)= {_->},
        onInputSubmitted: ((userInput: String) -> Unit)? = null,
        primaryActionWithLoadingTime: ((alertDialog: AlertDialog) -> Unit)? = null,
        displayErrorCode: Boolean = false,
        postponed: Boolean = false,
        className: String = ""
    ) {
        // The title is resolved in three steps: the caller's title, else the failure's title
        // resource, else R.string.error_title, so a null failure with no title shows error_title.
        // The exception passed on is never null and defaults to a new Exception. The contact popup
        // flag comes from mapping the same nullable failure through
        // SDKFailure.getSDKFailureFromFailure.
        ErrorDialog(
            context = context,
            userMessage = if (failure != null) context.getStringFromContext(failure.getUserMessageResourceId()) else context.getStringFromContext(SDKFailure.S067.userMessageResourceId),
            logMessage = failure?.type?.name ?: SDKFailure.S067.failureType.name,
            title = title ?: failure?.getUserTitleResourceId()?.let { context.getStringFromContext(it) } ?: context.getStringFromContext(R.string.error_title),
            positiveButtonText = positiveButtonText,
            exception = exception ?: Exception(),
            code = failure?.getFailureCode() ?: "${SDKFailure.S067}",
            isCancelable = isCancelable,
            secondButtonText = secondButtonText,
            thirdButtonText = thirdButtonText,
            navController = navController,
            onInputSubmitted = onInputSubmitted,
            primaryAction = primaryAction,
            primaryActionWithLoadingTime = primaryActionWithLoadingTime,
            secondaryAction = secondaryAction,
            thirdAction = thirdAction,
            displayErrorCode = displayErrorCode,
            displayContactPopup = SDKFailure.getSDKFailureFromFailure(failure).displayContactPopup,
            postponed = postponed,
            className = className)
    }
}
