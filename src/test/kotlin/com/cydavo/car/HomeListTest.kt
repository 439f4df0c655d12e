/*
 * Tests the home currency list in MainMenu and the CryptoSelectionActivity that adds and removes
 * entries. Prices are written straight into Room on a worker thread, and the tests then read the
 * RecyclerView rows that are laid out. They wait with idleUntil because Room queries and list
 * diffs finish asynchronously. The list holds the selected currencies plus a final "Add Crypto"
 * row, so a fresh start shows the four defaults and 5 rows. Sort order and the dragged order must
 * outlive the activity, which the tests check by destroying it and starting a new one.
 */
package com.cydavo.car

import android.app.Application
import android.graphics.Color
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydavo.car.helper.PreferenceManager
import com.cydavo.car.model.SortOrder
import com.cydavo.car.room.database.MyDb
import com.cydavo.car.room.entries.Currency
import com.cydavo.car.room.entries.Price
import com.cydavo.car.ui.activities.CryptoSelectionActivity
import com.cydavo.car.ui.activities.CurrencyDetailsActivity
import com.cydavo.car.ui.activities.MainMenu
import com.cydavo.car.ui.adapter.ToggleCurrencyAdapter
import com.cydavo.car.ui.fragments.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class HomeListTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The currencies a fresh start lists, in the name order that NAME_DSC reverses.
     */
    private val defaults = listOf("Bitcoin", "Ethereum", "Litecoin", "XRP")

    @Before
    fun setUp() {
        resetApp()
        disconnectNetwork()
        // Paired with idleUntilRoomSettles() in the drag test, which waits on the Room work
        // counted from here.
        countRoomWork()
        PreferenceManager.getInstance(app).isTermsAccepted = true
    }

    /** Stores prices (special id to percent change); Room refuses the main thread. */
    private fun storeChanges(vararg changes: Pair<String, String>) = thread {
        // Every row gets last = "2", which the selection screen shows as "2 $"; only the percent
        // change differs between rows.
        changes.forEach { (id, change) ->
            MyDb.getInstance(app)!!.priceDao().insert(Price(id).apply { last = "2"; percentChange = change })
        }
    }.join()

    private fun start() = Robolectric.buildActivity(MainMenu::class.java).setup()

    /**
     * The home fragment lives in the nav host's child fragment manager; the `!!` and single() make
     * a missing or duplicated fragment fail at once.
     */
    private fun MainMenu.home() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.filterIsInstance<MainFragment>().single()

    /** Row views in adapter order, as far as laid out. */
    private fun RecyclerView.rows() = (0 until (adapter?.itemCount ?: 0)).mapNotNull { findViewHolderForAdapterPosition(it)?.itemView }
    private fun RecyclerView.titles() = rows().map { it.findViewById<TextView>(R.id.tvTitle).text.toString() }
    /**
     * first() throws when no laid-out row has that title, so callers wait for the rows before they
     * look one up.
     */
    private fun RecyclerView.row(title: String) = rows().first { it.findViewById<TextView>(R.id.tvTitle).text == title }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun homeListShowsSelectedCurrenciesWithTheirChange() {
        storeChanges("USDT_BTC" to "0.05", "USDT_ETH" to "-0.25")
        val list = start().get().findViewById<RecyclerView>(R.id.rc)
        // Waits for the Ethereum percentage as well, so that the stored changes have reached the
        // rows before they are read.
        assertTrue(idleUntil { list.rows().size == 5 && list.row("Ethereum").text(R.id.tvPercentChange).isNotEmpty() })
        // Only the set is compared, because the order of the four defaults is not what this test
        // checks.
        assertEquals(defaults.toSet(), list.titles().dropLast(1).toSet())
        assertEquals("Add Crypto", list.titles().last())
        val up = list.row("Bitcoin").findViewById<TextView>(R.id.tvPercentChange)
        val down = list.row("Ethereum").findViewById<TextView>(R.id.tvPercentChange)
        // 0.05 is shown as " 5 % " with padding spaces and in green; -0.25 becomes " -25 % " in
        // red.
        assertEquals(" 5 % ", up.text.toString())
        assertEquals(Color.parseColor("#1fb85d"), up.currentTextColor)
        assertEquals(" -25 % ", down.text.toString())
        assertEquals(Color.RED, down.currentTextColor)
        // Litecoin has no stored price, so its change text stays empty.
        assertEquals("", list.row("Litecoin").text(R.id.tvPercentChange))
    }

    @Test
    fun editModeDeletesAndRowsOpenTheirScreens() {
        val controller = start()
        val home = controller.get()
        val list = home.findViewById<RecyclerView>(R.id.rc)
        assertTrue(idleUntil { list.rows().size == 5 })
        home.findViewById<View>(R.id.tvEdit).performClick()
        // Edit mode shows a close button and a drag handle on each currency row.
        assertTrue(idleUntil { list.row("Bitcoin").findViewById<View>(R.id.imgClose).visibility == View.VISIBLE })
        assertEquals(View.VISIBLE, list.row("Bitcoin").findViewById<View>(R.id.imgDrag).visibility)
        // The "Add Crypto" row keeps its close button INVISIBLE, not GONE, so it can't be removed.
        assertEquals(View.INVISIBLE, list.row("Add Crypto").findViewById<View>(R.id.imgClose).visibility)

        list.row("Bitcoin").findViewById<View>(R.id.imgClose).performClick()
        // Closing a row removes it from the list: 4 titles remain, "Add Crypto" among them.
        assertTrue(idleUntil { list.titles().size == 4 && "Bitcoin" !in list.titles() })

        list.row("Ethereum").performClick()
        val details = shadowOf(home).nextStartedActivity
        assertEquals(CurrencyDetailsActivity::class.java.name, details.component!!.className)
        // The row passes its Currency as the CURRENCY extra, here ETH.
        assertEquals("ETH", (details.getSerializableExtra(CurrencyDetailsActivity.CURRENCY) as Currency).id)
        list.row("Add Crypto").performClick()
        assertEquals(CryptoSelectionActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun selectionScreenListsSearchesAndTogglesCurrencies() {
        // DOGE gets a price now, so its 10 % change can be checked after it is added through the
        // selection screen.
        storeChanges("USDT_BTC" to "0.05", "USDT_DOGE" to "0.1")
        val controller = start()
        val home = controller.get()
        val list = home.findViewById<RecyclerView>(R.id.rc)
        assertTrue(idleUntil { list.rows().size == 5 })
        home.findViewById<View>(R.id.tvAdd).performClick()
        val intent = shadowOf(home).nextStartedActivity
        // Home is paused while the selection screen is in front and resumed at the end, as the
        // platform does when one activity covers another.
        controller.pause()
        val selection = Robolectric.buildActivity(CryptoSelectionActivity::class.java, intent).setup()
        val rc = selection.get().findViewById<RecyclerView>(R.id.rcCurrencies)
        val adapter = rc.adapter as ToggleCurrencyAdapter
        fun switched(name: String) = rc.row(name).findViewById<Switch>(R.id.switchAdded).isChecked
        // 12 selectable currencies; Bitcoin's switch is on because it is one of the defaults.
        assertTrue(idleUntil { adapter.itemCount == 12 && rc.rows().isNotEmpty() && switched("Bitcoin") })
        // The selection list is ordered by name.
        assertEquals(listOf("Bitcoin", "Cardano", "Chainlink"), rc.titles().take(3))
        assertEquals("2 $", rc.row("Bitcoin").text(R.id.tvPrice))
        assertEquals("BTC", rc.row("Bitcoin").text(R.id.tvDes))
        assertEquals(false, switched("Cardano"))

        val search = selection.get().findViewById<TextView>(R.id.etSearch)
        search.text = "coin"
        assertTrue(idleUntil { rc.titles() == listOf("Bitcoin", "Dogecoin", "Litecoin") })
        // "xm" does not occur in the title "Monero", so the search matches on more than the title.
        search.text = "xm"
        assertTrue(idleUntil { rc.titles() == listOf("Monero") })
        // an empty query shows a copy, so a list submitted without refresh leaves all items to search
        search.text = ""
        assertTrue(idleUntil { adapter.itemCount == 12 })
        // A one-item list is submitted directly to the adapter, bypassing the screen's own
        // refresh.
        adapter.submitList(adapter.items.take(1))
        search.text = "coin"
        // The search still finds all three "coin" currencies, so it filters the full copy kept for
        // the empty query, not the adapter's current list.
        assertTrue(idleUntil { rc.titles() == listOf("Bitcoin", "Dogecoin", "Litecoin") })

        rc.row("Dogecoin").performClick()
        // Still filtered by "coin", so 3 rows; tapping a row flips its switch on.
        assertTrue(idleUntil { rc.rows().size == 3 && switched("Dogecoin") })
        rc.row("Bitcoin").performClick()
        assertTrue(idleUntil { switched("Dogecoin") && !switched("Bitcoin") })
        selection.pause().stop().destroy()
        controller.resume()
        // After the screen closes and home resumes, Bitcoin is gone and Dogecoin has joined the
        // list.
        assertTrue(idleUntil { list.titles().toSet() == setOf("Ethereum", "Litecoin", "XRP", "Dogecoin", "Add Crypto") })
        // Dogecoin's stored change of 0.1 is shown as 10 %.
        assertEquals(" 10 % ", list.row("Dogecoin").text(R.id.tvPercentChange))
    }

    @Test
    fun sortOrderZtoAIsStoredAndSurvivesARestart() {
        val controller = start()
        val home = controller.get()
        assertTrue(idleUntil { home.findViewById<RecyclerView>(R.id.rc).rows().size == 5 })
        val fragment = home.home()
        fragment.binding.tvSortOrder.performClick()
        // Picks the descending entry as a menu tap would; the choice is written to the preferences
        // at once.
        fragment.popupMenu!!.menu.performIdentifierAction(R.id.menu_descending, 0)
        assertEquals(SortOrder.NAME_DSC, PreferenceManager.getInstance(app).selectedSortOrder)
        // Index 2 of the sort menu is the descending entry and is shown checked.
        assertTrue(fragment.popupMenu!!.menu.getItem(2).isChecked)
        val list = home.findViewById<RecyclerView>(R.id.rc)
        // NAME_DSC lists the currencies Z to A, with "Add Crypto" still last.
        assertTrue(idleUntil { list.titles() == defaults.reversed() + "Add Crypto" })
        // Drag handles only serve the user order.
        fragment.binding.tvEdit.performClick()
        assertTrue(idleUntil { list.row("XRP").findViewById<View>(R.id.imgClose).visibility == View.VISIBLE })
        // In a name order the drag handle is GONE while the close button stays, since dragging
        // would fight the sort.
        assertEquals(View.GONE, list.row("XRP").findViewById<View>(R.id.imgDrag).visibility)
        controller.pause().stop().destroy()

        val again = start().get().findViewById<RecyclerView>(R.id.rc)
        // A new activity reads the stored NAME_DSC and lists Z to A again.
        assertTrue(idleUntil { again.titles() == defaults.reversed() + "Add Crypto" })
    }

    @Test
    fun dragOrderIsSavedWhenLeavingAndShownByANewActivity() {
        var controller = start()
        var list = controller.get().findViewById<RecyclerView>(R.id.rc)
        assertTrue(idleUntil { list.rows().size == 5 })
        // Each round drags the list into reverse: saves that fall within one millisecond must
        // still keep the dragged order.
        repeat(4) {
            // Both list observers re-query Room after each write; a result landing after the moves replaces them.
            assertTrue(idleUntilRoomSettles())
            val moved = list.titles().dropLast(1).reversed() + "Add Crypto"
            (0..2).forEach { to -> controller.get().home().adapter!!.onItemMove(3, to) }
            assertTrue(idleUntil { list.titles() == moved })
            controller.pause().stop().destroy()
            controller = start()
            list = controller.get().findViewById(R.id.rc)
            // The new activity must show the order saved when the old one was destroyed.
            assertTrue(idleUntil { list.titles() == moved })
        }
    }
}
