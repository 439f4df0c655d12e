/*
 * Shows a calculator that converts between an amount of a chosen crypto currency and its fiat
 * value, with a stats panel for the same currency. onViewCreated binds the views, wires the
 * keypad, then gets the view model and observes the currency list (which fills the spinner) and
 * the price list (which refreshes the fields). Chips and the spinner change the selected currency,
 * and each spinner selection also asks for a price update. Keypad presses edit whichever field
 * holds focus, and convertCurrency then rewrites the opposite field using currentBitCoinPrice,
 * which both paths share.
 */
package com.cydavo.car.ui.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.currencyc.app.base.BaseFragment
import com.cydavo.car.R
import com.cydavo.car.databinding.FragmentConvertBinding
import com.cydavo.car.helper.bigDecimal
import com.cydavo.car.helper.get10_2
import com.cydavo.car.helper.get10_3
import com.cydavo.car.helper.getDecimalSymbol
import com.cydavo.car.helper.removeTrailingZero
import com.cydavo.car.helper.removeTrailingZeroWithCap
import com.cydavo.car.helper.setFormate
import com.cydavo.car.helper.showMessege
import com.cydavo.car.helper.showProgressDialog
import com.cydavo.car.helper.txt
import com.cydavo.car.model.ResponseCode
import com.cydavo.car.room.entries.Currency
import com.cydavo.car.room.entries.Price
import com.cydavo.car.ui.adapter.CustomDropDownAdapter
import com.cydavo.car.viewmodel.CurrencyViewModel
import java.math.BigDecimal
import java.math.RoundingMode

// the fragment initialization parameters
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ConvertFragment : BaseFragment(), View.OnClickListener {
    lateinit var binder: FragmentConvertBinding
    var currencyViewModel: CurrencyViewModel? = null
    /**
     * Read in onCreate; its id chooses the spinner entry shown first once the currency list
     * arrives.
     */
    lateinit var currency: Currency
    var allCurrencies: List<Currency>? = null
    var listPrices: List<Price>? = null
    /**
     * Last price of the selected currency and the rate for every conversion; while it is zero, the
     * crypto-to-fiat direction leaves the fiat field empty.
     */
    var currentBitCoinPrice: BigDecimal = BigDecimal(0.00)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_convert, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs the arguments bundle to carry a serialized Currency under "CURRENCY"; the cast
        // runs before any view exists.
        currency = arguments?.getSerializable("CURRENCY") as Currency
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = FragmentConvertBinding.bind(view)
        setRaise()
        // Must be assigned before setSpinner and observeLatestPrices, because both reach the view
        // model through a safe call and would observe nothing while it is null.
        currencyViewModel = ViewModelProvider(this).get(CurrencyViewModel::class.java)
        setSpinner()
        observeLatestPrices()
        setChipSelection()
        setTabSelection()

    }

    private fun setTabSelection() {
        // Switches between the calculator and stats panels; any checked id other than the
        // calculator chip shows stats.
        binder.chipGroupCurrentTab.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.chipCalculator) {
                binder.viewCalculator.visibility = View.VISIBLE
                binder.viewStats.visibility = View.GONE
            } else {
                binder.viewStats.visibility = View.VISIBLE
                binder.viewCalculator.visibility = View.GONE
            }
        }
    }

    private fun setCustomSelector(currencyCode: String) {
        // -1 when the code is not in the list
        allCurrencies?.indexOfFirst { it.id == currencyCode }?.let {
            binder.spnrCrypto.setSelection(it)
        }
    }

    private fun setChipSelection() {
        binder.chipBTC.setOnClickListener(chipListner)
        binder.chipETH.setOnClickListener(chipListner)
        binder.chipLTC.setOnClickListener(chipListner)
        binder.chipDASH.setOnClickListener(chipListner)
        binder.chipEOS.setOnClickListener(chipListner)
        binder.chipXRP.setOnClickListener(chipListner)
        binder.chipLINK.setOnClickListener(chipListner)
        binder.chipXMR.setOnClickListener(chipListner)
    }



    /**
     * Maps each chip to a currency code and moves the spinner there; once setSpinnerListner has
     * run, that selection also triggers the update and refresh path.
     */
    val chipListner : View.OnClickListener = View.OnClickListener {
        when(it?.id){
            R.id.chipBTC -> setCustomSelector("BTC")
            R.id.chipETH -> setCustomSelector("ETH")
            R.id.chipLTC -> setCustomSelector("LTC")
            R.id.chipDASH -> setCustomSelector("DASH")
            R.id.chipEOS -> setCustomSelector("EOS")
            R.id.chipXRP -> setCustomSelector("XRP")
            R.id.chipLINK -> setCustomSelector("LINK")
            R.id.chipXMR -> setCustomSelector("XMR")
            else->{

            }
        }

    }

    private fun updatePrices() {
        // The dialog closes on the first result of the update; only the updated and no-internet
        // codes show a message, and other codes just close it.
        val hud = (base as Activity).showProgressDialog("Updating Prices")
        currencyViewModel?.updatePricesData()?.observe(this.viewLifecycleOwner) {
            hud.dismiss()
            if (it == ResponseCode._DATA_UPDATED) {
                (base as Context).showMessege("prices updated")
            }
            if (it == ResponseCode._NO_INTERNET_ACCESS) {
                (base as Context).showMessege("unable to upate prices")
            }
        }
    }

    private fun observeLatestPrices() {

        // Each new price list replaces listPrices and refreshes the fields for the current spinner
        // entry.
        currencyViewModel?.getAllPrices()?.observe(viewLifecycleOwner) {
            listPrices = it
            upateSpinner()
        }

    }


    private fun upateSpinner() {
        // The spinner and allCurrencies share positions, because the adapter is built from the
        // same list.
        val selectedCurry = allCurrencies?.get(binder.spnrCrypto.selectedItemPosition)
        // Prices are matched on specialId, not on the currency id; with no matching price the
        // fields keep their old values.
        if (selectedCurry != null) listPrices?.find() { it.id == selectedCurry.specialId }?.let {

            currentBitCoinPrice = BigDecimal(it.last)
            binder.etBTCCurrent.setText(
                it.last.removeTrailingZeroWithCap()
            )
            binder.etBTCCurrent.setFormate()
            fillOutStats(selectedCurry.displayName, it)
            // Recomputes the fiat field from the crypto amount already entered, now at the new
            // price.
            convertCurrency(true)
        }
        selectedCurry?.let {
            updateBottomView(it)
        }
    }

    private fun updateBottomView(it: Currency) {
    }

    private fun fillOutStats(curryName: String, price: Price) {
        // Shown as "bid/ask", and the next line as "low/high".
        binder.tvBuySell.text = price.highestBid.removeTrailingZeroWithCap() + "/" + price.lowestAsk.removeTrailingZeroWithCap()
        binder.tvLowHigh.text = price.low24hr.removeTrailingZeroWithCap() + "/" + price.high24hr.removeTrailingZeroWithCap()
        binder.tvVolume.text = price.quoteVolume.toString()
        binder.tvCurName.text = curryName
        binder.tvCurValue.text = price.last.removeTrailingZeroWithCap()
        binder.tvChange.text = price.percentChange.removeTrailingZeroWithCap()
    }

    private fun setSpinner() {
        currencyViewModel?.getAllCurrencies()?.observe(viewLifecycleOwner){
            allCurrencies = it
            if (it != null) {
                // Rebuilt on every emission of the currency list; the selection listener is
                // attached only after the initial selection is set.
                val myAdapter = CustomDropDownAdapter(base as Context, it)
                binder.spnrCrypto.adapter = myAdapter
                setCustomSelector(currency.id)
                setSpinnerListner()
            }
        }
    }

     fun setSpinnerListner() {

        binder.spnrCrypto.onItemSelectedListener = (object :
            AdapterView.OnItemSelectedListener {
            // Asks for fresh prices and at once refreshes from the list already held; when the
            // update arrives, the prices observer refreshes a second time.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                updatePrices()
                upateSpinner()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
    }

    private fun setRaise() {
        binder.tenRaise3.text = get10_3()
        binder.tenRaise2.text = get10_2()
        // TYPE_NULL keeps the soft keyboard from editing these fields, so input comes only from
        // the keypad views in the layout.
        binder.etBTCCurrent.inputType = InputType.TYPE_NULL
        binder.etBTC.inputType = InputType.TYPE_NULL
        binder.etCurrency.inputType = InputType.TYPE_NULL
        binder.tvDot.text = getDecimalSymbol().toString()
        // Touching either amount field brings the calculator panel forward.
        binder.etBTC.setOnTouchListener(View.OnTouchListener { v, event ->
            binder.chipCalculator.isChecked = true
            // not consumed, so the field still gets the touch
            false
        })
        binder.etCurrency.setOnTouchListener(View.OnTouchListener { v, event ->
            binder.chipCalculator.isChecked = true
            // not consumed, so the field still gets the touch
            false
        })
        setUpKeyListeners()
    }

    private fun setUpKeyListeners() {
        binder.tv0.setOnClickListener(this)
        binder.tvDot.setOnClickListener(this)
        binder.tenRaise2.setOnClickListener(this)
        binder.tv1.setOnClickListener(this)
        binder.tv2.setOnClickListener(this)
        binder.tv3.setOnClickListener(this)
        binder.tenRaise3.setOnClickListener(this)
        binder.tv4.setOnClickListener(this)
        binder.tv5.setOnClickListener(this)
        binder.tv6.setOnClickListener(this)
        binder.tvClear.setOnClickListener(this)
        binder.tv7.setOnClickListener(this)
        binder.tv8.setOnClickListener(this)
        binder.tv9.setOnClickListener(this)
        binder.tvBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        try {
            // Every key acts on the field whose container has focus, not on the key's own view.
            val et: EditText = getCurrentFocus()
            val curText: String = et.txt()
            when (v?.id) {
                R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4,
                R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9,
                R.id.tvDot -> {
                    val input = (v as TextView).text
                    // only one decimal separator allowed
                    try {
                        // The inner catch only swallows failures of this check, so a digit is
                        // still appended if it throws.
                        if (curText.contains(input) && input == getDecimalSymbol().toString()) return
                    } catch (e: Exception) {
                    }
                    val nValue = "" + et.text + input
                    et.setText(nValue)
                }
                R.id.tvBack -> {
                    // With empty text this throws; the outer catch then skips the conversion and
                    // leaves every field unchanged.
                    val newStr = curText.substring(0, curText.length - 1)
                    et.setText(newStr)
                }
                R.id.tvClear -> {
                    et.setText("")
                }
                R.id.tenRaise3 -> {
                    val num = et.bigDecimal()
                    // Dividing by 1000 always ends in a finite decimal, so divide without a scale
                    // cannot fail, e.g. 5 becomes 0.005.
                    et.setText(num.divide(BigDecimal(1_000.00)).toString())
                }
                R.id.tenRaise2 -> {
                    val num = et.bigDecimal()
                    et.setText(num.divide(BigDecimal(100.00)).toString())
                }
            }
            val etTopVal = binder.etBTCCurrent
            // The rate is read again from the top field, so a price typed by hand is used for the
            // conversion.
            currentBitCoinPrice = etTopVal.bigDecimal()
            // An edit to the crypto amount or to the price recomputes the fiat field; an edit to
            // the fiat field recomputes the crypto amount.
            convertCurrency(et.id == R.id.etBTC || et.id == R.id.etBTCCurrent)
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * For crypto to fiat it multiplies the amount by the price, e.g. 0.5 at 20000 gives 10000; for
     * fiat to crypto it divides by the price.
     */
    private fun convertCurrency(isBitCoin: Boolean) {
        try {
            if (isBitCoin) {
                val num = binder.etBTC.bigDecimal()
                // A zero amount or zero price clears the fiat field instead of showing 0.
                if (num.compareTo(BigDecimal.ZERO) == 0 || currentBitCoinPrice.compareTo(BigDecimal.ZERO) == 0) {
                    binder.etCurrency.setText("")
                } else {
                    val newVal = currentBitCoinPrice.multiply(num)
                    binder.etCurrency.setText(
                        newVal.toString().removeTrailingZero()
                    )
                }
            } else {
                var num = binder.etCurrency.bigDecimal()
                if (num.compareTo(BigDecimal.ZERO) == 0) {
                    binder.etBTC.setText("")
                } else {
                    // Kept to 8 decimals with HALF_UP, e.g. 100 at 30000 gives 0.00333333; with a
                    // zero price this throws, the error is logged and the crypto field keeps its
                    // old text.
                    num = num.divide(currentBitCoinPrice, 8, RoundingMode.HALF_UP)
                    binder.etBTC.setText(
                        num.stripTrailingZeros().toPlainString()
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("df", e.localizedMessage)
        }
        // Runs whether or not the conversion succeeded, so all three fields are formatted again
        // after each change.
        binder.etBTCCurrent.setFormate()
        binder.etBTC.setFormate()
        binder.etCurrency.setFormate()
    }

    fun getCurrentFocus(): EditText {
        // focusedChild is the direct child of the root that holds focus; when nothing has focus it
        // is null, and the exception this causes in onClick is caught there.
        val focusedLayout = binder.root.focusedChild
        // Only the two container ids are checked, so focus anywhere else sends input to the fiat
        // field.
        return when(focusedLayout.id) {
            R.id.btcCurrent -> binder.etBTCCurrent
            R.id.btc -> binder.etBTC
            else -> binder.etCurrency
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ConvertFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ConvertFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
