/*
 * Runs LoyaltyRepository against LoyaltyApiStubServer, whose address reaches the code through the
 * loyalty.api.url system property. The property is set in @Before and cleared in @After, so it
 * never points at a stopped server. The test adds a card and expects it to be stored as
 * REMOTELY_SAVED. It then puts a second card on the server only, as another device of the wallet
 * would, and runs SyncLoyaltyCardsManager.synchronize to bring it into the local database.
 */
package com.cysafen.white_label_hce.utils.repositories

import android.content.Context
import com.cysafen.white_label_hce.common.enumeration.SyncStatus
import com.cysafen.white_label_hce.utils.api.LoyaltyApiStubServer
import com.cysafen.white_label_hce.utils.freshLoyaltyDatabase
import com.cysafen.white_label_hce.utils.entities.LoyaltyCard
import com.cysafen.white_label_hce.utils.managers.SyncLoyaltyCardsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The loyalty cards kept in the Room database and synchronised with the loyalty API (stub server). */
@RunWith(RobolectricTestRunner::class)
class LoyaltyRepositoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: LoyaltyApiStubServer

    @Before
    fun startServer() {
        // Closes the shared database before each test so that this test opens its own.
        freshLoyaltyDatabase()
        server = LoyaltyApiStubServer()
        System.setProperty("loyalty.api.url", server.url)
    }

    @After
    fun stopServer() {
        System.clearProperty("loyalty.api.url")
        server.close()
    }

    @Test
    fun addedCardIsSavedRemotelyAndCardsOfOtherDevicesArriveOnSync() = runBlocking {
        val repository = LoyaltyRepository(context, CoroutineScope(SupervisorJob()))

        val card = LoyaltyCard(brand = 102, code = "4006381333931")
        repository.addLoyaltyCard(card)
        // The lookup uses the remoteId read from the same card object after addLoyaltyCard; either
        // !! fails the test if no id or no stored card is found.
        val saved = repository.getLoyaltyCardByRemoteId(card.remoteId!!)!!
        assertEquals(SyncStatus.REMOTELY_SAVED, saved.syncStatus)
        assertEquals("4006381333931", saved.code)

        // Another device of the wallet adds a card; the next sync brings it here.
        val other = repository.remoteRepository.addLoyaltyCard(LoyaltyCard(brand = 105, code = "9780201379624"))
            .getOrThrow()
        // The local copy may not be written yet when synchronize returns, hence the polling below.
        SyncLoyaltyCardsManager(repository).synchronize()
        var local: LoyaltyCard? = null
        // Up to 50 tries, 20 ms apart (about 1 s); the elvis keeps the first card found and skips
        // the later lookups.
        repeat(50) {
            local = local ?: repository.getLoyaltyCardByRemoteId(other.remoteId!!).also { if (it == null) Thread.sleep(20) }
        }
        assertNotNull(local)
        // first() takes the flow's current list, and the set compares the codes regardless of
        // order, so both cards must be present.
        assertEquals(setOf("4006381333931", "9780201379624"), repository.loyaltyCards.first().map { it.code }.toSet())
    }
}
