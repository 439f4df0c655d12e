/*
 * Room entity for one ticker row, keyed by id. Every numeric field is held as text defaulting to
 * "0". Only percentChange is parsed, when it is formatted with a sign or tested for being
 * positive.
 */
package com.cydavo.car.room.entries

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
        tableName = "price_table",
        indices = [Index(value = ["id"])]
)
class Price {
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String

    @ColumnInfo(name = "last")
    var last = "0"

    @ColumnInfo(name = "lowestAsk")
    var lowestAsk = "0"

    @ColumnInfo(name = "highestBid")
    var highestBid = "0"

    @ColumnInfo(name = "percentChange")
    var percentChange = "0"

    @ColumnInfo(name = "baseVolume")
    var baseVolume = "0"

    @ColumnInfo(name = "quoteVolume")
    var quoteVolume = "0"

    @ColumnInfo(name = "isFrozen")
    var isFrozen = false

    @ColumnInfo(name = "postOnly")
    var postOnly = false

    @ColumnInfo(name = "high24hr")
    var high24hr = "0"

    @ColumnInfo(name = "low24hr")
    var low24hr = "0"

    constructor(id: String) {
        this.id = id
    }

    @Ignore
    constructor(id: String, price: Price) {
        this.id = id
        last = price.last
        lowestAsk = price.lowestAsk
        highestBid = price.highestBid
        percentChange = price.percentChange
        baseVolume = price.baseVolume
        quoteVolume = price.quoteVolume
        isFrozen = price.isFrozen
        postOnly = price.postOnly
        high24hr = price.high24hr
        low24hr = price.low24hr
    }

    /**
     * percentChange is scaled by 100: "0.5" gives "+50.0" and "-0.25" gives "-25.0". The sign
     * comes from the text, so "0" gives "+0.0". Non-numeric text throws NumberFormatException
     * here.
     */
    fun getPercentageChangeWithSymbol(): String {
        val percent = percentChange.toFloat() * 100
        return if (!percentChange.contains("-")) "+$percent" else percent.toString()
    }

    /**
     * Zero counts as positive; unparseable text counts as not positive instead of throwing, unlike
     * getPercentageChangeWithSymbol.
     */
    fun isPositiveChange(): Boolean {
        var isPositive = false
        try {
            isPositive = percentChange.toFloat() >= 0
        } catch (e: Exception) {
        }
        return isPositive
    }

    companion object {
        /**
         * Same text as the column name of last.
         */
        val PRICE = "last"
    }
}
