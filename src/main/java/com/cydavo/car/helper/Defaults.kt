package com.cydavo.car.helper

object Defaults {
    /** Special ids of the currencies put on the home list at the first start. */
    val defaultCurrencies = listOf("USDT_BTC", "USDT_ETH", "USDT_LTC", "USDT_XRP")
}
