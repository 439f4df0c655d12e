/*
 * Backs a RecyclerView of selected currencies, where submitList sorts the given items by sortOrder
 * and appends an add row whose empty id sends clicks to OnItemAdd. editMode shows the close
 * buttons and, under user order, the drag handles. A drag started from a handle reorders items
 * through onItemMove. addPrices supplies prices that binding matches to rows by specialId.
 */
package com.cydavo.car.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.currencyc.app.list_helper.ItemTouchHelperAdapter
import com.currencyc.app.list_helper.OnStartDragListener
import com.cydavo.car.R
import com.cydavo.car.helper.removeTrailingZero
import com.cydavo.car.model.SortOrder
import com.cydavo.car.room.entries.Currency
import com.cydavo.car.room.entries.Price
import java.util.Locale

class SelectedCurrencyAdapter(val context: Context, val mFragment: Fragment) : RecyclerView.Adapter<SelectedCurrencyAdapter.MyViewHolder>(), ItemTouchHelperAdapter {


    val items = ArrayList<Currency>()
    /**
     * Taken from mFragment in init, so the fragment must implement OnStartDragListener, or
     * construction throws a ClassCastException.
     */
    private val mDragStartListener: OnStartDragListener
    /**
     * Set after a drag reorders items; nothing in this adapter clears it.
     */
    var dataUpdated = false
    /**
     * Changing the mode rebinds every row, because close buttons and drag handles are shown per
     * bind.
     */
    internal var editMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var listener: onOperationListener? = null

    /**
     * Sentinel last row; its empty id is what binding checks to hide the close button and route
     * clicks to OnItemAdd.
     */
    val addCurrency: Currency = Currency("", "Add Crypto", "icon_add_crypto")
    var prices: List<Price>? = null
    var sortOrder = SortOrder.USER

    init {
        mDragStartListener = mFragment as OnStartDragListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.selected_currency_row, parent, false)
        )
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val item = getItem(position)
        holder.tvTitle.text = item.displayName

        try {
        val id = context.resources.getIdentifier(item.resource.lowercase(), "drawable",context.packageName )
        holder.imageView.setImageResource(id)
        } catch (ex: Exception) {
        }

        if(editMode && item.id.isNotEmpty())
            holder.imgClose.visibility = View.VISIBLE
        else
            holder.imgClose.visibility = View.INVISIBLE

        holder.itemView.setOnClickListener {

            if(item.id.isNullOrEmpty())
                listener?.OnItemAdd()
            else
                listener?.OnItemClicked(item)
        }

    holder.imgClose.setOnClickListener {
            listener?.OnItemDelete(item)
        }


        // Returning true consumes every touch on the handle, so it never fires the row click; only
        // ACTION_DOWN starts the drag.
        holder.imgDrag.setOnTouchListener { _, event ->
            // Start a drag whenever the handle view it touched
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                mDragStartListener.onStartDrag(holder)
            }
            return@setOnTouchListener true
        }

        // Under a name sort, the next submitList re-sorts by name regardless of manual moves.
        holder.imgDrag.visibility = if(sortOrder == SortOrder.USER && editMode) View.VISIBLE else View.GONE


        val price = prices?.firstOrNull { it.id == item.specialId }

        // Cleared first so a recycled row with no matching price shows no value from its previous
        // item.
        holder.tvPercentChange.text = ""

        price?.let {
            holder.tvPercentChange.text = " "+it.getPercentageChangeWithSymbol().removeTrailingZero() + " % "

            if (it.isPositiveChange()) {
                holder.tvPercentChange.setTextColor(Color.parseColor("#1fb85d"))
            } else {
                holder.tvPercentChange.setTextColor(Color.RED)
            }

        }
    }


    private fun getItem(position: Int): Currency {

        return items[position]
    }

    override fun getItemCount(): Int {

        return items.size
    }


    inner class MyViewHolder
        (var main: View) : RecyclerView.ViewHolder(main) {

        var tvTitle: TextView = main.findViewById(R.id.tvTitle)
       var tvPercentChange: TextView = main.findViewById(R.id.tvPercentChange)
        var imageView: ImageView = main.findViewById(R.id.imageView)
        var imgDrag: ImageView = main.findViewById(R.id.imgDrag)
        var imgClose: ImageView = main.findViewById(R.id.imgClose)

    }

    override fun onItemDismiss(position: Int) {

    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {

        try {
            // Remove-then-insert keeps items in the order shown; an out-of-range index throws and
            // is ignored.
            val currency = items.get(fromPosition)

            currency?.let {
                items.removeAt(fromPosition)
                items.add(toPosition, currency)
                notifyItemMoved(fromPosition, toPosition)
            }
            dataUpdated = true
        } catch (ex: Exception) {
        }

        return false
    }

    fun submitList(sourceItems: ArrayList<Currency>) {

        // Removed before sorting because updateSortOrder passes items itself as sourceItems.
        items.remove(addCurrency)

        // sortList returns a new list, so clearing items next does not empty sortItems when the
        // source is items.
        val sortItems =  sortList(sourceItems)
        items.clear()

        items.addAll(sortItems)
        items.add(addCurrency)

        notifyDataSetChanged()
    }

    /**
     * Name orders compare lowercased names, so Euro and dollar sort ascending as dollar, Euro; any
     * other order sorts by each currency's sortOrder ascending.
     */
    private fun sortList(items: List<Currency>): List<Currency> {

        if(sortOrder == SortOrder.NAME_ASC)
            return items.sortedBy {
                it.displayName.lowercase(
                    Locale.getDefault()
                )
            }
        else if(sortOrder == SortOrder.NAME_DSC) {
            return items.sortedByDescending {
                it.displayName.lowercase(
                    Locale.getDefault()
                )
            }
        } else {
            return items.sortedBy { it.sortOrder }
        }
    }

    fun updateSortOrder(sortOrder: SortOrder) {
        this.sortOrder = sortOrder
        submitList(items)
    }

    interface onOperationListener {
        fun OnItemDelete(currency: Currency)
        fun OnItemClicked(currency: Currency)

        fun OnItemAdd()
    }

    /**
     * Rebinds every row so each can look up its price by specialId.
     */
    fun addPrices(prices: List<Price>) {

        this.prices = prices
        notifyDataSetChanged()
    }

}
