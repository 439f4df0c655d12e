/*
 * Keeps currency, price and FAQ data, joining a remote price endpoint, a local database and two
 * manager objects. updatePricesData enqueues a network call whose callback parses each key of the
 * returned JSON object into a Price, inserts it, then reports through progressUpdate and the
 * shared responseUpdate. The other reads and writes run as coroutines on Dispatchers.Default and
 * hand results back through LiveData with postValue. The constructor is private, so instances come
 * only from the companion's SingletonHolder.
 */
package com.cydavo.car.repo

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.LongSerializationPolicy
import com.cydavo.car.api.ApiClient
import com.cydavo.car.api.ApiInterface
import com.cydavo.car.helper.SingletonHolder
import com.cydavo.car.helper.connectedToInternet
import com.cydavo.car.model.Faq
import com.cydavo.car.model.ResponseCode
import com.cydavo.car.room.dao.CurrencyDao
import com.cydavo.car.room.dao.PriceDao
import com.cydavo.car.room.database.MyDb
import com.cydavo.car.room.entries.Currency
import com.cydavo.car.room.entries.Price
import com.cydavo.car.tools.CurrencyManager
import com.cydavo.car.tools.FaqManager

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CurrencyRepo private constructor(val context: Context) : CoroutineScope {

    override val coroutineContext: CoroutineContext get() = Dispatchers.Default

    /**
     * True from the moment a fetch is enqueued until either callback finishes; updatePricesData
     * uses it to refuse a second fetch.
     */
    val progressUpdate: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * One object shared by all callers of updatePricesData, so every observer sees the latest
     * outcome.
     */
    private var responseUpdate: MutableLiveData<ResponseCode> = MutableLiveData(ResponseCode._IDLE)

    private val localCurrencyManager = CurrencyManager.getInstance(context)

    private val faqManager = FaqManager.getInstance(context)

    val apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)

    val gsonBuilder = GsonBuilder()

    internal val priceDao: PriceDao =
            MyDb.getInstance(context.applicationContext)!!.priceDao()

    internal val currencyDao: CurrencyDao =
            MyDb.getInstance(context.applicationContext)!!.currencyDao()

    val gson: Gson

    init {
        // Adapters must be registered before create(); the built Gson does not see later changes
        // to the builder.
        gsonBuilder.registerTypeAdapter(CurrencyTypeToken().type, CurrencyTypeAdapter())
        gsonBuilder.setLongSerializationPolicy(LongSerializationPolicy.STRING)
        gson = gsonBuilder.create()
    }

    val pricesUpdateResponse: Callback<JsonElement> = object : Callback<JsonElement> {

        override fun onFailure(call: Call<JsonElement>, t: Throwable) {
            // Clearing the flag lets the next updatePricesData call fetch again.
            progressUpdate.value = false
            responseUpdate.value = ResponseCode._NO_INTERNET_ACCESS
        }

        override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {

            launch {

                // An error status has no body; it and a body that is not an object store nothing
                // and are answered as a failed update.
                val jsonObject = response.body()?.takeIf { it.isJsonObject }?.asJsonObject

                val names: Set<String>? = jsonObject?.keySet()

                // An empty object inserts nothing yet still reports _DATA_UPDATED, since only a
                // null object reports a failure.
                if (names.isNullOrEmpty().not()) {
                    names?.forEach { key ->

                        try {
                            // Each key is stored with its own parsed Price; a key that fails to
                            // parse is skipped and the loop goes on with the rest.
                            val value = jsonObject.get(key)
                            val price = gson.fromJson(value, Price::class.java)
                            if (price != null) priceDao.insert(Price(key, price))

                        } catch (e: Exception) {

                        }
                    }
                }

                // Signalled once the inserts are done.
                progressUpdate.postValue(false)
                responseUpdate.postValue(if (jsonObject == null) ResponseCode._NO_INTERNET_ACCESS else ResponseCode._DATA_UPDATED)
            }
        }
    }

    //call this function to update all prices async
    fun updatePricesData(): MutableLiveData<ResponseCode> {
        //if already fetching don't call again
        if (progressUpdate.value == true) return MutableLiveData(ResponseCode._IDLE)

        // Without a connection no call is made and progressUpdate stays false, so a later call can
        // try again.
        if (context.connectedToInternet()) {
            progressUpdate.value = true

            val call: Call<JsonElement>? = apiInterface?.getCurrenciesUpdate()
            call?.enqueue(pricesUpdateResponse)
        } else {
            responseUpdate.value = ResponseCode._NO_INTERNET_ACCESS
        }
        return responseUpdate
    }

    fun getAllCurrenciesAsync(): MutableLiveData<List<Currency>> {

        val current = allCurrencies.value
        // Only an empty or unset cache is loaded; two calls before the first post lands each
        // launch a load.
        if (current.isNullOrEmpty()) {

            launch {

                // Sorting on lowercased names puts "bitcoin" before "Dollar", where a
                // case-sensitive sort would not.
                val list = localCurrencyManager.getAllCurrencies().sortedBy { it.displayName.toLowerCase() }
                allCurrencies.postValue(list)
            }
        }

        return allCurrencies
    }

     /**
      * These two reads go straight to the DAO on the caller's thread, with no coroutine.
      */
     fun getAllPrices() = priceDao.getAllPrices()

     fun getSelectedCurrencies() = currencyDao.getAllCurrencies()

     /**
      * Inserts and deletes are launched without waiting; callers get no signal when they finish.
      */
     fun insertSelectedCurrency(currency: Currency) { launch {
         currencyDao.insert(currency) } }

        fun removeSelectedCurrency(id: String) { launch {
        currencyDao.delete(id) } }

        fun updateSortOrder(currencies: ArrayList<Currency>?) { launch {
            //update currencies sortOrder
            currencies?.forEach {
                // Entries with a null or empty id are left out of the update.
                if(it.id.isNullOrEmpty().not()) {
                    it.resetSortOrder()
                    currencyDao.update(it)
                }
            }
        } }

    val allCurrencies: MutableLiveData<List<Currency>> = MutableLiveData()

    //get faq async
    fun getFaq(id: String): MutableLiveData<List<Faq>> {

        val liveData = MutableLiveData<List<Faq>>()

        launch {
            // Each call gets a new LiveData; an id with no match posts an empty list.
            liveData.postValue(faqManager.getAllFaq().filter { it.id == id })
        }

        return liveData
    }

    companion object : SingletonHolder<CurrencyRepo, Context>(::CurrencyRepo)
}
