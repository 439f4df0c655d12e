/*
 * A Robolectric test that runs MainMenu against a local price server fed from a CSV file, lets the
 * main looper drain, then saves a PNG of the window and prints its visible texts.
 * ApiClient.baseUrl is changed before the activity starts, so any client built afterwards points
 * at this server.
 */
package com.cydavo.car

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydavo.car.api.ApiClient
import com.cydavo.car.ui.activities.MainMenu
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import priceserver.PriceServer
import java.io.File

/** Starts the app as its host would: price server, network, MainMenu; then a screenshot and the texts shown. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Port 0 lets the system pick a free port, read back below from the server's address.
        val server = PriceServer.start(0, File("stubs/priceserver/prices.csv"))
        ApiClient.baseUrl = "http://127.0.0.1:${server.address.port}/"
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Marks the active network as Wi-Fi so connectivity checks through ConnectivityManager see
        // a connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)

        val activity = Robolectric.buildActivity(MainMenu::class.java).setup().get()
        // About five seconds of idling the main looper, which runs the Retrofit callbacks that
        // ApiClient posts there.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshots").mkdirs()
        File("target/screenshots/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        printTexts(root)
        server.stop(0)
    }

    private fun printTexts(view: View) {
        // Any view not VISIBLE stops the walk there, so texts under it are not printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
