/*
 * Shows the user's selected currencies in a list that can be reordered by dragging, and lets the
 * user add, open, delete and re-sort entries. onViewCreated binds the view and takes a
 * CurrencyViewModel from the base activity. It then builds the adapter and drag helper, and
 * observes the selected currencies and prices, feeding both into the adapter. The chosen sort
 * order lives in preferenceManager and is pushed to the adapter. A manual order that the adapter
 * flags through dataUpdated is written back through the view model when the sort order changes and
 * on pause.
 */
package com.cydavo.car.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.currencyc.app.base.BaseFragment
import com.currencyc.app.list_helper.OnStartDragListener
import com.currencyc.app.list_helper.SimpleItemTouchHelperCallback
import com.cydavo.car.R
import com.cydavo.car.databinding.FragmentMainBinding
import com.cydavo.car.model.SortOrder
import com.cydavo.car.room.entries.Currency
import com.cydavo.car.ui.activities.CryptoSelectionActivity
import com.cydavo.car.ui.activities.CurrencyDetailsActivity
import com.cydavo.car.ui.adapter.SelectedCurrencyAdapter
import com.cydavo.car.viewmodel.CurrencyViewModel

class MainFragment : BaseFragment(), OnStartDragListener {

    /**
     * Created in setTouchHelper; onStartDrag uses it to begin a drag when the adapter reports a
     * handle press.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null

    var popupMenu: PopupMenu? = null
    var adapter: SelectedCurrencyAdapter? = null

    lateinit var currencyViewModel: CurrencyViewModel
    lateinit var binding: FragmentMainBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMainBinding.bind(view)
        // The provider is keyed on the base activity, so this view model instance is shared with
        // anything else scoped to that activity.
        currencyViewModel = ViewModelProvider(getBase()!!)[CurrencyViewModel::class.java]

        // Must run before both observers, because they reach the adapter through safe calls and
        // would silently drop emissions while it is null.
        setupRecyclerView()

        observeCurrencies()
        binding.tvAdd.setOnClickListener {
            CryptoSelectionActivity.start(getBase()!!)
        }
        // Builds the popup once; the click listener below only shows it.
        enableSortMenu(binding.tvSortOrder)

        binding.tvSortOrder.setOnClickListener {
            showMenu()
        }

        currencyViewModel.getAllPrices().observe(viewLifecycleOwner) { t -> adapter?.addPrices(t) }
    }


    private fun observeCurrencies() {
        currencyViewModel.getSelectedCurrencies().observe(viewLifecycleOwner) { t ->
            val list = ArrayList<Currency>()
            // Copies each emission into a new ArrayList before submitting it, so the adapter never
            // holds the view model's collection itself.
            list.addAll(t)
            adapter?.submitList(list)
        }
    }

    private fun setupRecyclerView() {
        adapter = SelectedCurrencyAdapter(getBase()!!, this)
        // Applies the stored sort order to the new adapter before it is attached to the
        // RecyclerView.
        updateSortOrder()
        binding.rc.adapter = adapter

        binding.tvEdit.setOnClickListener {
            // Edit mode simply mirrors the checked state of the toggle on each click.
            adapter?.editMode = binding.tvEdit.isChecked
        }
        adapter?.listener = object : SelectedCurrencyAdapter.onOperationListener {
            override fun OnItemClicked(currency: Currency) {
                CurrencyDetailsActivity.start(getBase()!!, currency)
            }

            override fun OnItemDelete(currency: Currency) {
                currencyViewModel.removeSelectedCurrency(currency.id)
                adapter?.notifyDataSetChanged()
            }

            override fun OnItemAdd() {
                CryptoSelectionActivity.start(getBase()!!)
            }
        }

        setTouchHelper(adapter)
    }

    override fun onResume() {
        super.onResume()
        observeCurrencies()
    }

    private fun setTouchHelper(adapter: SelectedCurrencyAdapter?) {
        adapter?.let {
            val callback: ItemTouchHelper.Callback = SimpleItemTouchHelperCallback(it)
            mItemTouchHelper = ItemTouchHelper(callback)
            mItemTouchHelper!!.attachToRecyclerView(binding.rc)
        }
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.let { mItemTouchHelper?.startDrag(it) }
    }

    fun showMenu() {
        popupMenu?.show()
    }

    fun enableSortMenu(view: View) {
        val wrapper: Context = ContextThemeWrapper(getBase()!!, R.style.AppTheme_PopupOverlay)
        popupMenu = PopupMenu(wrapper, view)
        popupMenu?.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.ic_menu_user -> {
                    preferenceManager.selectedSortOrder = SortOrder.USER
                    popupMenu?.menu?.getItem(0)?.isChecked = true
                }
                R.id.menu_ascending -> {
                    preferenceManager.selectedSortOrder = SortOrder.NAME_ASC
                    popupMenu?.menu?.getItem(1)?.isChecked = true
                }
                R.id.menu_descending -> {
                    preferenceManager.selectedSortOrder = SortOrder.NAME_DSC
                    popupMenu?.menu?.getItem(2)?.isChecked = true
                }
            }
            // Runs for every menu click, first saving any pending manual order and then re-sorting
            // the adapter.
            updateSortOrder()
            false
        }
        popupMenu?.inflate(R.menu.menu_sorting)
        popupMenu?.menu?.getItem(preferenceManager.selectedSortOrder.value)?.isChecked = true
        // Force the popup to show menu item icons via the internal popup helper
        try {
            // Scans PopupMenu's declared fields for mPopup, then invokes setForceShowIcon(true) on
            // that helper by reflection. If the field or method is not found, the exception is
            // printed and the menu still opens.
            val popup = popupMenu!!.javaClass.declaredFields
            for (field in popup) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field.get(popupMenu)
                    val classPopupHelper =
                        Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons =
                        classPopupHelper.getMethod("setForceShowIcon", Boolean::class.java)
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateSortOrder() {
        // Persisting first keeps a drag-arranged order from being lost when the adapter switches
        // to the new order.
        saveSortOrder()
        adapter?.updateSortOrder(preferenceManager.selectedSortOrder)
    }

    override fun onPause() {
        super.onPause()
        // Stores any drag reordering before the screen leaves the foreground.
        saveSortOrder()
    }

    fun saveSortOrder() {
        adapter?.let {
            // Writes only when the adapter flagged a change, then clears the flag so later calls
            // from onPause or sort changes skip the same order.
            if (it.dataUpdated) {
                val list: ArrayList<Currency> = ArrayList()
                list.addAll(it.items)
                currencyViewModel.updateSortOrder(list)
                it.dataUpdated = false
            }
        }
    }
}
