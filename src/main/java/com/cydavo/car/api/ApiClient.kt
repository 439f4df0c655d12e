package com.cydavo.car.api

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    /** Where the price server answers; the default is the stand-in server's port on this machine. */
    @JvmStatic
    var baseUrl = "http://localhost:8765/"

    /** Callbacks run on the main thread, which the repository's LiveData needs. */
    @JvmStatic
    fun getClient(): Retrofit? = Retrofit.Builder()
        .baseUrl(baseUrl)
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
