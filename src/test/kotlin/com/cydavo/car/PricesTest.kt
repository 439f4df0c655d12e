/*
 * Robolectric tests of CurrencyRepo.updatePricesData against a MockWebServer. Each test resets the
 * app's statics and points ApiClient.baseUrl at the mock server, so the fresh repository calls it.
 * Each test then queues ticker bodies, sets Robolectric's network state, and pumps the main looper
 * with idleUntil until the LiveData answers arrive. The tests check which ResponseCode values the
 * returned LiveData emits, which rows getAllPrices delivers, how many requests reached the server,
 * and that progressUpdate ends false.
 */
package com.cydavo.car

import com.cydavo.car.api.ApiClient
import com.cydavo.car.model.ResponseCode
import com.cydavo.car.repo.CurrencyRepo
import com.cydavo.car.room.database.MyDb
import com.cydavo.car.room.entries.Price
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PricesTest {
    private val server = MockWebServer()
    /**
     * ApiClient.baseUrl is global state that outlives the test, so the value seen at construction
     * is kept for tearDown to put back.
     */
    private val defaultUrl = ApiClient.baseUrl

    /**
     * Builds one ticker entry: last, lowestAsk, highestBid, high24hr and low24hr all take the last
     * argument, percentChange takes change, and the volumes are fixed at "10" and "2". For
     * example, price("3100", "-0.05") gives five fields of "3100".
     */
    private fun price(last: String, change: String) = """{"last":"$last","lowestAsk":"$last","highestBid":"$last",
        "percentChange":"$change","baseVolume":"10","quoteVolume":"2","isFrozen":"0","postOnly":"0",
        "high24hr":"$last","low24hr":"$last"}"""

    @Before
    fun setUp() {
        resetApp()
        server.start()
        ApiClient.baseUrl = server.url("/").toString() // before the repository is first created
    }

    @After
    fun tearDown() {
        ApiClient.baseUrl = defaultUrl
        server.shutdown()
    }

    @Test
    fun updateStoresTheTickerAndSkipsEntriesThatFailToParse() {
        // Entries that fail come before the last good one, so once it is stored all were handled.
        server.enqueue(MockResponse().setBody("""{"USDT_BTC":${price("65000.5", "0.0123")},
            "USDT_XRP":"not an object", "USDT_LTC":{"last":"80"}, "USDT_ETH":${price("3100", "-0.05")}}"""))
        connectNetwork()
        val repo = CurrencyRepo.getInstance(RuntimeEnvironment.getApplication())
        var prices: List<Price> = emptyList()
        repo.getAllPrices().observeForever { prices = it }

        val response = repo.updatePricesData()
        assertEquals(ResponseCode._IDLE, repo.updatePricesData().value) // one update at a time
        // "updated" is told once the rows are stored
        var storedWhenTold = -1
        // Counts the rows in price_table at the moment _DATA_UPDATED arrives. A count of 2 shows
        // the rows were committed before the status was sent. It also shows that the string entry
        // and the object holding only "last" were not stored.
        response.observeForever { if (it == ResponseCode._DATA_UPDATED) storedWhenTold = MyDb.getInstance(RuntimeEnvironment.getApplication())!!
            .openHelper.readableDatabase.query("SELECT COUNT(*) FROM price_table").use { c -> c.moveToFirst(); c.getInt(0) } }
        // Both conditions are needed: the ETH row arrives through Room's observer and the status
        // through the response LiveData, on separate paths.
        assertTrue(idleUntil(10_000) { prices.any { it.id == "USDT_ETH" } && response.value == ResponseCode._DATA_UPDATED })
        assertEquals(2, storedWhenTold)
        // The base URL ends in "/", so the ticker call is recorded with the path "/ticker".
        assertEquals("/ticker", server.takeRequest().path)
        assertEquals(1, server.requestCount)
        // Only the two complete entries remain, read back in this order from getAllPrices.
        assertEquals(listOf("USDT_BTC", "USDT_ETH"), prices.map { it.id })
        assertEquals(listOf("65000.5", "0.0123"), prices[0].let { listOf(it.last, it.percentChange) })
        assertEquals(listOf("3100", "-0.05"), prices[1].let { listOf(it.last, it.percentChange) })
        assertEquals(false, repo.progressUpdate.value)
    }

    @Test
    fun anErrorStatusOrABodyThatIsNotAnObjectIsAFailedUpdate() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        server.enqueue(MockResponse().setBody("[]"))
        connectNetwork()
        val repo = CurrencyRepo.getInstance(RuntimeEnvironment.getApplication())
        val answers = mutableListOf<ResponseCode>()
        // The first answer is _IDLE, delivered as soon as the observer is added, before the
        // request runs.
        repo.updatePricesData().observeForever { answers += it }
        assertTrue(idleUntil(10_000) { answers.size == 2 })
        // This call is not observed, yet answers grows to 3. So the second update posts to the
        // same LiveData that the first call returned.
        repo.updatePricesData()
        assertTrue(idleUntil(10_000) { answers.size == 3 })
        // The 500 status and the "[]" body both end as _NO_INTERNET_ACCESS.
        assertEquals(listOf(ResponseCode._IDLE, ResponseCode._NO_INTERNET_ACCESS, ResponseCode._NO_INTERNET_ACCESS), answers)
        assertEquals(false, repo.progressUpdate.value)
    }

    @Test
    fun withoutNetworkOrServerTheAnswerIsNoInternetAccess() {
        val repo = CurrencyRepo.getInstance(RuntimeEnvironment.getApplication())
        val answers = mutableListOf<ResponseCode>()
        disconnectNetwork()
        repo.updatePricesData().observeForever { answers += it }
        // No looper idling comes before this check: with the network down, the answer is already
        // set when observeForever is called, and no request is made.
        assertEquals(listOf(ResponseCode._NO_INTERNET_ACCESS), answers)
        assertEquals(0, server.requestCount)

        connectNetwork()
        server.shutdown() // network up, server gone: the call fails and a later update may run
        // The second answer reaches the same LiveData observed above, which is why answers[1]
        // holds it.
        repo.updatePricesData()
        assertTrue(idleUntil(10_000) { answers.size == 2 })
        assertEquals(ResponseCode._NO_INTERNET_ACCESS, answers[1])
        assertEquals(false, repo.progressUpdate.value)
    }
}
