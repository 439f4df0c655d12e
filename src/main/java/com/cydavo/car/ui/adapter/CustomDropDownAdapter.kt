/*
 * Supplies currency rows for a spinner-style list: getView inflates custom_spinner_item only when
 * no view is recycled, and caches its label and image in an ItemHolder stored in the view's tag.
 */
package com.cydavo.car.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.cydavo.car.R
import com.cydavo.car.room.entries.Currency

class CustomDropDownAdapter(val context: Context, var dataSource: List<Currency>) : BaseAdapter() {
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        var rowView = convertView
        var holder: ItemHolder
        // A non-null convertView already carries its ItemHolder from an earlier call, so
        // findViewById runs once per inflated view.
        if (convertView == null) {
            rowView = inflater.inflate(R.layout.custom_spinner_item, parent, false)
            holder = ItemHolder(rowView)
            rowView!!.setTag(holder)
        } else
            holder = convertView.getTag() as ItemHolder

        val currency: Currency = dataSource.get(position)
        // For example, displayName Euro with id EUR shows "Euro, EUR".
        holder.label.text = currency.displayName + ", "+currency.id

        try {
            // The drawable is looked up by lowercased name; getIdentifier yields 0 when none
            // exists, and any exception is ignored so the label still shows.
            val id = context.resources.getIdentifier(currency.resource.lowercase(), "drawable",context.packageName )
            holder.img.setBackgroundResource(id)
        } catch (ex: Exception) {
        }

        return rowView!!
    }
    override fun getItem(position: Int): Any  {
        return dataSource.get(position)
    }


    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private class ItemHolder(row: View?) {
        val label: TextView
        val img: ImageView

        init {
            label = row?.findViewById(R.id.text) as TextView
            img = row?.findViewById(R.id.img) as ImageView
        }
    }

}
