/*
 * Loads FAQ entries from the bundled faq asset, a JSON array of objects with id, title and text.
 * The entries are cached in the instance obtained through the SingletonHolder companion. getAllFaq
 * parses the asset on first use and then returns the same list.
 */
package com.cydavo.car.tools

import android.content.Context
import com.cydavo.car.helper.SingletonHolder
import com.cydavo.car.model.Faq
import org.json.JSONArray
import org.json.JSONException
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.ArrayList

/**
 * Asset name opened by loadJSON.
 */
const val FQ_FILE_NAME = "faq"

class FaqManager(val context: Context) {

    companion object : SingletonHolder<FaqManager, Context>(::FaqManager)

    private val list = ArrayList<Faq>()
    /**
     * Loads only while the list is empty, so after a failed or empty read the next call tries
     * again; the returned list is the cache itself, shared with every caller.
     */
    fun getAllFaq(): ArrayList<Faq> {
        if (list.isEmpty()) {
            loadJsonData()
        }
        return list
    }

    private fun loadJsonData() {
        try {
            val obj = JSONArray(loadJSON(context))
            // A missing key or a non-object element throws JSONException, ending the loop with
            // earlier entries kept.
            for (i in 0 until obj.length()) {
                val jsonObject = obj.getJSONObject(i)
                val  id= jsonObject.getString("id")
                val  title= jsonObject.getString("title")
                val  text= jsonObject.getString("text")
                list.add(Faq(id, title, text))
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun loadJSON(context: Context): String? {
        var json: String?
        try {
            // The whole asset is read into a buffer sized by available() and decoded as UTF-8; on
            // IOException null is returned after logging.
            val inputStream = context.assets.open(FQ_FILE_NAME)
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
