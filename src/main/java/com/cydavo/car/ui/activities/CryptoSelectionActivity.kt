/*
 * A searchable list of all currencies in which each row toggles membership of the selected list.
 * Three LiveData streams from CurrencyViewModel feed one adapter separately: the full list, the
 * current selection and the prices. They arrive in whatever order they emit. A row tap goes back
 * through the view model as an insert or a removal.
 */
package com.cydavo.car.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cydavo.car.R
import com.cydavo.car.room.entries.Currency
import com.cydavo.car.ui.adapter.ToggleCurrencyAdapter
import com.cydavo.car.viewmodel.CurrencyViewModel

/**
 * Every known currency with its price; a tap adds it to or removes it from the home list.
 */
class CryptoSelectionActivity : BaseActivity() {

    lateinit var currencyViewModel: CurrencyViewModel
    lateinit var adapter: ToggleCurrencyAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crypto_selection)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        currencyViewModel = ViewModelProvider(this).get(CurrencyViewModel::class.java)

        adapter = ToggleCurrencyAdapter(this)
        adapter.listener = object : ToggleCurrencyAdapter.OnItemClickListener {
            // The add flag comes from the adapter; removal needs only the id, insertion the whole
            // Currency.
            override fun OnItemClicked(currency: Currency, add: Boolean) {
                if (add) currencyViewModel.insertSelectedCurrency(currency)
                else currencyViewModel.removeSelectedCurrency(currency.id)
            }
        }
        findViewById<RecyclerView>(R.id.rcCurrencies).adapter = adapter
        // Each edit of the search field reruns the adapter's filter with the full current text.
        findViewById<EditText>(R.id.etSearch).doOnTextChanged { text, _, _, _ -> adapter.filter.filter(text) }

        currencyViewModel.getAllCurrencies().observe(this) { adapter.submitList(it, true) }
        currencyViewModel.getSelectedCurrencies().observe(this) { adapter.addSelection(it) }
        currencyViewModel.getAllPrices().observe(this) { adapter.addPrices(it) }
    }

    /**
     * Up just finishes this activity, returning to whatever started it.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CryptoSelectionActivity::class.java))
        }
    }
}
