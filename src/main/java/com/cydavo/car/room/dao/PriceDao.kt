/*
 * Room access to price_table, keyed by the id string: writes replace any row with the same id,
 * deletes go by id, and all rows are observed through LiveData.
 */
package com.cydavo.car.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cydavo.car.room.entries.Price

@Dao
interface PriceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(price: Price)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(price: Price)

    @Query("DELETE FROM price_table WHERE id = :id")
    fun delete(id: String)

    /**
     * Ids are compared as text, so rows come back in alphabetical order of id, not ordered by any
     * price value.
     */
    @Query("SELECT * from price_table ORDER BY id ASC")
    fun getAllPrices(): LiveData<List<Price>>
}
