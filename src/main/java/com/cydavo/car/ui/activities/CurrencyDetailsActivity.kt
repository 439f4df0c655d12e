/*
 * Shows one currency in two tabs, converter first and details second, because the pager adapter
 * keeps insertion order. The currency arrives as a Serializable intent extra under CURRENCY, so
 * start is the expected way in.
 */
package com.cydavo.car.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cydavo.car.R
import com.cydavo.car.databinding.ActivityOutputBinding
import com.cydavo.car.room.entries.Currency
import com.cydavo.car.ui.adapter.FragmentPagerAdapter
import com.cydavo.car.ui.fragments.ConvertFragment
import com.cydavo.car.ui.fragments.CurrencyDetailsFragment

/**
 * One currency's converter and figures, in two tabs.
 */
class CurrencyDetailsActivity : BaseActivity() {

    lateinit var binding: ActivityOutputBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOutputBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the extra this cast fails and onCreate throws, so every caller must supply a
        // Currency.
        val currency = intent.getSerializableExtra(CURRENCY) as Currency
        title = currency.displayName

        val converter = ConvertFragment()
        converter.arguments = Bundle().apply { putSerializable(CURRENCY, currency) }
        val pagerAdapter = FragmentPagerAdapter(supportFragmentManager)
        pagerAdapter.addFragment(converter, getString(R.string.bitcoin_convertor))
        pagerAdapter.addFragment(CurrencyDetailsFragment.newInstance(currency), getString(R.string.details))
        binding.viewPager.adapter = pagerAdapter
        // setupWithViewPager builds the tabs from the adapter's page titles, so the two string
        // resources above become the tab labels.
        binding.tabs.setupWithViewPager(binding.viewPager)
    }

    companion object {
        const val CURRENCY = "CURRENCY"

        fun start(context: Context, currency: Currency) {
            context.startActivity(Intent(context, CurrencyDetailsActivity::class.java).putExtra(CURRENCY, currency))
        }
    }
}
