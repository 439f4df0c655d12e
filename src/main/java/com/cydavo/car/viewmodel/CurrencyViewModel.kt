/*
 * Exposes currency, selected-currency, price and FAQ data to the UI by forwarding every call
 * unchanged to the shared CurrencyRepo instance, so observers see whatever LiveData the repository
 * returns.
 */
package com.cydavo.car.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cydavo.car.model.Faq
import com.cydavo.car.model.ResponseCode
import com.cydavo.car.repo.CurrencyRepo
import com.cydavo.car.room.entries.Currency
import com.cydavo.car.room.entries.Price

class CurrencyViewModel(context: Application) : AndroidViewModel(context) {

    private val currencyRepo: CurrencyRepo

    /**
     * The repository is fetched once per view model, using the Application context rather than an
     * activity.
     */
    init {
        currencyRepo = CurrencyRepo.getInstance(context)
    }

    fun getAllCurrencies(): MutableLiveData<List<Currency>> = currencyRepo.getAllCurrenciesAsync()

    fun getSelectedCurrencies(): LiveData<List<Currency>> {
        return currencyRepo.getSelectedCurrencies()
    }

    fun updatePricesData(): MutableLiveData<ResponseCode> {
        return currencyRepo.updatePricesData()
    }

    fun getAllPrices(): LiveData<List<Price>> {
        return currencyRepo.getAllPrices()
    }

    fun insertSelectedCurrency(currency: Currency) = currencyRepo.insertSelectedCurrency(currency)

    fun removeSelectedCurrency(id: String) = currencyRepo.removeSelectedCurrency(id)

    /**
     * A null list is passed on to the repository as is, with no check here.
     */
    fun updateSortOrder(items: ArrayList<Currency>?) = currencyRepo.updateSortOrder(items)

    fun getFaq(id: String): MutableLiveData<List<Faq>> = currencyRepo.getFaq(id)
}
