package com.cysafen.white_label_hce.utils.user_monitoring

import com.cysafen.white_label_hce.utils.TerminateReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The splash screen terminates the wallet with the last shift recorded before the app stopped
 * (an error during enrolment, say): the shift survives into a later start with its code and where
 * it happened, and a cleared shift leaves nothing to terminate with.
 */
@RunWith(RobolectricTestRunner::class)
class ShiftStrategyTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun recordedShiftIsReadByTheNextStartUntilCleared() {
        ShiftStrategy.getInstance(context)
            .setLastUserShiftKey("EnrolmentActivity", "ChooseOTPFragment", TerminateReason.ERROR_DURING_ENROLMENT)
        shadowOf(Looper.getMainLooper()).idle()

        val stored = ShiftStrategy.getInstance(context).getLastShiftStored()!!.reason!!
        assertEquals("TERMINATE_10", stored.code)
        assertEquals(
            TerminateReason.ERROR_DURING_ENROLMENT.reason.desc + "{ EnrolmentActivity - ChooseOTPFragment }",
            stored.desc
        )

        ShiftStrategy.getInstance(context).clearData()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShiftStrategy.getInstance(context).getLastShiftStored()!!.reason)
    }
}
