/*
 * Checks the loyalty content provider through the content resolver. Each test starts from
 * freshLoyaltyDatabase and a running loyalty stub whose URL goes into the loyalty.api.url system
 * property. A brand and a card are then added through LoyaltyRepository, and the provider is
 * registered and queried by URI. LoyaltyCard and LoyaltyBrand/<id> must return cursors, and the
 * two unserved URIs must return null.
 */
package com.cysafen.white_label_hce.common.providers

import android.content.Context
import android.net.Uri
import com.cysafen.white_label_hce.utils.api.LoyaltyApiStubServer
import com.cysafen.white_label_hce.utils.freshLoyaltyDatabase
import com.cysafen.white_label_hce.utils.entities.LoyaltyBrand
import com.cysafen.white_label_hce.utils.entities.LoyaltyCard
import com.cysafen.white_label_hce.utils.repositories.LoyaltyRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The widget reads the loyalty cards and their brands through this provider. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyContentProviderTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: LoyaltyApiStubServer

    @Before
    fun startServer() {
        freshLoyaltyDatabase()
        server = LoyaltyApiStubServer()
        // Set before the repository is created in the test, and cleared in @After so later tests
        // in the same JVM do not see this stub's URL.
        System.setProperty("loyalty.api.url", server.url)
    }

    @After
    fun stopServer() {
        // Cleared before the stub stops, so the property never names a port with no server behind
        // it.
        System.clearProperty("loyalty.api.url")
        server.close()
    }

    @Test
    fun cardsAndTheirBrandAreQueriedByUri() = runBlocking {
        // With SupervisorJob, one failed child coroutine does not cancel the repository's other
        // work.
        val repository = LoyaltyRepository(context, CoroutineScope(SupervisorJob()))
        // The brand is stored only locally. The card below points to it through brand = 4242.
        repository.addLoyaltyBrandLocally(LoyaltyBrand(id = 4242, name = "Corner shop", barcode_type = "ean13"))
        repository.addLoyaltyCard(LoyaltyCard(brand = 4242, code = "4006381333931"))

        // Registers the provider under its authority with Robolectric so the resolver can reach
        // it.
        Robolectric.setupContentProvider(LoyaltyContentProvider::class.java, LoyaltyContentProvider.authority)
        val resolver = context.contentResolver
        val cardsUri = Uri.parse("content://${LoyaltyContentProvider.authority}/LoyaltyCard")
        var cards = resolver.query(cardsUri, null, null, null, null)
        // The provider opens its repository in the background when it is created.
        repeat(100) { if (cards == null) { Thread.sleep(20); cards = resolver.query(cardsUri, null, null, null, null) } }

        // After at most 100 retries 20 ms apart, about two seconds, a cursor that is still null
        // fails here with a NullPointerException.
        cards!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            // Column 0 is read by position and must hold 4242, the brand the card was added with.
            // code is looked up by name.
            assertEquals(4242, it.getInt(0))
            assertEquals("4006381333931", it.getString(it.getColumnIndexOrThrow("code")))
        }
        // A single brand is addressed by appending its id to the LoyaltyBrand path.
        resolver.query(Uri.parse("content://${LoyaltyContentProvider.authority}/LoyaltyBrand/4242"), null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals("Corner shop", it.getString(it.getColumnIndexOrThrow("name")))
        }
        // A brand id that is not a number, and a path the provider does not serve
        assertNull(resolver.query(Uri.parse("content://${LoyaltyContentProvider.authority}/LoyaltyBrand/99999999999"), null, null, null, null))
        assertNull(resolver.query(Uri.parse("content://${LoyaltyContentProvider.authority}/LoyaltyCategory"), null, null, null, null))
    }
}
