package com.cydavo.car

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.cydavo.car.helper.PreferenceManager
import com.cydavo.car.helper.SingletonHolder
import com.cydavo.car.repo.CurrencyRepo
import com.cydavo.car.room.database.MyDb
import com.cydavo.car.tools.CurrencyManager
import com.cydavo.car.tools.FaqManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Statics outlive a Robolectric test: each test starts from a fresh database, preferences and repository. */
fun resetApp() {
    val db = MyDb::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (db.get(null) as MyDb?)?.close()
    db.set(null, null)
    val holder = SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }
    listOf(CurrencyRepo, CurrencyManager, FaqManager, PreferenceManager).forEach { holder.set(it, null) }
    Class.forName("com.cydavo.car.helper.ToolsKt").getDeclaredField("dialogDisplayed")
        .apply { isAccessible = true }.setBoolean(null, false)
}

fun connectNetwork() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

fun disconnectNetwork() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
}

/** Runs the main looper until the condition holds; Room and the network answer from other threads. */
fun idleUntil(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return true
        if (System.currentTimeMillis() > end) return false
        Thread.sleep(20)
    }
}
