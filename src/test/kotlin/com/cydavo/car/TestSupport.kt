package com.cydavo.car

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import com.cydavo.car.helper.PreferenceManager
import com.cydavo.car.helper.SingletonHolder
import com.cydavo.car.helper.dialogDisplayed
import com.cydavo.car.repo.CurrencyRepo
import com.cydavo.car.room.database.MyDb
import com.cydavo.car.tools.CurrencyManager
import com.cydavo.car.tools.FaqManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/** Statics outlive a Robolectric test: each test starts from a fresh database, preferences and repository. */
fun resetApp() {
    val db = MyDb::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (db.get(null) as MyDb?)?.close()
    db.set(null, null)
    val holder = SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }
    listOf(CurrencyRepo, CurrencyManager, FaqManager, PreferenceManager).forEach { holder.set(it, null) }
    dialogDisplayed = false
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

/** Room's queries and invalidation checks run on the arch IO executor; counting them tells when they are done. */
private val roomWork = AtomicInteger()

private val countingExecutor = object : TaskExecutor() {
    val default = DefaultTaskExecutor()
    val io = Executors.newFixedThreadPool(4)
    override fun executeOnDiskIO(runnable: Runnable) {
        roomWork.incrementAndGet()
        io.execute { try { runnable.run() } finally { roomWork.decrementAndGet() } }
    }
    override fun postToMainThread(runnable: Runnable) = default.postToMainThread(runnable)
    override fun isMainThread() = default.isMainThread
}

fun countRoomWork() = ArchTaskExecutor.getInstance().setDelegate(countingExecutor)

/**
 * Waits until no Room query or invalidation check is pending, so no late emission replaces the adapter's
 * list. Five quiet polls in a row also cover a write that has committed but not yet handed on its check.
 */
fun idleUntilRoomSettles(): Boolean {
    var quiet = 0
    return idleUntil { if (roomWork.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle) quiet++ else quiet = 0; quiet == 5 }
}
