package com.cysafen.white_label_hce.usecase.enrolment.otp.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.OTPMethods
import com.cysafen.white_label_hce.usecase.enrolment.otp.model.OTP

/**
 * Adapter for the ListAdapter. This adapter displays a list of text views, each representing the given way to
 * complete the OTP, on which the user can click to select one.
 */
class ChooseOTPAdapter(val context: Context) : ListAdapter<OTP, ChooseOTPVH>(OTP.DiffCallback()) {

    /**
     * Starts as OTP.NONE so observers see "nothing chosen" until a row is clicked.
     * resetOTPSelected returns it to this value.
     */
    private val _otpSelected = MutableLiveData(OTP.NONE)

    val otpSelected: LiveData<OTP>
        get() = _otpSelected

    /**
     * Creates a [ChooseOTPVH] from an XML.
     *
     * @param parent The RecyclerView.
     * @param viewType Not used.
     *
     * @return a new [ChooseOTPVH].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseOTPVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_choose_otp, parent, false)

        return ChooseOTPVH(view)
    }

    /**
     * Binds the [ChooseOTPVH] to a [View], and set an click listener that will highlight it.
     *
     * @param holder The [ChooseOTPVH].
     * @param position The pos in list.
     */
    override fun onBindViewHolder(holder: ChooseOTPVH, position: Int) {
        val otp = getItem(position)

        // The first group containing otp.method wins. A method in no group returns here, before
        // the text, click listener or highlight are set for this row.
        when {
            OTPMethods.SMS.values().contains(otp.method) -> {
                holder.otpIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.streamline_icon_phone_message_140_x_140_1
                    )
                )
                holder.otpMethodName.setText(R.string.choose_otp_sms)
            }
            OTPMethods.EMAIL.values().contains(otp.method) -> {
                holder.otpIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.streamline_icon_paper_plane_140_x_140
                    )
                )
                holder.otpMethodName.setText(R.string.choose_otp_email)
            }
            OTPMethods.CUSTOMER_SERVICE.values().contains(otp.method) -> {
                holder.otpIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.streamline_icon_call_center_headset_1_140_x_140
                    )
                )
                holder.otpMethodName.setText(R.string.choose_otp_customer_service)
            }
            // Phone call shares the headset icon with customer service. Only the label tells the
            // two apart.
            OTPMethods.PHONE_CALL.values().contains(otp.method) -> {
                holder.otpIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.streamline_icon_call_center_headset_1_140_x_140
                    )
                )
                holder.otpMethodName.setText(R.string.choose_otp_phone)
            }
            else -> return
        }

        holder.otpInformation.text = otp.value
        holder.itemView.setOnClickListener {
            // Clearing every item first keeps at most one item selected. The flags are changed in
            // place on the same objects, so DiffUtil sees no change; notifyDataSetChanged rebinds
            // every row so the highlight moves. postValue delivers the choice on the main thread
            // later.
            currentList.forEach {
                it.isSelected = false
            }
            otp.isSelected = true
            _otpSelected.postValue(otp)
            notifyDataSetChanged()
        }
        // Set on every bind because row views are recycled and would otherwise keep another item's
        // highlight.
        holder.itemView.isSelected = otp.isSelected
    }

    /**
     * Clears all selection flags and publishes OTP.NONE, so observers and highlights both return
     * to "nothing chosen".
     */
    fun resetOTPSelected() {
        currentList.forEach {
            it.isSelected = false
        }
        _otpSelected.postValue(OTP.NONE)
        notifyDataSetChanged()
    }
}
