package com.cydavo.car

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydavo.car.helper.PreferenceManager
import com.cydavo.car.ui.activities.MainMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainWindowTest {
    @Before
    fun setUp() = resetApp()

    @Test
    fun firstStartListsTheDefaultCurrencies() {
        val activity = Robolectric.buildActivity(MainMenu::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rc)
        val names = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() } }
        assertTrue(idleUntil { names().size == 5 })
        assertEquals(setOf("Bitcoin", "Ethereum", "Litecoin", "XRP"), names().dropLast(1).toSet())
        assertEquals("Add Crypto", names().last())
        assertTrue(PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).isDefaultCurrenciesAdded)
    }
}
