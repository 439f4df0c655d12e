/*
 * Shows a searchable list of currencies, each row with its name, id, icon, latest price and a
 * switch that marks it as selected. Callers pass the full list through submitList, the initial
 * selection through addSelection and prices through addPrices. Rows are always read from
 * mFilteredList, which submitList or the Filter replaces, while items stays the source the Filter
 * searches. Tapping a row reports the requested switch state to listener, then flips the currency
 * in selectedList and redraws so the next bind shows it.
 */
package com.cydavo.car.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cydavo.car.R
import com.cydavo.car.helper.removeTrailingZeroWithCap
import com.cydavo.car.room.entries.Currency
import com.cydavo.car.room.entries.Price

import java.util.Locale

class ToggleCurrencyAdapter(val context: Context) :Filterable,
    RecyclerView.Adapter<ToggleCurrencyAdapter.MyViewHolder>() {
    /**
     * Currencies whose switch is on; a bound row is checked by matching its id against this list.
     */
    private var selectedList = arrayListOf<Currency>()
    /**
     * Full list the Filter searches; submitList only replaces it when refresh is true.
     */
    var items = arrayListOf<Currency>()
    /**
     * Rows are read from this list, not from items. An empty filter query makes this a copy of
     * items.
     */
    var mFilteredList = arrayListOf<Currency>()
    /**
     * Filled while binding with each currency whose drawable lookup gives 0 or throws, each added
     * once.
     */
    val missingIcons = arrayListOf<Currency>()

    var listener: OnItemClickListener? = null
    interface OnItemClickListener {
        fun OnItemClicked(currency: Currency, add: Boolean)

    }

    /**
     * Matched to rows by Price.id against Currency.specialId; while null, every price field stays
     * blank.
     */
    var prices: List<Price>?=null



    inner class MyViewHolder(var main: View) : RecyclerView.ViewHolder(main) {
        var tvTitle: TextView = main.findViewById(R.id.tvTitle)
        var tvDes: TextView = main.findViewById(R.id.tvDes)
        var tvPrice: TextView = main.findViewById(R.id.tvPrice)
        var imageView: ImageView = main.findViewById(R.id.imageView)
        var switchAdded: Switch = main.findViewById(R.id.switchAdded)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // create a new
        // view
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.toggle_currency_row, parent, false)
        return MyViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) { // set the data in items
        val item = getItem(position)
        holder.tvTitle.text= item.displayName
        holder.tvDes.text= item.id



        try {
            item.apply {
                // The drawable is looked up by the lower-cased resource name; getIdentifier
                // returns 0 when no drawable of that name exists.
                val id = context.resources.getIdentifier(
                    resource.lowercase(Locale.getDefault()),
                    "drawable",
                    context.packageName
                )
                holder.imageView.setImageResource(id)
                // remember currencies without a drawable icon
                if( id==0 && !missingIcons.contains(item)){
                    missingIcons.add(item)
                }

            }

        }catch (e:Exception){
            if( !missingIcons.contains(item)){
                missingIcons.add(item)
            }

        }


        // Compared by id, so another instance of the same currency still shows as selected.
        holder.switchAdded.isChecked=selectedList.firstOrNull { it.id==item.id } !=null

        holder.itemView.setOnClickListener {

            // The switch still shows the old state here, so its negation is the state the tap asks
            // for; the listener hears it before selectedList changes.
            listener?.OnItemClicked(item,  !holder.switchAdded.isChecked)
            switchSelection(item,  !holder.switchAdded.isChecked)


        }

        val price = prices?.firstOrNull { it.id == item.specialId  }
        // Cleared first because a recycled holder may still show the price of another currency.
        holder.tvPrice.text=""
        price?.let {
            holder.tvPrice.text = "${it.last.removeTrailingZeroWithCap()} $"
        }
    }

    /**
     * Only takes effect while selectedList is empty, so once anything is selected later calls are
     * ignored; the given items are copied in, not the list itself.
     */
    fun addSelection(list: List<Currency>) {
        if (selectedList.isEmpty()){
            selectedList.addAll(list)
            notifyDataSetChanged()
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun switchSelection(item: Currency, add: Boolean) {
        when (add) {
            true -> selectedList.add(item)
            false -> selectedList.remove(item)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addPrices(it: List<Price>?) {
        prices=it
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")

    fun submitList(sourceItems: List<Currency>?, refresh: Boolean = false) {
        if (sourceItems==null){
            items.clear()
            mFilteredList.clear()
            notifyDataSetChanged()
            return
        }
        if (refresh) {
            items.clear()
            items.addAll(sourceItems)
        }
        mFilteredList.clear()
        mFilteredList.addAll(sourceItems)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        // return the number of the items in the list
        return mFilteredList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun getItem(index: Int): Currency {
        // return the item at the given position of the filtered list
        return mFilteredList[index]
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * The query is trimmed, and an empty one shows a copy of all items. Otherwise an item
             * is kept when its displayName or id contains the query, ignoring case, and the
             * else-if adds it only once when both match; for example " eur " becomes "eur" and
             * keeps a currency with id "EUR".
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString().trim()
                val shownList: ArrayList<Currency>
                if (charString.isEmpty()) {
                    shownList = ArrayList(items)
                } else {
                    val filteredList = ArrayList<Currency>()

                    for (item in items) {  // iterate over list
                        if (item.displayName.contains(charString, true)) {
                            filteredList.add(item)
                        } else if (item.id.contains(charString, true)) {
                            filteredList.add(item)
                        }


                    }

                    shownList = filteredList
                }

                val filterResults = FilterResults()
                // The shown list is replaced in publishResults, on the main thread.
                filterResults.values = shownList
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                @Suppress("UNCHECKED_CAST")
                (filterResults.values as? ArrayList<Currency>)?.let { mFilteredList = it }
                notifyDataSetChanged()
            }
        }
    }
}
