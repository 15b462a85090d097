/*
 * Builds and immediately shows a contact dialog from its constructor, so creating the object is
 * enough to display it. It inflates a layout, wires the mail, copy and dial buttons, and labels
 * the hotline as open or closed from the current time. The validate button runs the caller's
 * primaryAction when one is given and dismisses the dialog otherwise. Each helper method takes the
 * context and either starts an intent or writes to the clipboard.
 */
package com.cysafen.white_label_hce.common.dialog

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.utils.AnimUtils
import com.cysafen.white_label_hce.utils.getStringFromContext
import java.util.Calendar

class ContactPopup(
    context: Context,
    overridingXmlView: Int? = null,
    primaryAction: (() -> Unit)? = null
) {
    init {
        val builder = AlertDialog.Builder(context)
        // A custom layout replaces the default one, but it must still contain every id looked up
        // below, because each cast to a non-null widget type throws if the view is missing.
        val view =
            overridingXmlView?.let { View.inflate(context, it, null) }
                ?: View.inflate(context, R.layout.contact_popup, null)

        val popupMailButton = view.findViewById<View>(R.id.popup_mail_button_icon) as ImageButton
        val copyMailButton = view.findViewById<View>(R.id.popup_copy_button_icon) as ImageButton
        val popupHotlineButton = view.findViewById<View>(R.id.popup_hotline_button_icon) as ImageButton
        val hotlineStatus = view.findViewById<View>(R.id.popup_hotline_status) as TextView

        popupMailButton.setOnClickListener {
            goToMail(
                context,
                arrayOf(context.getStringFromContext(R.string.client_contact_mail))
            )
        }
        copyMailButton.setOnClickListener { copyToClipboard(context) }
        popupHotlineButton.setOnClickListener { goToCall(context) }

        // When the hotline is open, the label turns green; when it is closed, the label keeps the
        // layout's own color. Both branches create the same dialog.
        val dialog: AlertDialog = if (checkSchedule()) {
            hotlineStatus.text = context.getStringFromContext(R.string.client_contact_open)
            hotlineStatus.setTextColor(ContextCompat.getColor(context, R.color.green))
            builder.setView(view).create()
        } else {
            hotlineStatus.text = context.getStringFromContext(R.string.client_contact_closed)
            builder.setView(view).create()
        }

        // The transparent window background lets the inflated layout draw its own shape instead of
        // the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)

        val validateButton = view.findViewById<View>(R.id.popup_button_validate) as Button
        validateButton.setOnClickListener {
            // With an action, the button hides itself, the progress bar fades in and the dialog
            // can no longer be cancelled. Nothing here dismisses the dialog afterwards.
            primaryAction?.let { action ->
                val dialogProgressBar: ProgressBar =
                    view?.findViewById<ProgressBar>(R.id.loading_progress_bar) as ProgressBar
                AnimUtils.fadeIn(dialogProgressBar)
                it.visibility = View.GONE
                dialog.setCancelable(false)
                action()
            } ?: run {
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    fun goToMail(context: Context, addresses: Array<String>, subject: String = "") {
        // The mailto data limits the intent to email apps. The subject defaults to an empty
        // string.
        with(Intent(Intent.ACTION_SENDTO)) {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, addresses)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            context.startActivity(this)
        }
    }

    fun copyToClipboard(context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's label and its text are the same contact mail string.
        val clip = ClipData.newPlainText(
            context.getStringFromContext(R.string.client_contact_mail),
            context.getStringFromContext(R.string.client_contact_mail)
        )
        clipboard.setPrimaryClip(clip)
    }

    fun goToCall(context: Context) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed
        // without the user.
        with(Intent(Intent.ACTION_DIAL)) {
            data =
                Uri.parse("tel:${context.getStringFromContext(R.string.client_contact_phone)}")
            context.startActivity(this)
        }
    }

    /**
     * Uses the device's default calendar and time zone, with an open range of [9, 17) on weekdays.
     * For example, Friday 16:59 gives hour 16 and returns true, Friday 17:00 returns false, and
     * Saturday 10:00 returns false.
     */
    fun checkSchedule(): Boolean {
        val instance = Calendar.getInstance()
        val openHour = 9
        val closeHour = 17
        val currentHour24 = instance.get(Calendar.HOUR_OF_DAY)
        val currentDay = instance[Calendar.DAY_OF_WEEK]

        return currentDay !in arrayOf(Calendar.SATURDAY, Calendar.SUNDAY) && (openHour <= currentHour24 && currentHour24 < closeHour)
    }
}
