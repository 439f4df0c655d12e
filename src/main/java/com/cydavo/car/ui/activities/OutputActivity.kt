/*
 * Shows the result of one trade calculation. The TradeData passed in the launching intent chooses
 * either the fixed-fee or the percentage calculation in an activity-scoped CalculationsViewModel,
 * and a tab bar over two FixedOutPutDetailsFragment pages presents the output. Fragments call back
 * through ActionListener to have a view rendered into a PDF that is then shared, or to start the
 * trade-unlock purchase. Billing callbacks map owned and bought product IDs onto the same
 * preference flags as the main menu.
 */
package com.cydavo.car.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.google.android.gms.ads.AdRequest
import com.hendrix.pdfmyxml.PdfDocument
import com.cydavo.car.R
import com.cydavo.car.databinding.ActivityOutputBinding
import com.cydavo.car.helper.generatePdfFileName
import com.cydavo.car.helper.getBitmapFromView
import com.cydavo.car.helper.shareFile
import com.cydavo.car.helper.showMessege
import com.cydavo.car.model.TradeData
import com.cydavo.car.ui.adapter.FragmentPagerAdapter
import com.cydavo.car.ui.stockdetails.FixedOutPutDetailsFragment
import com.cydavo.car.viewmodel.CalculationsViewModel
import java.io.File

class OutputActivity : BaseActivity(), FixedOutPutDetailsFragment.ActionListener,
    BillingProcessor.IBillingHandler {


    lateinit var binding: ActivityOutputBinding
    var tradeData: TradeData? = null
    var bp: BillingProcessor? = null
    var viewModel: CalculationsViewModel? = null
    var pagerAdapter: FragmentPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOutputBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The cast is to a nullable type, so a missing extra gives null and no calculation starts.
        // The key is the same TRADE_DATA constant that start() writes.
        tradeData =
            intent.getSerializableExtra(TRADE_DATA) as TradeData?
        viewModel = ViewModelProvider(this).get(CalculationsViewModel::class.java)
        tradeData?.let {
            // A fixedFee of true selects startFixedCalculation, and false selects
            // startPercentCalculation.
            if (it.fixedFee) viewModel?.startFixedCalculation(it) else viewModel?.startPercentCalculation(
                it
            )
        }

        setUpViewPager()
        setupWithAdmob()
        startBillingProcess()
    }

    private fun setupWithAdmob() {
        AdRequest.Builder().build()
    }

    /**
     * There are two pages: the first is built through newInstance(false), the second with the
     * no-argument constructor. Tab titles follow the order of the addFragment calls.
     */
    fun setUpViewPager() {
        val fragmentManager = supportFragmentManager
        pagerAdapter = FragmentPagerAdapter(fragmentManager)
        pagerAdapter?.addFragment(FixedOutPutDetailsFragment.newInstance(false), getString(R.string.output))
        pagerAdapter?.addFragment(FixedOutPutDetailsFragment(), getString(R.string.output_details))
        binding.viewPager.adapter = pagerAdapter
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        binding.viewPager.offscreenPageLimit = 2
        binding.tabs.setupWithViewPager(binding.viewPager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow enabled in onCreate simply finishes this activity.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * The PDF holds one page drawn from the view's bitmap at the view's own width and height. If
     * no bitmap can be taken, only a message is shown.
     */
    override fun generatePdf(view: View) {
        val bitmap = view.getBitmapFromView()
        if (bitmap == null) {
            showMessege("Unable to generate pdf file")
        } else {
            val mPdfDoc = PdfDocument(this)
            mPdfDoc.addPage(bitmap)
            mPdfDoc.setRenderWidth(view.width)
            mPdfDoc.setRenderHeight(view.height)
            mPdfDoc.setOrientation(PdfDocument.A4_MODE.PORTRAIT)
            mPdfDoc.setProgressTitle(R.string.gen_please_wait)
            mPdfDoc.setProgressMessage(R.string.gen_pdf_file)
            // Files go to the app-specific external files directory, which the platform may return
            // as null when shared storage is unavailable.
            mPdfDoc.setSaveDirectory(this.getExternalFilesDir(null))
            mPdfDoc.setFileName(generatePdfFileName())
            mPdfDoc.setInflateOnMainThread(false)

            mPdfDoc.setListener(object : PdfDocument.Callback {
                override fun onComplete(file: File?) {
                    // A null file on completion is ignored; otherwise the file is handed to
                    // shareFile.
                    file?.let {
                        this@OutputActivity.shareFile(it)
                    }
                }

                override fun onError(e: java.lang.Exception?) {
                    showMessege("Unable to generate pdf file")
                }
            })
            mPdfDoc.createPdf(this)
        }
    }

    override fun removeRewardAds() {
        bp?.purchase(this, "com.cydavo.crypto.converter.full.version")
    }

    private fun startBillingProcess() {
        val licenseKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY"
        bp = BillingProcessor(this, licenseKey, this)
    }

    /**
     * Each owned ID sets its flag, unknown IDs are ignored, and no flag is cleared.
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
                else -> {

                }
            }
        }

    }

    /**
     * Sets the flag for a fresh purchase; the activity is not recreated here.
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
            else -> {

            }
        }
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {

    }

    override fun onPurchaseHistoryRestored() {

    }

    companion object {
        const val TRADE_DATA = "TRADE_DATA"
        /**
         * Passes TradeData as a Serializable extra under TRADE_DATA, which onCreate reads back.
         */
        fun start(context: Context, tradeData: TradeData) {
            val starter = Intent(context, OutputActivity::class.java)
                .putExtra(TRADE_DATA, tradeData)
            context.startActivity(starter)
        }
    }
}
