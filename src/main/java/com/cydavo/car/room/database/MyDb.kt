/*
 * Single Room database holding price_table and currency_table. It is built lazily on the first
 * getInstance call and hands out the two DAOs.
 */
package com.cydavo.car.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.cydavo.car.room.dao.CurrencyDao
import com.cydavo.car.room.dao.PriceDao
import com.cydavo.car.room.entries.Currency
import com.cydavo.car.room.entries.Price

/**
 * There are no migrations, so the destructive fallback below drops the stored prices and
 * currencies whenever this version number and the one on disk differ.
 */
@Database(entities = [Price::class, Currency::class], version = 2, exportSchema = false)
abstract class MyDb : RoomDatabase() {
    abstract fun priceDao(): PriceDao
    abstract fun currencyDao(): CurrencyDao

    companion object {
        const val DATABASE_NAME = "Backup"
        @Volatile
        private var instance: MyDb? = null
        fun getInstance(context: Context): MyDb? {
            // Checked again inside the lock so two threads arriving together build only one
            // database; @Volatile makes the stored instance visible to both.
            if (instance == null) {
                synchronized(MyDb::class) {
                    // The application context is used so the singleton does not keep the passed-in
                    // caller alive.
                    if (instance == null) instance = Room.databaseBuilder(
                        context.applicationContext, MyDb::class.java,
                        DATABASE_NAME
                    ).fallbackToDestructiveMigration().build()
                }
            }
            return instance
        }
    }
}
