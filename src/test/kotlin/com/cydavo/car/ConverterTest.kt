/*
 * Tests the Bitcoin details screen, CurrencyDetailsActivity, and its converter and details
 * fragments against prices written straight into the Room database. Each test first writes one or
 * more Price rows through store(), which runs the insert on a worker thread and waits for it. It
 * then opens the activity for a Currency and waits with idleUntil until the stored price reaches
 * the views. Conversions keep one side fixed and recompute the other from the price: 2 BTC at
 * 30000 is 60000. Amounts appear with an apostrophe as the thousands separator.
 */
package com.cydavo.car

import android.app.Application
import android.content.Intent
import android.view.View
import com.cydavo.car.databinding.FragmentConvertBinding
import com.cydavo.car.helper.PreferenceManager
import com.cydavo.car.helper.setFormateLimited
import com.cydavo.car.room.database.MyDb
import com.cydavo.car.room.entries.Currency
import com.cydavo.car.room.entries.Price
import com.cydavo.car.ui.activities.CurrencyDetailsActivity
import com.cydavo.car.ui.fragments.ConvertFragment
import com.cydavo.car.ui.fragments.CurrencyDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ConverterTest {
    /**
     * Shared by store() and open(); each test gets the application fresh from Robolectric.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The Currency passed to the activity in most tests; its id matches the "USDT_BTC" price key.
     */
    private val bitcoin = Currency("BTC", "Bitcoin", "icon_btc")

    @Before
    fun setUp() {
        resetApp()
        // Every test runs without network access; the failed-refresh toast asserted in
        // chipEthSwitchesTheSpinnerAndThePrice relies on this.
        disconnectNetwork()
        PreferenceManager.getInstance(app).isTermsAccepted = true
    }

    /** Room refuses the main thread. */
    private fun store(id: String, last: String, more: Price.() -> Unit = {}) = thread {
        // `more` runs inside apply after `last` is set, so a caller can fill in other Price fields
        // before the insert; join() makes store() return only once the row is written.
        MyDb.getInstance(app)!!.priceDao().insert(Price(id).apply { this.last = last; more() })
    }.join()

    private fun open(currency: Currency): CurrencyDetailsActivity {
        val intent = Intent(app, CurrencyDetailsActivity::class.java).putExtra(CurrencyDetailsActivity.CURRENCY, currency)
        return Robolectric.buildActivity(CurrencyDetailsActivity::class.java, intent).setup().get()
    }

    /** Opens Bitcoin's converter and waits for its stored price (30000) in the price field. */
    private fun openConverter(): FragmentConvertBinding {
        store("USDT_BTC", "30000")
        // single() fails the test if the activity holds no ConvertFragment or more than one.
        val b = open(bitcoin).supportFragmentManager.fragments.filterIsInstance<ConvertFragment>().single().binder
        // 30000 shows as "30'000", so this waits for the stored price to appear in grouped form
        // and fails if it never does.
        assertTrue(idleUntil { b.etBTCCurrent.text.toString() == "30'000" })
        return b
    }

    private fun FragmentConvertBinding.type(keys: String) = keys.forEach {
        // A dot maps to the dot key and a digit to its key by value; any other character gives an
        // index outside the list and throws.
        when (it) {
            '.' -> tvDot
            else -> listOf(tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9)[it - '0']
        }.performClick()
    }

    @Test
    fun convertsBothWays() {
        val b = openConverter()
        b.etBTC.requestFocus()
        b.type("2")
        // With the coin field focused, 2 x 30000 = 60000 appears in the currency field.
        assertEquals("60'000", b.etCurrency.text.toString())
        b.type(".5")
        assertEquals("2.5", b.etBTC.text.toString())
        // Keys append to the focused field, so "2" then ".5" gives 2.5, and 2.5 x 30000 = 75000.
        assertEquals("75'000", b.etCurrency.text.toString())

        b.etCurrency.requestFocus()
        // Clearing the currency field also empties the coin field.
        b.tvClear.performClick()
        assertEquals("", b.etBTC.text.toString())
        b.type("15000")
        assertEquals("15'000", b.etCurrency.text.toString())
        // 15000 / 30000 = 0.5 BTC.
        assertEquals("0.5", b.etBTC.text.toString())
        b.tvBack.performClick()
        b.tvBack.performClick()
        // Two back presses drop the last two zeros, 15000 to 150, and 150 / 30000 = 0.005.
        assertEquals("150", b.etCurrency.text.toString())
        assertEquals("0.005", b.etBTC.text.toString())

        // The price field sets the rate for the coin amount.
        b.etBTCCurrent.requestFocus()
        b.tvClear.performClick()
        b.type("600")
        // Typing the new price 600 keeps the coin amount 0.005 and recomputes the currency as
        // 0.005 x 600 = 3.
        assertEquals("3", b.etCurrency.text.toString())

        // The limited form groups the same way and keeps every typed decimal place.
        b.etCurrency.setText("12345.50")
        b.etCurrency.setFormateLimited()
        // The trailing zero of .50 stays, where the other assertions show plain amounts without
        // padding.
        assertEquals("12'345.50", b.etCurrency.text.toString())
    }

    @Test
    fun powerOfTenKeysDivideTheFocusedAmount() {
        val b = openConverter()
        b.etBTC.requestFocus()
        b.type("5")
        b.tenRaise2.performClick()
        // tenRaise2 divides the focused 5 by 100, giving 0.05, and the other field follows: 0.05 x
        // 30000 = 1500.
        assertEquals("0.05", b.etBTC.text.toString())
        assertEquals("1'500", b.etCurrency.text.toString())
        b.tenRaise3.performClick()
        // tenRaise3 divides by 1000: 0.05 / 1000 = 0.00005, and 0.00005 x 30000 = 1.5.
        assertEquals("0.00005", b.etBTC.text.toString())
        assertEquals("1.5", b.etCurrency.text.toString())

        b.etCurrency.requestFocus()
        b.tvClear.performClick()
        b.type("6000")
        b.tenRaise3.performClick()
        assertEquals("6", b.etCurrency.text.toString())
        // In the currency field 6000 / 1000 = 6, and 6 / 30000 = 0.0002 BTC.
        assertEquals("0.0002", b.etBTC.text.toString())
    }

    @Test
    fun detailsPageShowsTheStoredFigures() {
        store("USDT_BTC", "30000") {
            highestBid = "29990.5"; lowestAsk = "30010.25"; low24hr = "29000"; high24hr = "31000.123"
            quoteVolume = "1234.5"; percentChange = "0.0123"
        }
        val activity = open(bitcoin)
        val d = activity.supportFragmentManager.fragments.filterIsInstance<CurrencyDetailsFragment>().single().binder
        assertTrue(idleUntil { d.tvBuySell.text.toString() == "29990.5/30010.25" })
        // The high of 31000.123 is cut to two decimal places, while the bid, ask and low are shown
        // as stored.
        assertEquals("29000/31000.12", d.tvLowHigh.text.toString())
        assertEquals("1234.5", d.tvVolume.text.toString())
        assertEquals("0.0123", d.tvChange.text.toString())
        assertEquals("30000", d.tvCurValue.text.toString())
        assertEquals("Bitcoin", d.tvCurName.text.toString())

        // A newer stored price refreshes the page.
        store("USDT_BTC", "31000") { percentChange = "-0.02" }
        // Inserting a row with the same id while the page is open must reach the visible views;
        // idleUntil waits for that.
        assertTrue(idleUntil { d.tvCurValue.text.toString() == "31000" })
        assertEquals("-0.02", d.tvChange.text.toString())

        // The converter's info tab shows the same figures.
        val b = activity.supportFragmentManager.fragments.filterIsInstance<ConvertFragment>().single().binder
        b.chipInfo.performClick()
        // The info chip swaps the calculator view for the stats view.
        assertEquals(View.VISIBLE, b.viewStats.visibility)
        assertEquals(View.GONE, b.viewCalculator.visibility)
        assertEquals("31000", b.tvCurValue.text.toString())
        assertEquals("-0.02", b.tvChange.text.toString())
    }

    @Test
    fun chipEthSwitchesTheSpinnerAndThePrice() {
        // Both prices are stored before the converter opens, so the chip switches below find them
        // already in the database.
        store("USDT_ETH", "2000")
        store("USDT_XRP", "0.5218")
        val b = openConverter()
        assertEquals("BTC", (b.spnrCrypto.selectedItem as Currency).id)
        b.etBTC.requestFocus()
        b.type("2")
        // The toast count taken here lets the assertion below tell whether a new toast appeared
        // after the chip press.
        val toasts = ShadowToast.shownToastCount()
        b.chipETH.performClick()
        assertTrue(idleUntil { b.etBTCCurrent.text.toString() == "2'000" })
        assertEquals("ETH", (b.spnrCrypto.selectedItem as Currency).id)
        // The typed amount of 2 is kept across the switch and converted at the new price: 2 x 2000
        // = 4000.
        assertEquals("4'000", b.etCurrency.text.toString())
        // The selection's price refresh: progress dialog closed, no network toast.
        assertTrue(ShadowToast.shownToastCount() > toasts)
        // Without network the refresh fails and says so in a toast, and the progress dialog must
        // still be closed.
        assertEquals("unable to upate prices", ShadowToast.getTextOfLatestToast())
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)

        // A price below 1 keeps its digits in the price field and in the conversion.
        b.chipXRP.performClick()
        assertTrue(idleUntil { b.etBTCCurrent.text.toString() == "0.5218" })
        // The coin field still holds 2, so typing 0 makes it 20.
        b.type("0")
        assertEquals("20", b.etBTC.text.toString())
        // 20 x 0.5218 = 10.436, shown as 10.43 with two decimals.
        assertEquals("10.43", b.etCurrency.text.toString())
    }
}
