package com.cysafen.white_label_hce.usecase.enrolment.otp.recyclerview

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysafen.white_label_hce.R

/**
 * The View Holder for the ListAdapter. It holds the TextView
 * which summarizes the way on which the user will receive the
 * OTP.
 *
 * @param view The View from the ChooseOTP ListAdapter.
 *
 */
class ChooseOTPVH(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The views are looked up once per holder rather than on every bind. Each id must exist in the
     * inflated layout; a missing one makes these non-null properties throw at construction.
     */
    val otpInformation: TextView = view.findViewById(R.id.item_otp_info_tv)
    val otpIcon: ImageView = view.findViewById(R.id.item_otp_icon_iv)
    val otpMethodName: TextView = view.findViewById(R.id.item_otp_method_name_tv)
    val otpLayout: LinearLayout = view.findViewById(R.id.item_otp_ll)
}
