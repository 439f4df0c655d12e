/*
 * Lets the user choose an app theme from a spinner and apply it with a button. onCreateView
 * inflates and binds the layout and preselects the spinner from the stored theme's value. It also
 * wires the button to applyAndSave, which turns the spinner position back into a Theme with
 * Theme.valueOf, saves it to preferenceManager and calls handleDarkTheme. applyAndSave then shows
 * a toast. Spinner positions must line up with Theme values for this round trip to work.
 * preferenceManager and base come from BaseFragment.
 */
package com.cydavo.car.ui.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.currencyc.app.base.BaseFragment
import com.cydavo.car.R
import com.cydavo.car.databinding.FragmentSettingBinding
import com.cydavo.car.helper.handleDarkTheme
import com.cydavo.car.model.Theme

/**
 * A simple [BaseFragment] subclass.
 * Use the [SettingsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SettingsFragment : BaseFragment() {

    private var mParam1: String? = null
    private var mParam2: String? = null
    /**
     * theme starts at 1 and locale at 0; setLocale overwrites locale from preferenceManager.
     */
    var theme = 1
    var locale = 0
    lateinit var binding: FragmentSettingBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun applyAndSave() {
        // The spinner position is read as a Theme value, which mirrors the setSelection call in
        // onCreateView.
        preferenceManager.theme = Theme.valueOf(binding.spnrTheme.selectedItemPosition)
        // Placed after the assignment, so it works on the newly saved theme.
        preferenceManager.handleDarkTheme()
        Toast.makeText(base, R.string.updated, Toast.LENGTH_SHORT).show()
    }

    private fun handleTheme() {
        // Saves the selection only, without handleDarkTheme or the toast that applyAndSave adds.
        preferenceManager.theme = Theme.valueOf(binding.spnrTheme.selectedItemPosition)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_setting, container, false)
        binding = FragmentSettingBinding.bind(view)
        binding.spnrTheme.setSelection(preferenceManager.theme.value)
        // Registered in onCreateView right after binding, so the button is live as soon as the
        // view is returned.
        binding.applyAndSave.setOnClickListener { applyAndSave() }
        return view
    }

    /**
     * Shows the locale radio group and checks the button for a stored locale of 1 to 12; any other
     * value, including the default 0, leaves every button unchecked.
     */
    private fun setLocale() {
        locale = preferenceManager.locale
        binding.radioGroupLocale.visibility = View.VISIBLE
        when (locale) {

            1 -> binding.rbLocale1.isChecked = true
            2 -> binding.rbLocale2.isChecked = true
            3 -> binding.rbLocale3.isChecked = true
            4 -> binding.rbLocale4.isChecked = true
            5 -> binding.rbLocale5.isChecked = true
            6 -> binding.rbLocale6.isChecked = true
            7 -> binding.rbLocale7.isChecked = true
            8 -> binding.rbLocale8.isChecked = true
            9 -> binding.rbLocale9.isChecked = true
            10 -> binding.rbLocale10.isChecked = true
            11 -> binding.rbLocale11.isChecked = true
            12 -> binding.rbLocale12.isChecked = true

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Callback for passing interaction events from this fragment.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SettingsFragment.
         */
        fun newInstance(param1: String?, param2: String?) =
            SettingsFragment().apply {
                // The arguments use the ARG_PARAM1 and ARG_PARAM2 keys, and null strings are
                // stored as given.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }

    }

}
