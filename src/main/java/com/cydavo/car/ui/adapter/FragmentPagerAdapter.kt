/*
 * A ViewPager adapter over two parallel lists, fragment and title sharing an index; only the
 * visible page is resumed.
 */
package com.cydavo.car.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Pages of a ViewPager, each a fragment with its tab title.
 */
class FragmentPagerAdapter(fm: FragmentManager) :
    androidx.fragment.app.FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    /**
     * Nothing notifies the pager, so add every page before setting this adapter.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
