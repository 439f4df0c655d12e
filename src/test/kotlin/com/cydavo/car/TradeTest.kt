/*
 * Robolectric tests of the trade calculator reached from MainMenu's drawer and of the
 * OutputActivity it opens. A test fills the EditTexts and clicks Calculate. It then takes the
 * intent that Calculate started from the shadow application and builds OutputActivity from it,
 * since Robolectric does not launch activities itself. The test reads the values shown on the
 * pager pages. PreferenceManager.unlockTrade chooses between the direct path and the path gated by
 * a rewarded ad. The stub RewardedAd grants its reward and then dismisses, both on the main
 * looper. The PDF tests check the external files dir and the share chooser that follows.
 */
package com.cydavo.car

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import com.cydavo.car.helper.PreferenceManager
import com.cydavo.car.model.TradeData
import com.cydavo.car.ui.activities.MainMenu
import com.cydavo.car.ui.activities.OutputActivity
import com.cydavo.car.ui.stockdetails.FixedOutPutDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class TradeTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainMenu

    @Before
    fun setUp() {
        resetApp()
        // This is set after resetApp, so the preferences it writes to are the fresh ones this
        // test's activities read.
        PreferenceManager.getInstance(app).isTermsAccepted = true
        // FileProvider keeps its roots in a static: each test has another external files dir
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Runs only the tasks already queued on the main looper. It does not wait for work on other
     * threads, unlike idleUntil.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * nextStartedActivity removes the intent it returns, so repeated calls walk the queue and then
     * give null.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /** The next started activity, once the main looper has brought one. */
    private fun awaitStarted(): Intent? {
        var intent: Intent? = null
        // The first non-null intent is kept and stops the loop. If none comes within idleUntil's
        // default 5000 ms, the result is null.
        idleUntil { started()?.also { intent = it } != null }
        return intent
    }

    /** Opens the trade calculator from the drawer; unlock is set from test code, billing never pays. */
    private fun openTrade(unlocked: Boolean) {
        PreferenceManager.getInstance(app).unlockTrade = unlocked
        activity = Robolectric.buildActivity(MainMenu::class.java).setup().get()
        activity.navController.navigate(R.id.nav_trade_calculator)
        idle()
        // Drains any intents started by setup or navigation, so later checks see only those the
        // test causes.
        while (started() != null) Unit
    }

    private fun fill(vararg fields: Pair<Int, String>) =
        fields.forEach { (id, value) -> activity.findViewById<EditText>(id).setText(value) }

    private fun fillPlan() = fill(R.id.etInvestBudget to "1000", R.id.etStockBuyPrice to "50",
        R.id.etWantedProfit to "100", R.id.etStopLoss to "10")

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    /** Calculate, then start the OutputActivity it asked for with its intent. */
    private fun calculateAndOpenOutput(): OutputActivity {
        click(R.id.btnCalculate)
        val intent = awaitStarted()!!
        assertEquals(OutputActivity::class.java.name, intent.component?.className)
        // The intent is checked first, so a wrong target fails here rather than while building the
        // activity.
        return Robolectric.buildActivity(OutputActivity::class.java, intent).setup().get()
    }

    /**
     * requireView throws if the page's fragment has no view yet. The callers poll with idleUntil
     * before reading the views.
     */
    private fun OutputActivity.page(index: Int) = pagerAdapter!!.getItem(index).requireView()
    private fun View.texts(vararg ids: Int) = ids.map { findViewById<TextView>(it).text.toString() }

    @Test
    fun fixedFeePlanOpensTheFilledOutput() {
        openTrade(unlocked = true)
        fillPlan()
        fill(R.id.etFeeValueBuy to "5", R.id.etFeeValueSell to "5")
        val output = calculateAndOpenOutput()
        val data = output.intent.getSerializableExtra(OutputActivity.TRADE_DATA) as TradeData
        assertTrue(data.fixedFee)
        assertEquals(0, data.feeValueBuy.compareTo(BigDecimal(5)))

        assertTrue(idleUntil { output.page(0).texts(R.id.etQuantityToBuy) != listOf("") })
        // The expected values fit a 5 fixed fee on each trade. Quantity is (1000 - 5) / 50 = 19.9,
        // and 19.9 × 50 = 995.00 invested. The sell price p solves 19.9p - 5 - 1000 = 100, so p =
        // 55.527…, shown as 55.53. The stop loss is 50 less 10% = 45.00.
        assertEquals(listOf("19.9", "50", "55.53", "45.00", "995.00"), output.page(0).texts(R.id.etQuantityToBuy,
            R.id.etStockBuyPrice, R.id.etStockSellPrice, R.id.etStopLossPrice, R.id.etInvestedMoney))
        // With the rounded sell price, 19.9 × 55.53 = 1105.047, less 5 and 1000, gives 100.05
        // effective profit. The rise (55.53 - 50) / 50 gives 11.06%.
        assertEquals(listOf("1000.00", "100.05", "11.06", "5.00", "5.00"), output.page(1).texts(R.id.etInvestedBudget,
            R.id.etEffectiveProfit, R.id.etPercentageIncrease, R.id.etBuyingFee, R.id.etSellingFee))
    }

    @Test
    fun percentFeePlanChargesTheFeeOnBothTrades() {
        openTrade(unlocked = true)
        click(R.id.switchPercentageFee)
        // In percent mode the fixed buy-fee field is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.etFeeValueBuy).visibility)
        fillPlan()
        fill(R.id.etFeePercentage to "1")
        val output = calculateAndOpenOutput()

        assertTrue(idleUntil { output.page(0).texts(R.id.etQuantityToBuy) != listOf("") })
        // A 1% fee on both trades: the quantity is 1000 / (50 × 1.01) = 19.80198019, and p solves
        // q × p × 0.99 = 1100, so p = 56.11.
        assertEquals(listOf("19.80198019", "56.11", "45.00"), output.page(0).texts(R.id.etQuantityToBuy,
            R.id.etStockSellPrice, R.id.etStopLossPrice))
        // The buying fee is 19.80198019 × 50 × 1% = 9.90. The selling fee is 19.80198019 × 56.11 ×
        // 1% = 11.11. 1111.089 - 11.111 - 1000 gives 99.98 profit.
        assertEquals(listOf("1000.00", "9.90", "11.11", "99.98"), output.page(1).texts(R.id.etInvestedBudget,
            R.id.etBuyingFee, R.id.etSellingFee, R.id.etEffectiveProfit))
    }

    @Test
    fun emptyRequiredFieldsAreMarkedAndNothingOpens() {
        openTrade(unlocked = true)
        val fields = intArrayOf(R.id.etInvestBudget, R.id.etStockBuyPrice, R.id.etWantedProfit, R.id.etFeePercentage,
            R.id.etFeeValueBuy, R.id.etFeeValueSell, R.id.etStopLoss)
        val errors = { fields.map { activity.findViewById<EditText>(it).error?.toString() } }
        click(R.id.btnCalculate)
        val required = "*Required"
        // In the default fixed-fee mode every field is marked except the percentage.
        assertEquals(listOf(required, required, required, null, required, required, required), errors())
        assertEquals(activity.getString(R.string.fix_errors), ShadowToast.getTextOfLatestToast())

        // with the percent fee only the percentage is required of the fee fields
        fields.forEach { activity.findViewById<EditText>(it).error = null }
        click(R.id.switchPercentageFee)
        fillPlan()
        click(R.id.btnCalculate)
        assertEquals(listOf(null, null, null, required, null, null, null), errors())
        idle()
        // The looper is drained first, so a start posted by Calculate would already be in the
        // queue.
        assertNull(started())
    }

    @Test
    fun lockedCalculateOpensTheOutputAfterTheRewardedAd() {
        openTrade(unlocked = false)
        // Calculate stays enabled while locked; clicking it leads to the ad instead.
        assertTrue(activity.findViewById<View>(R.id.btnCalculate).isEnabled)
        fillPlan()
        fill(R.id.etFeeValueBuy to "5", R.id.etFeeValueSell to "5")
        click(R.id.btnCalculate)
        // Nothing starts during the click itself: the ad load and the reward are posted to the
        // main looper, and awaitStarted runs them.
        assertNull(started())
        assertEquals(OutputActivity::class.java.name, awaitStarted()?.component?.className)
        // an ad shows once: the next Calculate needs the ad loaded after it
        click(R.id.btnCalculate)
        // The stub ad does nothing on a second show. So this passes only if a new ad was loaded
        // after the first was dismissed.
        assertEquals(OutputActivity::class.java.name, awaitStarted()?.component?.className)
    }

    /** An OutputActivity started with a fixed-fee plan, and its PDFs in the external files dir. */
    private fun output(unlocked: Boolean): Pair<OutputActivity, () -> List<java.io.File>> {
        PreferenceManager.getInstance(app).unlockTrade = unlocked
        // The last argument true makes this a fixed-fee plan, with fees of 5 and 5.
        val data = TradeData(BigDecimal(1000), BigDecimal(50), BigDecimal(100), BigDecimal(-1), BigDecimal(5),
            BigDecimal(5), BigDecimal(10), true)
        val output = Robolectric.buildActivity(OutputActivity::class.java,
            Intent(app, OutputActivity::class.java).putExtra(OutputActivity.TRADE_DATA, data)).setup().get()
        idle()
        val dir = output.getExternalFilesDir(null)!!
        // Returns a lambda rather than a list, so each call lists the PDFs present at that moment.
        return output to { dir.listFiles { f -> f.name.endsWith(".pdf") }.orEmpty().toList() }
    }

    @Test
    fun exportPdfWritesAPdfAndOffersToShareIt() {
        val (output, pdfs) = output(unlocked = true)
        assertEquals(emptyList<Any>(), pdfs())
        output.page(0).findViewById<View>(R.id.btnGenerate).performClick()
        val chooser = awaitStarted()!!
        val pdf = pdfs().single()
        // Every PDF file begins with the bytes "%PDF".
        assertEquals("%PDF", String(pdf.readBytes().copyOf(4)))
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the ACTION_SEND intent that carries the PDF's type.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
    }

    @Test
    fun lockedExportWaitsForTheRewardedAd() {
        val (output, pdfs) = output(unlocked = false)
        // an ad closed before its reward exports nothing, and the next Generate has a new ad
        (output.pagerAdapter!!.getItem(1) as FixedOutPutDetailsFragment).rewardedAd!!.show(output) {}
        idle()
        assertNull(started())
        output.page(1).findViewById<View>(R.id.btnGenerate).performClick()
        // Right after the click no PDF exists yet: the export waits for the new ad's reward, which
        // is posted to the main looper.
        assertEquals(emptyList<Any>(), pdfs())
        assertEquals(Intent.ACTION_CHOOSER, awaitStarted()?.action)
        assertEquals(1, pdfs().size)
    }
}
