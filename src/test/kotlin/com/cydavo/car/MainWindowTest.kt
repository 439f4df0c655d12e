/*
 * Tests what MainMenu does on start: the default currency list, the terms dialog, the rating
 * prompt and drawer navigation. resetApp() runs before each test. newProcess() imitates a process
 * restart by clearing only the in-memory dialogDisplayed flag, so the stored preferences carry
 * over between starts. Dialogs are found through ShadowDialog.getLatestDialog(), and the tests
 * tell a new dialog from an old one by object identity.
 */
package com.cydavo.car

import android.app.Dialog
import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cydavo.car.helper.PreferenceManager
import com.cydavo.car.helper.dialogDisplayed
import com.cydavo.car.ui.activities.MainMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainWindowTest {
    /**
     * A getter, so each use asks Robolectric for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetApp()

    private fun start() = Robolectric.buildActivity(MainMenu::class.java).setup().get()

    /** A new process: only the process-wide "dialog shown" flag is cleared, the preferences stay. */
    private fun newProcess() {
        // dialogDisplayed is a top-level variable, so it outlives each activity and is only reset
        // here.
        dialogDisplayed = false
    }

    @Test
    fun firstStartListsTheDefaultCurrencies() {
        val activity = start()
        val list = activity.findViewById<RecyclerView>(R.id.rc)
        // Reads the attached child views, not the adapter, so only rows that are laid out count.
        val names = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() } }
        assertTrue(idleUntil { names().size == 5 })
        assertEquals(setOf("Bitcoin", "Ethereum", "Litecoin", "XRP"), names().dropLast(1).toSet())
        assertEquals("Add Crypto", names().last())
        // The first start records that the defaults were added.
        assertTrue(PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).isDefaultCurrenciesAdded)
    }

    @Test
    fun termsDialogComesBackUntilAcceptedWithTheTick() {
        val prefs = PreferenceManager.getInstance(app)
        start()
        val first = ShadowDialog.getLatestDialog()
        assertTrue(first.isShowing)
        first.findViewById<TextView>(R.id.btnAccept).performClick()
        assertFalse(first.isShowing)
        // Accepting without the tick closes the dialog but leaves the terms not accepted.
        assertFalse(prefs.isTermsAccepted)

        start() // same process: the dialog is not shown twice
        // The latest dialog is still the first one, so no new dialog was built in the same
        // process.
        assertSame(first, ShadowDialog.getLatestDialog())

        newProcess()
        start()
        val second = ShadowDialog.getLatestDialog()
        // After a restart, terms that are still not accepted bring a new dialog.
        assertNotSame(first, second)
        assertTrue(second.isShowing)
        second.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        second.findViewById<TextView>(R.id.btnAccept).performClick()
        assertFalse(second.isShowing)
        // With the box ticked, accept both closes the dialog and stores the acceptance.
        assertTrue(prefs.isTermsAccepted)

        newProcess()
        start()
        // Once the terms are accepted, a restart builds no new dialog.
        assertSame(second, ShadowDialog.getLatestDialog())
    }

    @Test
    fun raterOffersRatingPastItsThresholds() {
        PreferenceManager.getInstance(app).isTermsAccepted = true
        // Six launches and a first launch 4 x 24 x 3600 x 1000 = 345,600,000 ms ago, so the launch
        // count and elapsed days both meet the thresholds the test name refers to.
        app.getSharedPreferences("app_rater", 0).edit().putLong("launch_count", 6)
            .putLong("date_first_launch", System.currentTimeMillis() - 4 * 24 * 3600 * 1000L).commit()
        val activity = start()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog?
        assertTrue("rating offered", dialog?.isShowing == true)
        dialog!!.getButton(Dialog.BUTTON_POSITIVE).performClick()
        // The intent may start after the click returns, so the test waits for it before reading
        // it.
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // The rating intent opens this app's store page via the market scheme.
        assertEquals("market://details?id=${app.packageName}", rate.dataString)
    }

    @Test
    fun drawerReachesEachScreenWithItsTitle() {
        val activity = start()
        // Each drawer id paired with the title the app bar must show.
        val screens = listOf(
            R.id.nav_calculator to R.string.calculator,
            R.id.nav_percentage to R.string.percentage_calculator,
            R.id.nav_textual_percentage to R.string.textual_percentage,
            R.id.nav_trade_calculator to R.string.trade_calculator,
            R.id.nav_setting to R.string.settings,
            R.id.nav_share to R.string.share,
            R.id.nav_other_product to R.string.other_product,
            R.id.nav_disclaimer to R.string.disclaimer,
            R.id.nav_calculator to R.string.calculator, // on the stack already: popped back to
            R.id.nav_home to R.string.app_name,
        )
        for ((id, title) in screens) {
            activity.binding.navView.menu.performIdentifierAction(id, 0) // as a tap on the entry
            // The result is not asserted; the assertEquals below reports a failure, with the entry
            // name as its message.
            idleUntil { activity.navController.currentDestination?.id == id }
            assertEquals(activity.resources.getResourceEntryName(id), id, activity.navController.currentDestination?.id)
            assertEquals(activity.getString(title), activity.binding.appbar.tvTitle.text.toString())
            if (id == R.id.nav_calculator)
                assertEquals(R.id.nav_home, activity.navController.previousBackStackEntry?.destination?.id)
        }
        // Picking home last leaves no earlier entry on the back stack.
        assertEquals(null, activity.navController.previousBackStackEntry)
    }
}
