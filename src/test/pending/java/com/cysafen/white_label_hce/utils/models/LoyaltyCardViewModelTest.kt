/*
 * Checks createLoyaltyCard's validation against a brand whose EAN-13 barcode has 13 digits. A
 * 12-digit code is refused with WRONG_CARD_DIGIT, and a 13-digit code yields a card for brand
 * 7001. The test stores that card itself through LoyaltyRepository.addLoyaltyCardLocally, after
 * which the same code is refused with LOYALTY_CARD_ALREADY_EXIST. The create helper turns the
 * callback into a returned pair.
 */
package com.cysafen.white_label_hce.utils.models

import android.app.Application
import android.os.Looper
import com.cysafen.white_label_hce.utils.LoyaltyError
import com.cysafen.white_label_hce.utils.freshLoyaltyDatabase
import com.cysafen.white_label_hce.utils.entities.LoyaltyBrand
import com.cysafen.white_label_hce.utils.entities.LoyaltyCard
import com.cysafen.white_label_hce.utils.repositories.LoyaltyRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules a new loyalty card passes before it is saved. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyCardViewModelTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    /**
     * Idling the main looper lets the callback run before the method returns; if the callback has
     * not run by then, result!! throws.
     */
    private fun create(viewModel: LoyaltyCardViewModel, brand: LoyaltyBrand, code: String): Pair<LoyaltyCard?, LoyaltyError?> {
        var result: Pair<LoyaltyCard?, LoyaltyError?>? = null
        viewModel.createLoyaltyCard(brand, code) { card, error -> result = card to error }
        shadowOf(Looper.getMainLooper()).idle()
        return result!!
    }

    @Test
    fun aCodeOfTheWrongLengthOrAlreadyKeptIsRefused() = runBlocking {
        freshLoyaltyDatabase()
        val scope = CoroutineScope(SupervisorJob())
        val viewModel = LoyaltyViewModelFactory(application, scope).create(LoyaltyCardViewModel::class.java)
        val brand = LoyaltyBrand(id = 7001, name = "Grocer", barcode_type = "ean13", digit_number = "13")

        // 12 characters against digit_number "13", one short.
        val (_, tooShort) = create(viewModel, brand, "400638133393")
        assertEquals(LoyaltyError.WRONG_CARD_DIGIT, tooShort)

        val (card, error) = create(viewModel, brand, "4006381333931")
        assertNull(error)
        assertEquals(7001, card!!.brand)
        // Creating the card does not store it here; the card is stored only now, so the third
        // attempt has an existing card to collide with.
        LoyaltyRepository(application, scope).addLoyaltyCardLocally(card)

        // The duplicate is refused even though the code passes the length check, and no card comes
        // back.
        val (again, duplicate) = create(viewModel, brand, "4006381333931")
        assertNull(again)
        assertEquals(LoyaltyError.LOYALTY_CARD_ALREADY_EXIST, duplicate)
    }
}
