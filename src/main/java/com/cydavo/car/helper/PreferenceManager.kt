package com.cydavo.car.helper

import android.content.Context
import com.cydavo.car.model.SortOrder
import com.cydavo.car.model.Theme

class PreferenceManager private constructor(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    var isTermsAccepted: Boolean
        get() = prefs.getBoolean("terms_accepted", false)
        set(value) = prefs.edit().putBoolean("terms_accepted", value).apply()

    var isDefaultCurrenciesAdded: Boolean
        get() = prefs.getBoolean("default_currencies_added", false)
        set(value) = prefs.edit().putBoolean("default_currencies_added", value).apply()

    var isPaid: Boolean
        get() = prefs.getBoolean("paid", false)
        set(value) = prefs.edit().putBoolean("paid", value).apply()

    var removeAds: Boolean
        get() = prefs.getBoolean("remove_ads", false)
        set(value) = prefs.edit().putBoolean("remove_ads", value).apply()

    var unlockTrade: Boolean
        get() = prefs.getBoolean("unlock_trade", false)
        set(value) = prefs.edit().putBoolean("unlock_trade", value).apply()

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
