/*
 * Gson TypeToken subclass that carries the Currency type at run time.
 */
package com.cydavo.car.repo

import com.cydavo.car.room.entries.Currency
import com.google.gson.reflect.TypeToken

class CurrencyTypeToken : TypeToken<Currency>()
