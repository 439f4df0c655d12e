/*
 * Hosts the app's main screen: a drawer whose items either switch the navigation graph's
 * destination or launch outside actions, with a toolbar title that follows the current
 * destination. It also owns an in-app billing connection that maps owned and newly bought product
 * IDs onto three preference flags. Fragments ask it to start purchases through the PaymentListener
 * and RemoveRewardAdsListener callbacks. onCreate must build the binding and navigation before
 * anything reads navController, and the default-currency setup is guarded by a preference flag.
 */
package com.cydavo.car.ui.activities

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.cydavo.car.R
import com.cydavo.car.databinding.ActivityMainMenuBinding
import com.cydavo.car.helper.acceptTerms
import com.cydavo.car.helper.fillDefaultCurrencies
import com.cydavo.car.helper.openBitcoinUrl
import com.cydavo.car.helper.openWebsite
import com.cydavo.car.helper.rateApp
import com.cydavo.car.helper.showMessege
import com.cydavo.car.ui.fragments.PercentageFragment
import com.cydavo.car.ui.fragments.TradeCalculator
import com.cydavo.car.viewmodel.CurrencyViewModel
import android.content.Intent

class MainMenu : BaseActivity(), PercentageFragment.PaymentListener, TradeCalculator.RemoveRewardAdsListener,
    BillingProcessor.IBillingHandler {
    private val TAG = "PaymentActivity"
    var bp: BillingProcessor? = null
    lateinit var navController: NavController
    lateinit var binding: ActivityMainMenuBinding
    lateinit var currencyViewModel: CurrencyViewModel

    /**
     * Order matters here: the binding has to exist before setContentView and before
     * setUpNavigation reads its views. The toolbar is installed as the action bar so that
     * onCreateOptionsMenu has a place to put the menu.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainMenuBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        setSupportActionBar(binding.appbar.toolbar)

        startBillingProcess()

        setUpNavigation()
        // The flag is written before the defaults are filled, so the fill runs only while the flag
        // still reads false.
        if (!preferenceManager.isDefaultCurrenciesAdded) {
            preferenceManager.isDefaultCurrenciesAdded = true
            fillDefaultCurrencies()
        }
        currencyViewModel = ViewModelProvider(this).get(CurrencyViewModel::class.java)
        // The view model is scoped to this activity, and the price refresh is requested on every
        // onCreate, including the one triggered by recreate().
        currencyViewModel.updatePricesData()

        acceptTerms()


    }

    override fun onResume() {
        super.onResume()

    }

    private fun startBillingProcess() {
        val licenseKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY"
        bp = BillingProcessor(this, licenseKey, this)
    }

    /**
     * Runs when the billing connection is ready. Each owned product ID turns on its matching flag
     * and unknown IDs are ignored. No flag is switched off here, so a product missing from the
     * list leaves an earlier true value as it is.
     */
    override fun onBillingInitialized() {
        bp!!.listOwnedProducts().forEach {
            when (it) {
                "full_access" -> {
                    preferenceManager.isPaid = true
                }
                "remove_ads" -> {
                    preferenceManager.removeAds = true
                }
                "com.cydavo.crypto.converter.full.version" -> {
                    preferenceManager.unlockTrade = true
                }
                else ->{

                }
            }
        }

    }

    /**
     * Applies the same ID-to-flag mapping as onBillingInitialized, but for a single fresh
     * purchase.
     */
    override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
        when (productId) {
            "full_access" -> {
                preferenceManager.isPaid = true
            }
            "remove_ads" -> {
                preferenceManager.removeAds = true
            }
            "com.cydavo.crypto.converter.full.version" -> {
                preferenceManager.unlockTrade = true
            }
            else ->{

            }
        }
        // Rebuilds the activity, so onCreate runs again and the screens are created anew after the
        // flag change.
        recreate()
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {

    }

    override fun onPurchaseHistoryRestored() {

    }

    companion object {
        /**
         * Opens this activity with no extras.
         */
        fun start(context: Activity) {
            val starter = Intent(context, MainMenu::class.java)
            context.startActivity(starter)
        }
    }

    private fun setUpNavigation() {
        navController = findNavController(R.id.nav_host_fragment)
        binding.appbar.drawerMenu.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }

        // Content items use pop-or-navigate: popBackStack(id, false) returns true only when that
        // destination is already on the back stack, and then everything above it is dropped.
        // Otherwise a new copy is pushed. For example, with home, calculator and percentage
        // stacked, picking calculator pops percentage, while picking settings pushes settings on
        // top.
        binding.navView.setNavigationItemSelectedListener { menuItem ->

            when (menuItem.itemId) {
                R.id.nav_bitcoin_app -> {
                    openBitcoinUrl()
                }
                R.id.nav_cart -> {
                    InAppPurchaseList.start(this)
                }
                R.id.nav_calculator -> {
                    if (!navController.popBackStack(R.id.nav_calculator, false))
                        navController.navigate(R.id.nav_calculator)
                }
                R.id.nav_percentage -> {
                    if (!navController.popBackStack(R.id.nav_percentage, false))
                        navController.navigate(R.id.nav_percentage)
                }
                R.id.nav_textual_percentage -> {
                    if (!navController.popBackStack(R.id.nav_textual_percentage, false))
                        navController.navigate(R.id.nav_textual_percentage)
                }
                R.id.nav_trade_calculator -> {
                    if (!navController.popBackStack(R.id.nav_trade_calculator, false))
                        navController.navigate(R.id.nav_trade_calculator)
                }
                R.id.nav_disclaimer -> {
                    if (!navController.popBackStack(R.id.nav_disclaimer, false))
                        navController.navigate(R.id.nav_disclaimer)
                }
                R.id.nav_home -> {
                    if (!navController.popBackStack(R.id.nav_home, false))
                        navController.navigate(R.id.nav_home)
                }
                R.id.nav_other_product -> {
                    if (!navController.popBackStack(R.id.nav_other_product, false))
                        navController.navigate(R.id.nav_other_product)
                }
                R.id.nav_rate -> {
                    rateApp()
                }
                R.id.nav_setting -> {
                    if (!navController.popBackStack(R.id.nav_setting, false))
                        navController.navigate(R.id.nav_setting)
                }
                R.id.nav_share -> {
                    if (!navController.popBackStack(R.id.nav_share, false))
                        navController.navigate(R.id.nav_share)
                }
                R.id.nav_website -> {
                    openWebsite()
                }

            }
            // The drawer closes after every item, including the ones that leave the app or open
            // another activity.
            binding.drawerLayout.closeDrawers()
            // Returning false means the tapped item is not shown as selected in the drawer.
            false
        }

        // Fires on each destination change, whether it comes from the drawer, the options menu or
        // back navigation, so the title follows the destination. A destination without a case
        // keeps the previous title.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            when (destination.id) {
                R.id.nav_calculator -> {
                    binding.appbar.tvTitle.text = getString(R.string.calculator)
                }
                R.id.nav_percentage -> {
                    binding.appbar.tvTitle.text = getString(R.string.percentage_calculator)
                }
                R.id.nav_textual_percentage -> {
                    binding.appbar.tvTitle.text = getString(R.string.textual_percentage)
                }
                R.id.nav_trade_calculator -> {
                    binding.appbar.tvTitle.text = getString(R.string.trade_calculator)
                }
                R.id.nav_convertor -> {
                    binding.appbar.tvTitle.text = getString(R.string.bitcoin_convertor)
                }
                R.id.nav_disclaimer -> {
                    binding.appbar.tvTitle.text = getString(R.string.disclaimer)
                }
                R.id.nav_home -> {
                    binding.appbar.tvTitle.text = getString(R.string.app_name)
                }
                R.id.nav_other_product -> {
                    binding.appbar.tvTitle.text = getString(R.string.other_product)
                }
                R.id.nav_setting -> {
                    binding.appbar.tvTitle.text = getString(R.string.settings)
                }
                R.id.nav_share -> {
                    binding.appbar.tvTitle.text = getString(R.string.share)
                }
                else -> {}
            }

            handleBottomBar(destination.id)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        this.menuInflater.inflate(R.menu.menu, menu)
        return true
    }


    /**
     * Only the home menu item is handled, with the same pop-or-navigate rule as the drawer. Every
     * item is still passed on to the superclass, and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.home -> {
                if (!navController.popBackStack(R.id.nav_home, false))
                    navController.navigate(R.id.nav_home)
            }
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called from a fragment through PaymentListener. The purchase flow is skipped when isPaid is
     * already set, and the safe call means nothing happens while bp is null.
     */
    override fun requestPaymment() {

        if (preferenceManager.isPaid) {
            showMessege("Already a premium member!")
        } else {
            bp?.purchase(this, "full_access")
        }

    }

    /**
     * Starts a purchase of the product that the handlers above map to unlockTrade.
     */
    override fun removeRewardAds() {
        bp?.purchase(this, "com.cydavo.crypto.converter.full.version")
    }

    fun handleBottomBar(itemId: Int) {
    }


}
