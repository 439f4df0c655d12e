/*
 * Shows the live price figures for one currency passed in as a serialized argument. newInstance
 * stores the currency in the arguments bundle, onCreate reads it back, and onViewCreated binds the
 * layout and gets the view model before observing the price list. Each emitted list is scanned for
 * the price whose id equals the currency's specialId, and when one is found its values fill the
 * text views. Every onResume also asks the view model to refresh prices, showing a progress dialog
 * until a response code arrives.
 */
package com.cydavo.car.ui.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.currencyc.app.base.BaseFragment
import com.cydavo.car.R
import com.cydavo.car.databinding.FragmentCurrencyDetailsBinding
import com.cydavo.car.helper.removeTrailingZeroWithCap
import com.cydavo.car.helper.showMessege
import com.cydavo.car.helper.showProgressDialog
import com.cydavo.car.model.ResponseCode
import com.cydavo.car.room.entries.Currency
import com.cydavo.car.room.entries.Price
import com.cydavo.car.viewmodel.CurrencyViewModel

/**
 * Bundle key shared by newInstance and onCreate; both must use it for the currency to make the
 * round trip.
 */
private const val ARG_PARAM1 = "param1"

class CurrencyDetailsFragment : BaseFragment() {
    /**
     * Null until onCreate reads the arguments; the price lookup dereferences it with !!, so the
     * fragment gets it by being created through newInstance.
     */
    private var currency: Currency? = null
    lateinit var binder: FragmentCurrencyDetailsBinding

    var currencyViewModel: CurrencyViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            currency = it.getSerializable(ARG_PARAM1) as Currency?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_currency_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = FragmentCurrencyDetailsBinding.bind(view)
        currencyViewModel = ViewModelProvider(this).get(CurrencyViewModel::class.java)

        loadPricesData()
    }

    private fun loadPricesData() {
        // The observer is tied to the view lifecycle, so it stops with the view and is attached
        // again each time onViewCreated runs.
        currencyViewModel?.getAllPrices()?.observe(viewLifecycleOwner) { prices ->
            var price: Price? = null
            if (prices != null) {
                // A linear search that stops at the first match; when the list is null or nothing
                // matches, price stays null and the views keep their previous text.
                for (p in prices) {
                    if (p.id == currency!!.specialId) {
                        price = p
                        break
                    }
                }
            }
            if (price != null) {
                fillOutStats(currency!!.displayName, price)
            }
        }

    }

    private fun fillOutStats(currencyName: String?, price: Price) {
        // Shows bid and ask as "bid/ask" and low and high as "low/high", each trimmed by
        // removeTrailingZeroWithCap, while volume uses plain toString.
        binder.tvBuySell.text = price.highestBid.removeTrailingZeroWithCap() + "/" + price.lowestAsk.removeTrailingZeroWithCap()
        binder.tvLowHigh.text = price.low24hr.removeTrailingZeroWithCap() + "/" + price.high24hr.removeTrailingZeroWithCap()
        binder.tvVolume.text = price.quoteVolume.toString()
        binder.tvCurName.setText(currencyName)
        binder.tvCurValue.text = price.last.removeTrailingZeroWithCap()
        binder.tvChange.text = price.percentChange.removeTrailingZeroWithCap()

    }

    override fun onResume() {
        super.onResume()
        // onResume comes after onViewCreated, so currencyViewModel and viewLifecycleOwner are
        // already set here.
        updatePrices()
    }


    private fun updatePrices() {
        // The dialog is dismissed on each emitted code; only _DATA_UPDATED and _NO_INTERNET_ACCESS
        // add a message, and any other code just closes the dialog.
        val hud = (getBase() as Activity).showProgressDialog("Updating Prices")

        currencyViewModel?.updatePricesData()?.observe(viewLifecycleOwner) { responseCode ->
            hud.dismiss()
            if (responseCode == ResponseCode._DATA_UPDATED) {
                (getBase() as Context).showMessege("prices updated")
            }
            if (responseCode == ResponseCode._NO_INTERNET_ACCESS) {
                (getBase() as Context).showMessege("unable to upate prices")
            }
        }
    }


    companion object {

        /**
         * Currency goes through the bundle as a Serializable, and because the fragment system
         * restores arguments on recreation, the currency survives it.
         */
        @JvmStatic
        fun newInstance(currency: Currency): CurrencyDetailsFragment {
            val fragment = CurrencyDetailsFragment()
            val args = Bundle()
            args.putSerializable(ARG_PARAM1, currency)
            fragment.arguments = args
            return fragment
        }
    }
}
