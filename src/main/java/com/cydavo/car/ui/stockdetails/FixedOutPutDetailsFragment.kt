/*
 * Shows a fixed stock calculation from a shared view model and gates PDF export behind a rewarded
 * ad unless preferences mark trade as unlocked. onCreate reads the DETAILED argument, which picks
 * the layout. onViewCreated binds the view model, fills the text fields from its observed
 * calculation and wires the generate button. While locked, an ad is loaded up front, and tapping
 * generate shows it. The earn callback sets rewarded, and dismissal reloads the next ad and
 * exports only if rewarded was set. Export and unlock requests go to the attached host through
 * ActionListener.
 */
package com.cydavo.car.ui.stockdetails

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.currencyc.app.base.BaseFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.cydavo.car.R
import com.cydavo.car.model.FixedCalculation
import com.cydavo.car.viewmodel.CalculationsViewModel

class FixedOutPutDetailsFragment : BaseFragment() {

    /**
     * Obtained from base's ViewModelStore rather than this fragment's, so every user of that same
     * owner shares this instance and its calculations.
     */
    var viewModel: CalculationsViewModel? = null
    var listner: ActionListener? = null
    var rewardedAd: RewardedAd? = null
    /**
     * Reset to false on each show and set true only by the earn callback, so dismissal can tell a
     * watched ad from a skipped one.
     */
    var rewarded = false
    private var detailed: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If there are no arguments, the default true stays. If there are arguments without
            // the key, getBoolean yields false.
            detailed = it.getBoolean(DETAILED)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        if (detailed)
            /**
             * The two layouts need not hold the same views, so every lookup below uses a nullable
             * findViewById and skips missing views.
             */
            inflater.inflate(R.layout.fragment_fixed_out_put_details, container, false)
        else inflater.inflate(R.layout.fragment_fixed_out_put, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(base as ViewModelStoreOwner).get(CalculationsViewModel::class.java)
        loadCalculations()

        view.findViewById<View?>(R.id.btnGenerate)?.setOnClickListener {
            if (preferenceManager.unlockTrade)
                generatePdf()
            else
                showRewardAd()
        }
        // The ad is loaded only while locked. The generate button is enabled once it arrives.
        if (!preferenceManager.unlockTrade)
            prepareRewardAd()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so an unlock granted while away switches the buttons
        // to export mode here.
        if (preferenceManager.unlockTrade) {
            view?.findViewById<View?>(R.id.btnUnLock)?.isEnabled = false
            view?.findViewById<View?>(R.id.btnGenerate)?.isEnabled = true
            view?.findViewById<TextView>(R.id.btnGenerate)?.text = getString(R.string.export_pdf)
        }else{
            view?.findViewById<View?>(R.id.btnUnLock)?.setOnClickListener {
                // The unlock button only forwards to the host. It does nothing if the host does
                // not implement ActionListener.
                listner?.removeRewardAds()
            }
        }
    }

    private fun loadCalculations() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. Null
        // values are ignored.
        viewModel?.fixedCalculations?.observe(viewLifecycleOwner, {
            it?.let { fillView(it) }
        })
    }

    private fun fillView(it: FixedCalculation) {
        // Each field is written only if it exists in the inflated layout. The other fields below
        // follow the same pattern.
        view?.findViewById<TextView?>(R.id.etQuantityToBuy).apply {
            this?.text = it.getQuantityStock().toString()
        }
        view?.findViewById<TextView?>(R.id.etStockBuyPrice).apply {
            this?.text = it.getStockBuyPrice().toString()
        }
        view?.findViewById<TextView?>(R.id.etStockSellPrice).apply {
            this?.text = it.getStockSellPrice().toString()
        }
        view?.findViewById<TextView?>(R.id.etStopLossPrice).apply {
            this?.text = it.getStockLossLimit().toString()
        }

        view?.findViewById<TextView?>(R.id.etInvestedMoney).apply {
            this?.text = it.getInvestedCapital().toString()
        }
        view?.findViewById<TextView?>(R.id.etInvestedBudget).apply {
            this?.text = it.getInvestedBudget().toString()
        }
        view?.findViewById<TextView?>(R.id.etQuantityToBuy).apply {
            this?.text = it.getQuantityStock().toString()
        }
        view?.findViewById<TextView?>(R.id.etEffectiveProfit).apply {
            this?.text = it.getEffectedProfit().toString()
        }
        view?.findViewById<TextView?>(R.id.etPercentageIncrease).apply {
            this?.text = it.getPercentIncrease().toString()
        }

        view?.findViewById<TextView?>(R.id.etBuyingFee).apply {
            this?.text = it.getBuyingFee().toString()
        }
        view?.findViewById<TextView?>(R.id.etSellingFee).apply {
            this?.text = it.getSellingFee().toString()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves listner null when the host does not implement ActionListener, which
        // turns export and unlock into no-ops.
        listner = context as? ActionListener
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        listner = activity as? ActionListener
    }

    override fun onDetach() {
        super.onDetach()
        listner = null
    }

    interface ActionListener {
        fun generatePdf(view: View)
        fun removeRewardAds()
    }

    companion object {
        const val DETAILED = "DETAILED"

        @JvmStatic
        fun newInstance(detailed: Boolean = true) =
            FixedOutPutDetailsFragment().apply {
                arguments = Bundle().apply {
                    // Stored as a Serializable Boolean, and read back with getBoolean in onCreate.
                    putSerializable(DETAILED, detailed)
                }
            }
    }

    fun prepareRewardAd() {
        RewardedAd.load(
            base,
            getString(R.string.rewarded_ad_id),
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    super.onAdLoaded(ad)
                    rewardedAd = ad
                    // The callback must be attached before show so that dismissal triggers the
                    // reload and the export.
                    rewardedAd?.fullScreenContentCallback = fullScreenContentCallback
                    view?.findViewById<View?>(R.id.btnGenerate)?.isEnabled = true
                }
            }
        )
    }

    // Once a rewarded ad is closed after the reward was earned, load the next ad and export the PDF
    val fullScreenContentCallback: FullScreenContentCallback =
        object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                // Export only after the reward was earned. The next ad is loaded either way because
                // a RewardedAd can be shown only once.
                prepareRewardAd()
                if (rewarded) {
                    generatePdf()
                }
                super.onAdDismissedFullScreenContent()
            }
        }

    private fun showRewardAd() {
        rewarded = false
        // If no ad has loaded yet, rewardedAd is null and the tap does nothing. The lambda runs
        // only when the user earns the reward.
        this.rewardedAd?.show(base) {
            rewarded = true
        }
    }

    fun generatePdf() {
        // The whole root view is handed to the host for rendering. Nothing happens if the layout
        // lacks root or no listener is attached.
        view?.findViewById<View?>(R.id.root)?.let { listner?.generatePdf(it) }

    }
}
