/*
 * Asked to start dragging the given row; the view holder may be null.
 */
package com.currencyc.app.list_helper

import androidx.recyclerview.widget.RecyclerView

interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder?)
}
