/*
 * Loads the currency list from the bundled currencies asset, a JSON array of objects with id,
 * displayName and resource. The list is cached in the instance obtained through the
 * SingletonHolder companion. getAllCurrencies triggers loadJsonData, which parses the text
 * returned by loadJSON.
 */
package com.cydavo.car.tools

import android.content.Context
import com.cydavo.car.helper.SingletonHolder
import com.cydavo.car.room.entries.Currency
import org.json.JSONArray
import org.json.JSONException
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.ArrayList

class CurrencyManager(val context: Context) {

    companion object : SingletonHolder<CurrencyManager, Context>(::CurrencyManager)

    private val listCurrencies = ArrayList<Currency>()

    /**
     * Loads only while the cache is empty, so an empty or failed load is tried again on the next
     * call; callers receive the cached list itself, not a copy.
     */
    fun getAllCurrencies(): ArrayList<Currency> {
        if (listCurrencies.isEmpty()) {
            loadJsonData()
        }
        return listCurrencies
    }

    private fun loadJsonData() {
        try {
            val obj = JSONArray(loadJSON(context))
            // A JSONException on any element ends the loop, keeping the currencies added before
            // it.
            for (i in 0 until obj.length()) {
                val jsonObject = obj.getJSONObject(i)
                val  id= jsonObject.getString("id")
                val  displayName= jsonObject.getString("displayName")
                val  resource= jsonObject.getString("resource")
                listCurrencies.add(Currency(id,displayName,resource))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun loadJSON(context: Context): String? {
        var json: String?
        try {
            val inputStream = context.assets.open("currencies")
            // The buffer is sized from available() and filled by one read, then decoded as UTF-8;
            // on IOException null is returned after logging.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }

        return json
    }
}
