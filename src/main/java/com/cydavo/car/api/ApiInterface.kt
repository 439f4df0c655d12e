package com.cydavo.car.api

import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.http.GET

interface ApiInterface {
    /** The ticker: an object keyed by pair id, such as USDT_BTC, each value a Price. */
    @GET("ticker")
    fun getCurrenciesUpdate(): Call<JsonElement>
}
