/*
 * Receives row moves and dismissals, by adapter position, from the touch callback.
 */
package com.currencyc.app.list_helper

interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onItemDismiss(position: Int)
}
