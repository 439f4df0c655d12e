/*
 * Room entity for one currency that is also Serializable. Equality goes only by id. sort_order is
 * taken from the clock at construction and raised by resetSortOrder, and it sets the listing order
 * in CurrencyDao.
 */
package com.cydavo.car.room.entries

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(
    tableName = "currency_table",
    indices = [Index(value = ["id"])]
)
class Currency(id: String, displayName: String, resource: String) : Serializable {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    var id: String = ""

    @ColumnInfo(name = "displayName")
    var displayName: String = ""

    @ColumnInfo(name = "resource")
    var resource: String = ""

    /**
     * Milliseconds at construction; when Room loads a row it replaces this with the stored column
     * value.
     */
    @ColumnInfo(name = "sort_order")
    var sortOrder = System.currentTimeMillis()

    init {
        this.id = id
        this.displayName = displayName
        this.resource = resource
    }

    /**
     * Example: if the clock reads 1000 for two resets in one loop, the first gets 1000 and the
     * second 1001.
     */
    fun resetSortOrder() {
        // Strictly increasing, so currencies reset in one loop within the same millisecond keep
        // the loop's order.
        sortOrder = maxOf(System.currentTimeMillis(), lastSortOrder + 1)
        lastSortOrder = sortOrder
    }

    /**
     * Example: id BTC gives USDT_BTC.
     */
    val specialId: String
        get() = "USDT_$id"

    override fun toString(): String {
        return displayName
    }

    /**
     * Two currencies with the same id are equal whatever their names, resources or sort orders.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is Currency) {
            false
        } else id == other.id
    }

    companion object {
        /**
         * Shared by all instances and kept only in memory, so after a restart the clock alone sets
         * the floor.
         */
        private var lastSortOrder = 0L
    }
}
