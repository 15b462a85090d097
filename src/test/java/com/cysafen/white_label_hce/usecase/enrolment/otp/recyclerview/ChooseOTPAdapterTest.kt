/*
 * Puts a ChooseOTPAdapter into a RecyclerView on a Robolectric activity, submits one SMS-type and
 * one email-type OTP, and reads the bound rows back by adapter position. The relayout helper idles
 * the main looper and lays the list out, so the rows exist before they are looked up. Two taps in
 * a row then check that only one method can be selected: the last tapped method ends up in
 * otpSelected and is the only one flagged.
 */
package com.cysafen.white_label_hce.usecase.enrolment.otp.recyclerview

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.usecase.enrolment.otp.model.OTP
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The choose-OTP screen names each step-up method the card's scheme (Visa or Mastercard) offers,
 * and a tap selects that one method only.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseOTPAdapterTest {

    @Test
    fun methodsOfEitherSchemeAreNamedAndATapSelectsOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = ChooseOTPAdapter(activity)
        // The list needs a layout manager before it can create any rows.
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        // Attaching the list to the activity gives it a window to lay out in.
        activity.setContentView(list)
        // The method string decides which display name the row shows, while value is shown
        // unchanged.
        val sms = OTP(method = "TEXT_TO_CARDHOLDER_NUMBER", value = "+33 6** ** 12", identifier = "1")
        val email = OTP(method = "OTPEMAIL", value = "j***@mail.example", identifier = "2")
        adapter.submitList(listOf(sms, email))
        fun relayout() {
            shadowOf(Looper.getMainLooper()).idle()
            // measure(0, 0) passes unspecified specs, and the fixed 1080 by 1920 layout then gives
            // both rows room to be created.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
        }
        relayout()

        // The !! makes the test fail at once if no row was laid out at that position.
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        fun textOf(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()
        assertEquals(activity.getString(R.string.choose_otp_sms), textOf(0, R.id.item_otp_method_name_tv))
        assertEquals("+33 6** ** 12", textOf(0, R.id.item_otp_info_tv))
        assertEquals(activity.getString(R.string.choose_otp_email), textOf(1, R.id.item_otp_method_name_tv))

        // The first row is tapped, then the second, with a relayout after each, so the adapter can
        // rebind between the taps.
        row(0).performClick()
        relayout()
        row(1).performClick()
        relayout()
        assertEquals(email, adapter.otpSelected.value)
        // Choosing the second method cleared the first, so isSelected is true on the email OTP
        // alone.
        assertEquals(listOf(false, true), listOf(sms.isSelected, email.isSelected))
    }
}
