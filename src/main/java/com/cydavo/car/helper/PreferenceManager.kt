/*
 * Typed access to one private SharedPreferences file, shared through a single instance built from
 * the first Context passed to getInstance. Each Boolean property reads false until written. Writes
 * use apply, so readers in this process see the new value at once while the disk write happens
 * later.
 */
package com.cydavo.car.helper

import android.content.Context
import com.cydavo.car.model.SortOrder
import com.cydavo.car.model.Theme
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceManager private constructor(context: Context) {

    /**
     * Going through applicationContext keeps the singleton from holding the Activity it was first
     * created from.
     */
    private val prefs = context.applicationContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    private fun flag(key: String) = object : ReadWriteProperty<PreferenceManager, Boolean> {
        override fun getValue(thisRef: PreferenceManager, property: KProperty<*>) = prefs.getBoolean(key, false)

        override fun setValue(thisRef: PreferenceManager, property: KProperty<*>, value: Boolean) =
            prefs.edit().putBoolean(key, value).apply()
    }

    var isTermsAccepted by flag("terms_accepted")
    var isDefaultCurrenciesAdded by flag("default_currencies_added")
    var isPaid by flag("paid")
    var removeAds by flag("remove_ads")
    var unlockTrade by flag("unlock_trade")

    /**
     * Stored as the enum's Int value; LIGHT's value is the default when nothing was saved.
     */
    var theme: Theme
        get() = Theme.valueOf(prefs.getInt("theme", Theme.LIGHT.value))
        set(value) = prefs.edit().putInt("theme", value.value).apply()

    var selectedSortOrder: SortOrder
        get() = SortOrder.valueOf(prefs.getInt("sort_order", SortOrder.USER.value))
        set(value) = prefs.edit().putInt("sort_order", value.value).apply()

    /** 1-based index into LocaleManager.locales; 1 is English. */
    var locale: Int
        get() = prefs.getInt("locale", 1)
        set(value) = prefs.edit().putInt("locale", value).apply()

    companion object : SingletonHolder<PreferenceManager, Context>(::PreferenceManager)
}
