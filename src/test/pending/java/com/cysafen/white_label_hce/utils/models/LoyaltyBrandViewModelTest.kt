/*
 * Creates LoyaltyBrandViewModel through LoyaltyViewModelFactory on a freshly closed database and
 * waits for the seeded brands to arrive through LiveData. It then adds a custom brand from an
 * image path and reads that brand back by its id. LiveData and the view model's callbacks deliver
 * on the main looper, so each step idles Robolectric's main looper before it asserts.
 */
package com.cysafen.white_label_hce.utils.models

import android.app.Application
import android.os.Looper
import com.cysafen.white_label_hce.utils.entities.LoyaltyBrand
import com.cysafen.white_label_hce.utils.freshLoyaltyDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The brands the add-card search offers: the catalogue the database is seeded with, and custom ones. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyBrandViewModelTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    @Test
    fun searchOffersTheSeededBrandsAndACustomBrandIsCreatedFromItsPicture() {
        freshLoyaltyDatabase()
        val viewModel = LoyaltyViewModelFactory(application, CoroutineScope(SupervisorJob()))
            .create(LoyaltyBrandViewModel::class.java)

        var brands: List<LoyaltyBrand> = emptyList()
        // observeForever keeps the LiveData active without a lifecycle owner, and brands always
        // holds the latest emission.
        viewModel.getAllLoyaltyBrands().observeForever { brands = it }
        // The database seeds its catalogue in the background when it is first created.
        repeat(100) { if (brands.none { it.name == "Corner Grocer" }) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        // The failure message is the list of names that did load.
        assertTrue(brands.map { it.name }.toString(), brands.any { it.name == "Corner Grocer" && it.barcode_type == "ean13" })

        var custom: LoyaltyBrand? = null
        // custom is set only when error is null, so a refused brand surfaces as a failure at
        // custom!! below.
        viewModel.addLoyaltyBrand("/data/loyalty/1700000000.png") { brand, error -> if (error == null) custom = brand }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("/data/loyalty/1700000000.png", custom!!.image_path)
        var found: LoyaltyBrand? = null
        viewModel.getLoyaltyBrand(custom!!.id) { found = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(custom, found)
    }
}
