/*
 * Adds card entry, step-up selection, OTP validation and token deletion on top of
 * SDKManagerUnlockDevice. Each operation first gets the SDK entry point through getSDKEntryPoint
 * and then calls it with a callback built by SDKCallbackFactory, inside
 * handleAsyncRemoteException. Card entry first turns the keyed-in PAN, CVV and expiry into an
 * encrypted CardDataWrapper and then sends it. SDK failures and wrapper exceptions are both mapped
 * to ErrorManager instances tied to WaitingScreenFragment. When the entry point is null, no
 * operation calls the SDK or either caller action.
 */
package com.cysafen.white_label_hce.common.manager

import android.content.Context
import android.os.RemoteException

import com.cysafen.cbp.application.Failure
import com.cysafen.dev.tools.usecase.enrollment.add.token.CardDataWrapper
import com.cysafen.dev.tools.usecase.enrollment.add.token.exception.CardDataEncryptionException
import com.cysafen.dev.tools.usecase.enrollment.add.token.exception.InvalidCVVException
import com.cysafen.dev.tools.usecase.enrollment.add.token.exception.InvalidExpiryDateException
import com.cysafen.dev.tools.usecase.enrollment.add.token.exception.InvalidPanException
import com.cysafen.dev.tools.usecase.enrollment.add.token.exception.InvalidServiceEntrypointException
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.SDKFailure
import com.cysafen.white_label_hce.firebase.crashlytics.Reporting
import com.cysafen.white_label_hce.utils.ActivityContextProvider

import cysafen.white_label_hce.utils.SDKCallbackFactory

abstract class SDKManagerWithOTP : SDKManagerUnlockDevice() {

    /**
     * Caller actions run only through the SDK callback: successAction takes nothing, and
     * failureAction gets the Failure with a null Throwable. Exceptions caught below go to
     * manageCardDataWrapperException instead of failureAction.
     */
    override fun useCardDataWrapper(
        pan: CharArray, cvv: CharArray, expMonth: CharArray, expYear: CharArray, successAction: () -> Unit,
        failureAction: (Failure?, Throwable?) -> Unit,
        stopHandlingErrorManager: Boolean,
        errorManagerOnDismiss: () -> Unit,
    ) {
        try {
            var cardDataWrapper: CardDataWrapper? = null

            getSDKEntryPoint {
                // Every builder step uses ?. so a null entry point, a null newWrapper or a null
                // result from any add or encrypt step leaves cardDataWrapper null. sendData is
                // then skipped and neither caller action fires.
                cardDataWrapper = it?.let { serviceEntryPoint ->
                    CardDataWrapper.newWrapper(serviceEntryPoint)?.addPan(pan)?.addCVV(cvv)
                        ?.addExpiryDate(expMonth, expYear)
                        ?.addEntryMode(CardDataWrapper.EntryMode.KEYENTERED)?.encryptCardData()
                }
                handleAsyncRemoteException {
                    cardDataWrapper?.sendData(
                        SDKCallbackFactory.createSDKCallBack({
                            // Crashlytics reporting is updated before the caller's action, on both
                            // success and failure.
                            Reporting.updateCrashlyticsSdk()
                            successAction.invoke()
                        }, {
                            Reporting.updateCrashlyticsSdk()
                            failureAction.invoke(it, null)
                            // failureAction runs before the failure is mapped, so the caller sees
                            // the raw SDK failure, not the substituted error that
                            // filterAndDisplayFailure may pick.
                            filterAndDisplayFailure(it, context, errorManagerOnDismiss)
                        }, stopHandlingErrorManager)
                    )
                }
            }
        } catch (e: RemoteException) {
        } catch (e: Exception) {
            // An exception becomes an ErrorManager only while an activity is current; otherwise
            // nothing happens with it. postponed is forced to true here, with the waiting-screen
            // class name.
            ActivityContextProvider.currentActivity?.let {
                manageCardDataWrapperException(e, errorManagerOnDismiss, true, "WaitingScreenFragment")
            }
        }
    }

    /**
     * Picks what to hand to ErrorManager. A null failure goes through as it is, S077 is swapped
     * for the S123 failure, the seven listed types become CARD_VERIFICATION_FAILED, and any other
     * failure passes through unchanged. Every non-null case is postponed for
     * WaitingScreenFragment.
     */
    private fun filterAndDisplayFailure(
        failure: Failure?,
        context: Context,
        errorManagerOnDismiss: () -> Unit,
    ) {
        when (failure) {
            // postponed and className are not passed on this branch, so ErrorManager's own
            // parameter defaults apply.
            null -> ErrorManager(context, failure, primaryAction = {
                errorManagerOnDismiss.invoke()
            })

            else -> {
                when (failure.type) {
                    SDKFailure.S077.failureType -> ErrorManager(
                        context,
                        SDKFailure.getFailureFromSDKFailureType(context, SDKFailure.S123),
                        primaryAction = {
                            errorManagerOnDismiss.invoke()
                        },
                        postponed = true,
                        className = "WaitingScreenFragment"
                    )

                    // Adding a type to this list makes it show CARD_VERIFICATION_FAILED instead of
                    // its own failure.
                    SDKFailure.S095.failureType,
                    SDKFailure.S125.failureType,
                    SDKFailure.S126.failureType,
                    SDKFailure.S127.failureType,
                    SDKFailure.S134.failureType,
                    SDKFailure.S137.failureType,
                    SDKFailure.S143.failureType -> ErrorManager(
                        context,
                        CustomError.CARD_VERIFICATION_FAILED,
                        primaryAction = {
                            errorManagerOnDismiss.invoke()
                        },
                        postponed = true,
                        className = "WaitingScreenFragment"
                    )

                    else -> ErrorManager(
                        context,
                        failure,
                        primaryAction = {
                            errorManagerOnDismiss.invoke()
                        },
                        postponed = true,
                        className = "WaitingScreenFragment"
                    )
                }
            }
        }
    }

    /**
     * Maps each card-data exception type to its CustomError. It passes on the original exception,
     * the dismiss action, and the caller's postponed flag and class name unchanged.
     */
    override fun manageCardDataWrapperException(
        exception: Throwable,
        errorManagerOnDismiss: () -> Unit,
        postponed: Boolean,
        className: String,
    ) {
        when (exception) {
            is InvalidServiceEntrypointException -> ErrorManager(
                context, CustomError.INVALID_SERVICE_ENTRYPOINT_EXCEPTION, exception,
                primaryAction = {
                    errorManagerOnDismiss.invoke()
                },
                postponed = postponed,
                className = className
            )

            is InvalidPanException -> ErrorManager(
                context, CustomError.INVALID_PAN_EXCEPTION, exception,
                primaryAction = {
                    errorManagerOnDismiss.invoke()
                },
                postponed = postponed,
                className = className
            )

            is InvalidCVVException -> ErrorManager(
                context, CustomError.INVALID_CVV_EXCEPTION, exception,
                primaryAction = {
                    errorManagerOnDismiss.invoke()
                },
                postponed = postponed,
                className = className
            )

            is InvalidExpiryDateException -> ErrorManager(
                context, CustomError.INVALID_EXPIRY_DATE_EXCEPTION, exception,
                primaryAction = {
                    errorManagerOnDismiss.invoke()
                },
                postponed = postponed,
                className = className
            )

            is CardDataEncryptionException -> ErrorManager(
                context, CustomError.CARD_DATA_ENCRYPTION_EXCEPTION, exception,
                primaryAction = {
                    errorManagerOnDismiss.invoke()
                },
                postponed = postponed,
                className = className
            )

            else -> {
                // Any throwable not matched above, whatever its type, is reported as UNKNOWN_ERROR
                // with the exception attached.
                ErrorManager(
                    context, CustomError.UNKNOWN_ERROR, exception,
                    primaryAction = {
                        errorManagerOnDismiss.invoke()
                    },
                    postponed = postponed,
                    className = className
                )
            }
        }
    }

    override fun selectStepUpMethod(
        dcId: String,
        stepUpIdentifier: String,
        stepUpMethod: String,
        successAction: () -> Unit,
        failureAction: (Failure?) -> Unit,
        stopHandlingErrorManager: Boolean,
    ) {
        // Unlike useCardDataWrapper, the remote-exception wrapper here encloses the entry-point
        // lookup itself. If the entry point is null, neither successAction nor failureAction runs.
        handleAsyncRemoteException {
            getSDKEntryPoint {
                // Passes the operation name as a fourth argument to createSDKCallBack, which
                // deleteToken leaves out.
                it?.selectStepUpMethod(
                    dcId,
                    stepUpIdentifier,
                    stepUpMethod,
                    SDKCallbackFactory.createSDKCallBack(
                        successAction,
                        failureAction,
                        stopHandlingErrorManager,
                        "selectStepUpMethod"
                    )
                )
            }
        }
    }

    override fun validateOtp(
        dcId: String,
        otpValue: String,
        successAction: () -> Unit,
        failureAction: (Failure?) -> Unit,
        stopHandlingErrorManager: Boolean,
    ) {
        handleAsyncRemoteException {
            getSDKEntryPoint {
                // The OTP value and dcId are forwarded exactly as given, with no local checks.
                it?.validateOtp(
                    dcId,
                    otpValue,
                    SDKCallbackFactory.createSDKCallBack(
                        successAction, failureAction, stopHandlingErrorManager, "validateOtp"
                    )
                )
            }
        }
    }

    override fun deleteToken(
        dcId: String,
        successAction: () -> Unit,
        failureAction: (Failure?) -> Unit,
        stopHandlingErrorManager: Boolean,
    ) {
        handleAsyncRemoteException {
            getSDKEntryPoint {
                it?.deleteToken((dcId), SDKCallbackFactory.createSDKCallBack(
                    successAction, failureAction, stopHandlingErrorManager
                )
                )
            }
        }
    }
}
