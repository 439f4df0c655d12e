/*
 * Tests the secondary MainMenu screens and actions: settings, disclaimer, other products, share,
 * store links, the purchase list and the FAQ query in CurrencyViewModel. Activities are started
 * through start(), which records their controllers. tearDown() then destroys them and resets night
 * mode, because the theme tests change a process-wide setting. Drawer entries are chosen through
 * the NavigationView's menu, the same path as a tap, and each started intent is read back from the
 * shadow activity.
 */
package com.cydavo.car

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import com.cydavo.car.helper.PreferenceManager
import com.cydavo.car.model.Theme
import com.cydavo.car.ui.activities.InAppPurchaseList
import com.cydavo.car.ui.activities.MainMenu
import com.cydavo.car.ui.activities.PdfViewer
import com.cydavo.car.viewmodel.CurrencyViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getInstance(app)

    /**
     * Each controller start() builds, so tearDown can destroy them all.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        resetApp()
        prefs.isTermsAccepted = true
    }

    /** Night mode is process-wide: activities left alive would be recreated by a later test's theme change. */
    @After
    fun tearDown() {
        // Destroying every activity before resetting night mode keeps the reset from recreating
        // any of them.
        started.forEach { it.pause().stop().destroy() }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /**
     * A null intent lets Robolectric build a default one for the class.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

    private fun startMenu() = start(MainMenu::class.java)

    /** Picks a drawer item as a tap does: through the NavigationView's item listener. */
    private fun MainMenu.drawer(itemId: Int) {
        binding.navView.menu.performIdentifierAction(itemId, 0)
        // Idling runs the navigation and any started intent before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainMenu.tap(id: Int) = findViewById<View>(id).performClick()
    private fun MainMenu.started(): Intent = shadowOf(this).nextStartedActivity
    private fun Intent.assertView(url: String) {
        assertEquals(Intent.ACTION_VIEW, action)
        assertEquals(url, dataString)
    }

    @Test
    fun settingsShowsStoredThemeAndApplyStoresAndAppliesIt() {
        // Activities other test classes left alive would be recreated by this test's theme changes.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.let { (it.get(null) as MutableCollection<*>).clear() }
        prefs.theme = Theme.DARK
        var menu = startMenu()
        menu.drawer(R.id.nav_setting)
        val spinner = menu.findViewById<Spinner>(R.id.spnrTheme)
        assertEquals("Dark", spinner.selectedItem)
        // Spinner position 2 is Auto; the assertions below show position 0 is Dark.
        spinner.setSelection(2)
        menu.tap(R.id.applyAndSave)
        assertEquals(Theme.AUTO, prefs.theme)
        // Applying both stores the theme and changes the process-wide night mode, so Auto means
        // follow the system.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        assertEquals("updated", ShadowToast.getTextOfLatestToast())

        // Round trip: a new start applies and shows the stored theme.
        menu = startMenu()
        menu.drawer(R.id.nav_setting)
        assertEquals("Auto", menu.findViewById<Spinner>(R.id.spnrTheme).selectedItem)
        menu.findViewById<Spinner>(R.id.spnrTheme).setSelection(0)
        menu.tap(R.id.applyAndSave)
        assertEquals(Theme.DARK, prefs.theme)
        // Dark maps to MODE_NIGHT_YES.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun disclaimerShowsVersionAndOpensLinksAndPdfs() {
        // There is no GDPR/de folder: German falls back to the English PDFs.
        for (language in listOf("en", "de")) {
            // The version, website and mail checks run only for "en"; the PDF checks run for both
            // languages.
            RuntimeEnvironment.setQualifiers(language)
            val menu = startMenu()
            menu.drawer(R.id.nav_disclaimer)
            if (language == "en") {
                assertEquals("Version 2.0.3", menu.findViewById<TextView>(R.id.tvAppVersion).text.toString())
                menu.tap(R.id.tvWebsite)
                menu.started().assertView("http://apps.developer.example/")
                menu.tap(R.id.tvEmail)
                // The mail intent is wrapped in a chooser and read from its EXTRA_INTENT.
                val mail = menu.started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                assertEquals(Intent.ACTION_SENDTO, mail.action)
                assertEquals("mailto:support@developer.example", mail.dataString)
            }
            // Both languages expect the same en asset path, because there is no de folder.
            for ((link, asset) in listOf(R.id.tvTermsOfUse to "GDPR/en/Terms and Conditions.pdf", R.id.tvPrivacyPolicy to "GDPR/en/GDPR.pdf")) {
                menu.tap(link)
                val intent = menu.started()
                assertEquals(PdfViewer::class.java.name, intent.component?.className)
                assertEquals(asset, intent.getStringExtra(PdfViewer.ASSET_PATH))
                val viewer = start(PdfViewer::class.java, intent)
                val pages = (viewer.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
                // A first page with a positive intrinsic width shows the PDF was actually rendered
                // into an image.
                assertTrue((pages.getChildAt(0) as ImageView).drawable.intrinsicWidth > 0)
            }
        }
    }

    @Test
    fun eachOtherProductOpensItsStorePage() {
        val menu = startMenu()
        menu.drawer(R.id.nav_other_product)
        // Products 1 to 12 each have a name view and an image view, looked up by name; both must
        // open the store page whose package ends in n.
        for (n in 1..12) for (view in listOf("txt${n}ProductName", "img${n}Product")) {
            menu.tap(app.resources.getIdentifier(view, "id", app.packageName))
            menu.started().assertView("market://details?id=com.cydavo.app$n")
        }
    }

    @Test
    fun shareSendsStoreLinkThroughChooser() {
        val menu = startMenu()
        menu.drawer(R.id.nav_share)
        menu.tap(R.id.btnShare)
        val chooser = menu.started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the SEND intent, whose text must contain the store link.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id=com.cydavo.car"))
    }

    @Test
    fun drawerActionsOpenStoreUrlsAndPurchaseList() {
        val menu = startMenu()
        menu.drawer(R.id.nav_rate)
        menu.started().assertView("market://details?id=com.cydavo.car")
        menu.drawer(R.id.nav_website)
        menu.started().assertView("http://apps.developer.example/")
        menu.drawer(R.id.nav_bitcoin_app)
        menu.started().assertView("http://apps.developer.example/bitcoin")

        menu.drawer(R.id.nav_cart)
        val intent = menu.started()
        assertEquals(InAppPurchaseList::class.java.name, intent.component?.className)
        val cart = start(InAppPurchaseList::class.java, intent)
        // The purchase list's content view is the ListView itself.
        val list = cart.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        assertEquals(listOf("Full access", "Remove ads", "Unlock the trade calculator"),
            (0 until list.adapter.count).map { list.adapter.getItem(it) })
        for (position in 0..2) {
            list.performItemClick(null, position, 0)
            // No purchase completes in the test, so each item must end with this toast.
            assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "Purchase not completed" })
            // Clearing the toasts lets the next wait see a new one, not the toast from the
            // previous item.
            ShadowToast.reset()
        }
        // No failed purchase may set any of the paid flags.
        assertFalse(prefs.isPaid || prefs.removeAds || prefs.unlockTrade)
    }

    @Test
    fun getFaqAnswersTheEntriesWithThatId() {
        // The view model is built directly from the factory, with no activity.
        val model = ViewModelProvider.AndroidViewModelFactory.getInstance(app).create(CurrencyViewModel::class.java)
        val prices = model.getFaq("prices")
        assertTrue(idleUntil { prices.value != null })
        assertEquals(listOf("Where do the prices come from?", "How do I refresh the prices?"), prices.value!!.map { it.title })
        val none = model.getFaq("nothing")
        assertTrue(idleUntil { none.value != null })
        // An unknown id gives an empty list, not null, once the query has finished.
        assertTrue(none.value!!.isEmpty())
    }
}
