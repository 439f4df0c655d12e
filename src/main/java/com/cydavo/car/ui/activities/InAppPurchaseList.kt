/*
 * A plain list of the products on sale; tapping a row starts a purchase through BillingProcessor,
 * and this activity, as the billing handler, receives the outcome. A completed purchase sets one
 * PreferenceManager flag chosen by product id. A billing error shows a short message.
 */
package com.cydavo.car.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.cydavo.car.helper.showMessege

/**
 * The products the app sells; a tap buys one through billing.
 */
class InAppPurchaseList : BaseActivity(), BillingProcessor.IBillingHandler {

    var bp: BillingProcessor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        bp = BillingProcessor(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY", this)
        val list = ListView(this)
        // Labels come from PRODUCTS in list order, so a tapped position indexes the same pair
        // below.
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, PRODUCTS.map { it.second })
        // The first element of each pair is the id sent to billing; the second is only shown.
        list.setOnItemClickListener { _, _, position, _ -> bp?.purchase(this, PRODUCTS[position].first) }
        setContentView(list)
    }

    override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
        // An id not listed here sets no flag but still shows the purchased message.
        when (productId) {
            "full_access" -> preferenceManager.isPaid = true
            "remove_ads" -> preferenceManager.removeAds = true
            "com.cydavo.crypto.converter.full.version" -> preferenceManager.unlockTrade = true
        }
        showMessege("Purchased")
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        showMessege("Purchase not completed")
    }

    override fun onBillingInitialized() {
    }

    override fun onPurchaseHistoryRestored() {
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        val PRODUCTS = listOf(
            "full_access" to "Full access",
            "remove_ads" to "Remove ads",
            "com.cydavo.crypto.converter.full.version" to "Unlock the trade calculator"
        )

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, InAppPurchaseList::class.java))
        }
    }
}
