/*
 * Drives LoyaltyCardRemoteDataSource and FidallApi against the Python loyalty stub, through a
 * Retrofit client with Gson serialising nulls and RequestManageInterceptor in front. Each test
 * starts its own stub process on a free port in @Before and stops it in @After. The data source
 * returns Kotlin Result values, which the tests unwrap with getOrThrow or check with isSuccess and
 * isFailure. The last test points at a port nothing listens on and reads the interceptor's retry
 * queue straight from shared preferences.
 */
package com.cysafen.white_label_hce.utils.datasource

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.cysafen.white_label_hce.common.enumeration.SyncStatus
import com.cysafen.white_label_hce.utils.api.FidallApi
import com.cysafen.white_label_hce.utils.api.IUserDataApi
import com.cysafen.white_label_hce.utils.api.LoyaltyApiStubServer
import com.cysafen.white_label_hce.utils.entities.LoyaltyBrandV7
import com.cysafen.white_label_hce.utils.entities.LoyaltyCard
import com.cysafen.white_label_hce.utils.interceptors.RequestManageInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoyaltyCardRemoteDataSourceTest {

    /**
     * RequestManageInterceptor writes its queue into this application context's shared
     * preferences, and the last test reads it back from there.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: LoyaltyApiStubServer

    @Before
    fun startServer() {
        // A new process per test, each with its own port and URL.
        server = LoyaltyApiStubServer()
    }

    @After
    fun stopServer() {
        // Runs even when a test fails, so no stub process outlives its test.
        server.close()
    }

    // The client the app builds in DI: Gson sending nulls, the retry-queue interceptor.
    private fun <T : Any> api(url: String, api: Class<T>): T = Retrofit.Builder()
        .baseUrl(url)
        .client(OkHttpClient.Builder().addInterceptor(RequestManageInterceptor(context)).build())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
        .build()
        .create(api)

    @Test
    fun cardIsAddedUpdatedFetchedAndDeletedOnTheServer() = runBlocking {
        val dataSource = LoyaltyCardRemoteDataSource(api(server.url, IUserDataApi::class.java))

        // Starts PENDING, and the returned card must carry a remoteId and REMOTELY_SAVED.
        val local = LoyaltyCard(brand = 102, code = "4006381333931", syncStatus = SyncStatus.PENDING)
        val added = dataSource.addLoyaltyCard(local).getOrThrow()
        assertNotNull(added.remoteId)
        assertEquals(SyncStatus.REMOTELY_SAVED, added.syncStatus)
        assertEquals("4006381333931", added.code)

        // The returned card is changed and sent back as is, so the update goes out with the
        // remoteId the add gave it.
        added.note = "family card"
        assertEquals("family card", dataSource.updateLoyaltyCard(added).getOrThrow().note)

        val fetched = dataSource.fetchLoyaltyCards().getOrThrow()
        // The stub lists exactly one card, the one just added, matched by its remoteId.
        assertEquals(listOf(added.remoteId), fetched.map { it.remoteId })
        assertEquals("family card", fetched[0].note)

        assertTrue(dataSource.deleteLoyaltyCard(added).isSuccess)
        // The card stays listed, marked deleted, so the wallet's other devices drop it on sync.
        assertTrue(dataSource.fetchLoyaltyCards().getOrThrow().single().isDeleted)
        // Deleting a card that is already deleted is reported as a failure, checked with isFailure
        // so nothing is thrown.
        assertTrue(dataSource.deleteLoyaltyCard(added).isFailure)
    }

    @Test
    fun brandCatalogueIsSearchedByCountryAndUpdateDate() = runBlocking {
        val fidallApi = api(server.url, FidallApi::class.java)

        // The call passes an update date, two numbers and a country code. With these arguments the
        // stub reports four matching brands in total but returns only two of them, those with
        // legacy ids 105 and 106.
        val response = fidallApi.getUpdates("2022-01-01", 2, 2, "FR")
        assertTrue(response.isSuccessful)
        val body = response.body()!!
        assertEquals(4, body["total"].asInt)
        val brands: List<LoyaltyBrandV7> =
            Gson().fromJson(body["cards"], object : TypeToken<List<LoyaltyBrandV7>>() {}.type)
        assertEquals(listOf(105, 106), brands.map { it.legacy_id })
    }

    @Test
    fun failedWritesAreQueuedForRetryAndReportedAsFailures() = runBlocking {
        // Opens a socket on a free port and closes it at once, leaving a URL whose requests fail
        // to connect.
        val deadUrl = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" }
        val dataSource = LoyaltyCardRemoteDataSource(api(deadUrl, IUserDataApi::class.java))

        assertTrue(dataSource.addLoyaltyCard(LoyaltyCard(brand = 101, code = "123")).isFailure)
        // A read against the same dead URL fails the same way.
        assertTrue(dataSource.fetchLoyaltyCards().isFailure)

        // Only the POST is kept for retry; the GET is not.
        val queue = context.getSharedPreferences("loyalty-request-manager", Context.MODE_PRIVATE)
            .getString("pending-requests", null)
        // The queue is one JSON array stored under pending-requests. Each entry holds the method,
        // the full URL and the body as a JSON string.
        val entries = JsonParser.parseString(queue).asJsonArray
        assertEquals(1, entries.size())
        val entry = entries[0].asJsonObject
        assertEquals("POST", entry["method"].asString)
        // The stored URL is the base URL joined with the endpoint path loyalty_card.
        assertEquals("${deadUrl}loyalty_card", entry["url"].asString)
        // The body is kept as text, so it has to be parsed a second time to reach the card's code.
        assertEquals("123", JsonParser.parseString(entry["body"].asString).asJsonObject["code"].asString)
    }
}
