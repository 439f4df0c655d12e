/*
 * Room access to currency_table: inserts and updates overwrite any row with the same key, deletion
 * goes by id, and reads come back as one observable list.
 */
package com.cydavo.car.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cydavo.car.room.entries.Currency

@Dao
interface CurrencyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(currency: Currency)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(currency: Currency)

    @Query("DELETE FROM currency_table WHERE id = :id")
    fun delete(id: String)

    /**
     * Ascending sort_order puts currencies whose order was reset by resetSortOrder after the
     * others, since a reset stamps a newer value.
     */
    @Query("SELECT * from currency_table ORDER BY sort_order ASC")
    fun getAllCurrencies(): LiveData<List<Currency>>
}
