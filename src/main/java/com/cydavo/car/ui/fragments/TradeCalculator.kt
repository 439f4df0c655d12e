/*
 * Collects a trade's budget, buy price, wanted profit, fee and stop-loss inputs, checks that each
 * needed field was filled, and opens OutputActivity with the resulting TradeData. When the trade
 * feature is not unlocked in preferenceManager, results are gated behind a rewarded ad:
 * prepareRewardAd loads one and enables the calculate button, showRewardAd shows it, and the
 * dismiss callback opens results only if the reward was earned. tradeData and rewarded are the
 * state shared between the click handler and those ad callbacks. The unlock button hands off to
 * the host activity through RemoveRewardAdsListener, and onResume reflects the unlock once
 * preferenceManager records it.
 */
package com.cydavo.car.ui.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.currencyc.app.base.BaseFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.cydavo.car.R
import com.cydavo.car.databinding.FragmentTradeCalculatorBinding
import com.cydavo.car.helper.bd
import com.cydavo.car.helper.showMessege
import com.cydavo.car.model.TradeData
import com.cydavo.car.ui.activities.OutputActivity
import java.math.BigDecimal

class TradeCalculator : BaseFragment() {

    lateinit var binder: FragmentTradeCalculatorBinding
    /**
     * Rebuilt on each calculate press and read later by displayResults, which may run only after
     * an ad is dismissed.
     */
    var tradeData: TradeData? = null
    /**
     * Set true by the reward callback in showRewardAd and read when the ad is dismissed; reset
     * before each showing.
     */
    var rewarded = false
    /**
     * Holds the last loaded ad; while it is null, showRewardAd shows nothing.
     */
    var rewardedAd: RewardedAd? = null

    val fullScreenContentCallback: FullScreenContentCallback =
        object : FullScreenContentCallback() {
            // Called when the ad is dismissed.
            override fun onAdDismissedFullScreenContent() {
                // Results open only if the reward callback fired during this showing; closing the
                // ad early opens nothing. A RewardedAd shows only once, so the next one is loaded.
                prepareRewardAd()
                if (rewarded) displayResults()
                super.onAdDismissedFullScreenContent()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_trade_calculator, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = FragmentTradeCalculatorBinding.bind(view)


        // Only registers a listener, so the fee fields keep the layout's initial visibility until
        // the switch is toggled.
        handelFeeType()

        // Unlocked users never see ads, so no load happens and the calculate button is never
        // disabled here.
        if (!preferenceManager.unlockTrade)
            prepareRewardAd()

        binder.btnUnLock.setOnClickListener {
            // The fragment does not record the unlock itself; the host activity does, and onResume
            // checks preferenceManager afterwards.
            listener?.removeRewardAds()
        }

        binder.btnCalculate.setOnClickListener {
            startCalculations()
        }
    }

    override fun onResume() {
        super.onResume()
        // Covers returning after the unlock is recorded: re-enables calculate, which
        // prepareRewardAd may have left disabled, and disables the unlock button.
        if (preferenceManager.unlockTrade) {
            binder.btnUnLock.isEnabled = false
            binder.btnCalculate.text = getString(R.string.calculate)
            binder.btnCalculate.isEnabled = true
        }
    }

    private fun startCalculations() {
        // Failures are collected rather than returned early, so every empty field gets its marker
        // in one pass.
        var error = false

        tradeData = TradeData(
            budgetToInvest = binder.etInvestBudget.bd(),
            stockBuyPrice = binder.etStockBuyPrice.bd(),
            wantedProfit = binder.etWantedProfit.bd(),
            feePercentage = binder.etFeePercentage.bd(),
            feeValueBuy = binder.etFeeValueBuy.bd(),
            feeValueSell = binder.etFeeValueSell.bd(),
            stopLoss = binder.etStopLoss.bd(),
            fixedFee = !binder.switchPercentageFee.isChecked
        )

        tradeData?.let {
            // A value equal to -1 is treated as an empty field. Example: a blank budget and a
            // blank stop loss both get "*Required", and a single fix_errors message is shown.
            if (it.budgetToInvest.compareTo(BigDecimal(-1)) == 0) {
                binder.etInvestBudget.error = "*Required"
                error = true
            }
            if (it.stockBuyPrice.compareTo(BigDecimal(-1)) == 0) {
                binder.etStockBuyPrice.error = "*Required"
                error = true
            }
            if (it.wantedProfit.compareTo(BigDecimal(-1)) == 0) {
                binder.etWantedProfit.error = "*Required"
                error = true
            }
            // Only the fee fields of the selected mode are required: the percentage when fixedFee
            // is false, the buy and sell values when it is true.
            if (!it.fixedFee && it.feePercentage.compareTo(BigDecimal(-1)) == 0) {
                binder.etFeePercentage.error = "*Required"
                error = true
            }
            if (it.fixedFee && it.feeValueBuy.compareTo(BigDecimal(-1)) == 0) {
                binder.etFeeValueBuy.error = "*Required"
                error = true
            }
            if (it.fixedFee && it.feeValueSell.compareTo(BigDecimal(-1)) == 0) {
                binder.etFeeValueSell.error = "*Required"
                error = true
            }
            if (it.stopLoss.compareTo(BigDecimal(-1)) == 0) {
                binder.etStopLoss.error = "*Required"
                error = true
            }
            if (error) base?.showMessege(getString(R.string.fix_errors))
            else {
                // Unlocked users go straight to results; others must earn the ad reward, and the
                // results then open from onAdDismissedFullScreenContent.
                if (preferenceManager.unlockTrade) displayResults()
                else showRewardAd()
            }
        }
    }

    private fun handelFeeType() {
        binder.switchPercentageFee.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binder.etFeePercentage.visibility = View.VISIBLE
                binder.tvFeeValuePrecentage.visibility = View.VISIBLE

                binder.etFeeValueBuy.visibility = View.GONE
                binder.tvFeeValueBuy.visibility = View.GONE

                binder.etFeeValueSell.visibility = View.GONE
                binder.tvFeeValueSell.visibility = View.GONE
            } else {
                binder.etFeePercentage.visibility = View.GONE
                binder.tvFeeValuePrecentage.visibility = View.GONE

                binder.etFeeValueBuy.visibility = View.VISIBLE
                binder.tvFeeValueBuy.visibility = View.VISIBLE

                binder.etFeeValueSell.visibility = View.VISIBLE
                binder.tvFeeValueSell.visibility = View.VISIBLE
            }
        }
    }

    fun prepareRewardAd() {
        // Calculate stays disabled until an ad is stored, so a press cannot reach showRewardAd
        // with no ad; onAdLoaded re-enables it.
        binder.btnCalculate.isEnabled = false
        RewardedAd.load(
            base, getString(R.string.rewarded_ad_id),
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    super.onAdLoaded(rewardedAd)
                    this@TradeCalculator.rewardedAd = rewardedAd
                    // Attaching the callback here routes the ad's dismissal back to
                    // prepareRewardAd and displayResults.
                    this@TradeCalculator.rewardedAd?.fullScreenContentCallback =
                        fullScreenContentCallback
                    binder.btnCalculate.isEnabled = true
                }
            })
    }

    private fun showRewardAd() {
        // Cleared before each showing so a reward from an earlier ad cannot open results now.
        rewarded = false
        // The lambda is the earned-reward listener; dismissal is handled separately by
        // fullScreenContentCallback.
        rewardedAd?.show(base) {
            rewarded = true
        }
    }

    fun displayResults() {
        // Needs both a host and entered data; if either is null, nothing opens.
        base?.let { base->
            tradeData?.let {
                OutputActivity.start(base,it)
            }
        }
    }

   /**
    * Set in onAttach when the host implements the interface, otherwise null; cleared in onDetach
    * so the detached host is no longer referenced.
    */
   var listener: RemoveRewardAdsListener? = null
    interface RemoveRewardAdsListener {
        fun removeRewardAds()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? RemoveRewardAdsListener
    }

    /**
     * Sets the same listener as the Context overload, so the host is captured whichever overload
     * runs.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        listener = activity as? RemoveRewardAdsListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
