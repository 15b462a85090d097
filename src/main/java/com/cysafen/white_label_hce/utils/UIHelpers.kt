package com.cysafen.white_label_hce.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.Scheme
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.utils.storage.repository.manager.MetadataCache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 *
 *  Utility layer to manage UI effects
 *
 */
const val cardArtWidth = 1536
/**
 * Together with cardArtWidth this fixes an aspect ratio of 1536 / 969, about 1.585.
 */
const val cardArtHeight = 969

/**
 * Custom checking for compound button (avoid infinite loop)
 *
 * @receiver CompoundButton
 * @param value Boolean
 * @param listener OnCheckedChangeListener
 */
fun CompoundButton.setCustomChecked(
    value: Boolean,
    listener: CompoundButton.OnCheckedChangeListener,
) {
    // The listener is detached first so that setting isChecked below does not call it back. A
    // listener that sets the state again would otherwise loop.
    setOnCheckedChangeListener(null)
    isChecked = value
    setOnCheckedChangeListener(listener)
}

/**
 * Rounded image view rendering
 *
 * @param bitmap Bitmap
 * @return Bitmap
 */
fun getRoundedCornerBitmap(bitmap: Bitmap): Bitmap {
    val output =
        Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            Bitmap.Config.ARGB_8888,
        )
    val canvas = Canvas(output)

    // Under SRC_IN only this paint's alpha shapes the mask; its RGB is replaced by the bitmap's
    // pixels.
    val color = -0xbdbdbe
    val paint = Paint()
    val rect = Rect(0, 0, bitmap.width, bitmap.height)
    val rectF = RectF(rect)
    // The radius is in pixels of the source bitmap, so small bitmaps look rounder than large ones.
    val roundPx = 50f
    paint.isAntiAlias = true
    // The output starts fully transparent, so pixels outside the rounded rectangle stay
    // transparent.
    canvas.drawARGB(0, 0, 0, 0)

    paint.color = color
    canvas.drawRoundRect(rectF, roundPx, roundPx, paint)

    // SRC_IN keeps bitmap pixels only where the rounded rectangle was drawn, which crops the
    // corners.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(bitmap, rect, rect, paint)

    return output
}

/**
 * Progress bar UI hook for card enrolment; does nothing
 *
 * @param activity Activity
 * @param progressBar ProgressBar
 * @param newProgress Int
 */
fun setProgressBarUI(
    activity: Activity,
    progressBar: ProgressBar,
    newProgress: Int,
) {}

/**
 * ImageView darkening
 *
 * @param imageView ImageView
 */
fun darkenImageView(imageView: ImageView) {
    // MULTIPLY with this grey scales each channel by 123/255, about 0.48. For example, white
    // becomes 123, 123, 123.
    imageView.setColorFilter(
        Color.rgb(123, 123, 123),
        PorterDuff.Mode.MULTIPLY,
    )
}

/**
 * Image view un-darkening
 *
 * @param imageView ImageView
 */
fun undarkenImageView(imageView: ImageView) {
    imageView.clearColorFilter()
}

/**
 * Image alert dialog view rendering
 *
 * @param layoutInflater LayoutInflater
 * @param context FragmentActivity
 * @param backgroundImage Int
 * @param title Int
 * @param contentText Int
 * @param cancelBtnDisplayed Boolean
 * @param acceptAction () -> Unit
 */
fun displayImageDialog(
    layoutInflater: LayoutInflater,
    context: FragmentActivity,
    @DrawableRes backgroundImage: Int,
    @StringRes title: Int,
    @StringRes contentText: Int,
    cancelBtnDisplayed: Boolean = true,
    acceptAction: () -> Unit = {},
) {
    val dialogView =
        layoutInflater.inflate(
            R.layout.biometric_dialog,
            null,
        )
    dialogView.findViewById<ImageView>(R.id.biometric_img)?.setImageDrawable(
        AppCompatResources.getDrawable(
            context,
            backgroundImage,
        ),
    )
    dialogView.findViewById<TextView>(R.id.bio_title)?.setText(title)
    dialogView.findViewById<TextView>(R.id.bio_content)?.setText(contentText)

    val builder = AlertDialog.Builder(context)
    builder.setView(dialogView)
    builder.setPositiveButton(R.string.ok_txt) { _, _ -> acceptAction() }

    if (cancelBtnDisplayed) {
        builder.setNegativeButton(R.string.biometric_os_negative_button_text) { dialog, _ -> dialog.dismiss() }
    }
    builder.show()
}

/**
 * Button UI state rendering
 *
 * @param state Boolean
 * @param button View
 */
fun switchBtnStateUI(
    state: Boolean,
    button: View,
) {
    button.isEnabled = state
    // A disabled button stays visible at 70% opacity rather than being hidden.
    button.alpha = if (state) 1f else 0.7f
}

/**
 * Set HCE card data
 *
 * @param last4Digits String
 * @param scheme Scheme
 * @param expirationDate String
 * @param cardScheme ImageView
 * @param expiryTextView TextView
 * @param titleTextView TextView
 * @param cardNbr TextView
 * @param imageViewToSet ImageView
 * @param activity Activity
 * @param dcId String
 * @param fragmentCardPageLoaderBtn View?
 * @param preloadedMetadata String?
 * @param whenCardArtLoadedAction (Boolean, String?) -> Unit
 */
fun setVisualCardData(
    last4Digits: String,
    scheme: Scheme,
    expirationDate: String,
    cardScheme: ImageView,
    expiryTextView: TextView,
    titleTextView: TextView,
    cardNbr: TextView,
    imageViewToSet: ImageView,
    activity: Activity,
    dcId: String,
    fragmentCardPageLoaderBtn: View?,
    preloadedMetadata: String? = null,
    whenCardArtLoadedAction: (Boolean, String?) -> Unit = { _, _ -> },
) {
    // The title, masked number and expiry are written only after the art callback runs. This
    // happens on the cache, preloaded, network success and network failure paths alike.
    setCardMetaData(
        imageViewToSet = imageViewToSet,
        cardNum = cardNbr,
        currentActivity = activity,
        cardImageId = dcId,
        brand = scheme,
        cardBrandView = cardScheme,
        fragmentCardPageLoaderBtn = fragmentCardPageLoaderBtn,
        preloadedCardMetadataStr = preloadedMetadata,
        whenCardArtLoadedAction = { state, metaData ->
            whenCardArtLoadedAction(state, metaData)
            loadCardDisplayedInfo(
                activity,
                titleTextView,
                cardNbr,
                expiryTextView,
                last4Digits,
                expirationDate,
            )
        },
    )
}

/**
 * Load card displayed info
 *
 * @param activity Activity
 * @param titleTextView TextView?
 * @param cardNbr TextView
 * @param expiryTextView TextView
 * @param last4Digits String?
 * @param expirationDate String?
 */
fun loadCardDisplayedInfo(
    activity: Activity,
    titleTextView: TextView?,
    cardNbr: TextView,
    expiryTextView: TextView,
    last4Digits: String?,
    expirationDate: String?,
) {
    // This may run from an SDK callback, so view updates are posted to the UI thread.
    activity.runOnUiThread {
        titleTextView?.text =
            getStringFromContext(
                activity,
                R.string.client_name,
            )
        cardNbr.text =
            String.format(
                "%s  %s",
                getStringFromContext(
                    activity,
                    R.string.card_pan_hidden_digits,
                ),
                last4Digits ?: "0000",
            )
        // When a value is null, the placeholders "0000" and "12/30" are shown instead.
        expiryTextView.text = expirationDate ?: "12/30"
    }
}

/**
 * Set visual card metadata
 *
 * @param imageViewToSet ImageView
 * @param cardNum TextView
 * @param currentActivity Activity
 * @param cardImageId String
 * @param brand Scheme
 * @param cardBrandView ImageView
 * @param fragmentCardPageLoaderBtn View?
 * @param preloadedCardMetadataStr String?
 * @param whenCardArtLoadedAction (Boolean, String?) -> Unit
 */
private fun setCardMetaData(
    imageViewToSet: ImageView,
    cardNum: TextView,
    currentActivity: Activity,
    cardImageId: String,
    brand: Scheme,
    cardBrandView: ImageView,
    fragmentCardPageLoaderBtn: View?,
    preloadedCardMetadataStr: String? = null,
    whenCardArtLoadedAction: (Boolean, String?) -> Unit,
) {
    // The loader is shown before the lookup and hidden on every branch once art or the default
    // drawable is set.
    fragmentCardPageLoaderBtn?.isVisible = true
    val cardArtCache =
        MetadataCache(
            context = currentActivity,
            scope = CoroutineScope(SupervisorJob()),
        ).getCardMetadataString(
            dcId = cardImageId,
            context = currentActivity,
        )

    // A cache hit updates the views directly without posting to the UI thread, so this function
    // must be called on the UI thread. The callback receives null here because no new metadata was
    // fetched.
    if (cardArtCache != null) {
        loadCardArtImage(
            brand,
            cardBrandView,
            imageViewToSet,
            cardNum,
            cardArtCache,
            currentActivity,
        )

        fragmentCardPageLoaderBtn?.isVisible = false
        whenCardArtLoadedAction(true, null)
    } else {
        if (preloadedCardMetadataStr != null) {
            currentActivity.runOnUiThread {
                loadCardArtImage(
                    brand,
                    cardBrandView,
                    imageViewToSet,
                    cardNum,
                    preloadedCardMetadataStr,
                    currentActivity,
                )

                fragmentCardPageLoaderBtn?.isVisible = false
                // The preloaded string is passed back so the caller can reuse it.
                whenCardArtLoadedAction(true, preloadedCardMetadataStr)
            }
        } else {
            SDKManager.getCardMetaData(
                dcId = cardImageId,
                successAction = { metadata ->
                    currentActivity.runOnUiThread {
                        // Only non-null metadata is cached. A null result still reaches
                        // loadCardArtImage, which falls back to the default drawable, and the
                        // callback still reports true.
                        metadata?.let {
                            MetadataCache(
                                context = currentActivity,
                                scope = CoroutineScope(SupervisorJob()),
                            ).addCardMetadata(
                                dcId = cardImageId,
                                metadataImageView = it,
                                context = currentActivity,
                            )
                        }

                        loadCardArtImage(
                            brand,
                            cardBrandView,
                            imageViewToSet,
                            cardNum,
                            metadata,
                            currentActivity,
                        )

                        fragmentCardPageLoaderBtn?.isVisible = false
                        whenCardArtLoadedAction(true, metadata)
                    }
                },
                failureAction = {
                    currentActivity.runOnUiThread {
                        loadDefaultCardDrawable(
                            imageViewToSet,
                            brand,
                            cardBrandView,
                        )

                        fragmentCardPageLoaderBtn?.isVisible = false
                        whenCardArtLoadedAction(false, null)
                        return@runOnUiThread
                    }
                },
            )
        }
    }

    // This is set immediately, before any network load completes.
    imageViewToSet.contentDescription = brand.name
}

/**
 * Load card art image
 *
 * @param scheme Scheme
 * @param schemeImageView ImageView
 * @param cardImageView ImageView
 * @param cardNbr TextView
 * @param cardMetaDataRaw String?
 * @param activity Activity
 */
fun loadCardArtImage(
    scheme: Scheme,
    schemeImageView: ImageView,
    cardImageView: ImageView,
    cardNbr: TextView,
    cardMetaDataRaw: String?,
    activity: Activity,
) {
    val cardArtDrawable =
        cardMetaDataRaw?.let {
            extractCardArt(
                activity,
                it,
                false,
            )
        }
    // Both art and text color come from the same raw metadata. A null string yields neither.
    val textColor = cardMetaDataRaw?.let { extractForegroundColor(activity, it) }

    if (cardArtDrawable != null) {
        cardImageView.setImageDrawable(
            cardArtDrawable.drawable,
        )
    } else {
        loadDefaultCardDrawable(
            cardImageView,
            scheme,
            schemeImageView,
        )
    }

    // Without a color in the metadata, the number keeps its current text color.
    if (textColor != null) {
        cardNbr.setTextColor(textColor)
    }
}

/**
 * Load default card drawable
 *
 * @param imageViewToSet ImageView
 * @param scheme Scheme
 * @param cardScheme ImageView
 */
fun loadDefaultCardDrawable(
    imageViewToSet: ImageView,
    scheme: Scheme,
    cardScheme: ImageView,
) {
    // The placeholder resource is set first so that its drawable can be converted to a bitmap and
    // rounded.
    imageViewToSet.setImageResource(R.drawable.waiting_socgen_card_placeholder)
    imageViewToSet.setImageBitmap(
        getRoundedCornerBitmap(
            imageViewToSet.drawable.toBitmap(),
        ),
    )

    // VTS shares the Visa logo and MDES the Mastercard logo. Every other scheme gets the CB logo.
    when (scheme) {
        Scheme.VISA, Scheme.VTS -> {
            cardScheme.setImageResource(R.drawable.ic_visawhite)
        }
        Scheme.MASTERCARD, Scheme.MDES -> {
            cardScheme.setImageResource(R.drawable.ic_mastercard_logo)
        }
        else -> {
            cardScheme.setImageResource(R.drawable.ic_logo_cb)
        }
    }
}

/**
 * Hide or display loading button
 *
 * @param button Button
 * @param progressIndicator ProgressBar
 * @param activity Activity?
 */
fun hideOrDisplayLoadingButton(
    button: Button,
    progressIndicator: ProgressBar,
    activity: Activity?,
) {
    activity?.runOnUiThread {
        // This is a toggle. isShown is also false when an ancestor is hidden, in which case the
        // progress bar is displayed.
        if (progressIndicator.isShown) {
            progressIndicator.visibility = View.GONE
            button.textScaleX = 1F
            return@runOnUiThread
        }
        // A zero text scale hides the label while the button keeps its size.
        button.textScaleX = 0F
        progressIndicator.visibility = View.VISIBLE
    }
}

/**
 * Hide or display loading view
 *
 * @param buttonView View
 * @param progressView View
 * @param activity Activity?
 */
fun hideOrDisplayLoadingView(
    buttonView: View,
    progressView: View,
    activity: Activity?,
) {
    activity?.runOnUiThread {
        val pBarIsDisplayed = progressView.isVisible
        // INVISIBLE rather than GONE keeps both views' layout space, so swapping them does not
        // shift the layout.
        progressView.isInvisible = pBarIsDisplayed
        buttonView.isInvisible = !pBarIsDisplayed
    }
}

/**
 * Get last hidden 3 digits
 *
 * @param number String
 * @return String
 */
fun getLastHidden3digits(number: String): String {
    var ccNumFinal = number
    // Strings of four or fewer characters after trimming are returned unchanged.
    if (ccNumFinal.trim().length > 4) {
        var hiddenDigitsCount = 0
        var index = ccNumFinal.length - 1

        // The scan runs from the end and skips non-digits. It masks at most three digits and never
        // touches the first two characters. For example, "4970 1234" becomes "4970 1⬤⬤⬤".
        while (hiddenDigitsCount < 3 && index > 1) {
            if (ccNumFinal[index].isDigit()) {
                val stringBuilder = StringBuilder(ccNumFinal)
                stringBuilder.setCharAt(index, '⬤')
                ccNumFinal = stringBuilder.toString()
                hiddenDigitsCount++
            }
            index--
        }
    }
    return ccNumFinal
}

/**
 * Manage view visibility
 *
 * @param view View
 * @param visibility Int
 */
fun manageViewVisibility(
    view: View,
    visibility: Int,
) {
    val opacity = if (View.VISIBLE == visibility) 1F else 0F
    // setListener replaces any listener previously set on this view's animator.
    view.animate()
        .alpha(opacity)
        .setDuration(500)
        .setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Visibility is applied only after the 500 ms fade, so a fade-out is seen
                    // before the view disappears.
                    view.visibility = visibility
                }
            },
        )
}

/**
 * Execute on form validation
 *
 * @receiver TextView
 * @param activity Activity?
 * @param onSubmit () -> Unit
 */
fun TextView.executeOnFormValidation(
    activity: Activity?,
    onSubmit: () -> Unit = {},
) {
    // Only IME_ACTION_DONE is consumed. Other actions return false and get the default handling.
    this.setOnEditorActionListener { _, actionId, _ ->
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                onSubmit.invoke()
                // The keyboard is hidden through whichever view holds focus at submit time, which
                // may differ from this TextView.
                activity?.currentFocus?.let {
                    manageSoftKeyboard(
                        it,
                    )
                }

                true
            }
            else -> false
        }
    }
}

/**
 * Manage soft keyboard
 *
 * @param view View
 * @param hide Boolean
 */
fun manageSoftKeyboard(
    view: View,
    hide: Boolean = true,
) {
    val im =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (hide) {
        im.hideSoftInputFromWindow(view.getWindowToken(), 0)
    } else {
        im.showSoftInput(view, 0)
    }
}

/**
 * Set view margins
 *
 * @receiver View
 * @param marginLeft Int?
 * @param marginTop Int?
 * @param marginRight Int?
 * @param marginBottom Int?
 */
fun View.setMargins(
    marginLeft: Int? = null,
    marginTop: Int? = null,
    marginRight: Int? = null,
    marginBottom: Int? = null,
) {
    // Any existing layout params are discarded. The view always gets new LinearLayout params with
    // MATCH_PARENT width and WRAP_CONTENT height.
    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // Given margins are used as pixels unchanged. A null margin falls back to the new params'
    // margin of 0, which stays 0 after getDp.
    params.setMargins(
        marginLeft ?: params.leftMargin.getDp(),
        marginTop ?: params.topMargin.getDp(),
        marginRight ?: params.rightMargin.getDp(),
        marginBottom ?: params.bottomMargin.getDp(),
    )
    this.layoutParams = params
}

/**
 * Get density converted from Dp to Px
 *
 * @receiver Int
 * @return Int
 */
fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
