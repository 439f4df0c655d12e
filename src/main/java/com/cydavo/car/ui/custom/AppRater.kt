/*
 * Keeps its own preferences file with a launch count, the first launch time and an opt-out flag.
 * app_launched updates them and may open the dialog, whose buttons write back to the same file.
 */
package com.cydavo.car.ui.custom

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.cydavo.car.R
import com.cydavo.car.helper.rateApp

/**
 * Counts launches and days since the first one, and past both thresholds asks for a rating.
 */
object AppRater {
    private const val PREFS = "app_rater"
    private const val DAYS_UNTIL_PROMPT = 3
    private const val LAUNCHES_UNTIL_PROMPT = 7
    /**
     * A Long, so the threshold product is computed in Long milliseconds.
     */
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    @JvmStatic
    fun app_launched(activity: Activity) {
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getBoolean("dont_show_again", false)) return

        val launches = prefs.getLong("launch_count", 0) + 1
        // Zero means no launch was recorded yet, so the first call stores now and later calls keep
        // it.
        val firstLaunch = prefs.getLong("date_first_launch", 0).takeIf { it > 0 } ?: System.currentTimeMillis()
        prefs.edit().putLong("launch_count", launches).putLong("date_first_launch", firstLaunch).apply()

        // Both must hold: a seventh launch two days in waits, while any later launch once three
        // full days have passed prompts. The dialog then returns on each launch until a button is
        // pressed.
        if (launches >= LAUNCHES_UNTIL_PROMPT &&
            System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * DAY_MILLIS
        ) showRateDialog(activity)
    }

    private fun showRateDialog(activity: Activity) {
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val name = activity.getString(R.string.app_name)
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.rate_title, name))
            .setMessage(activity.getString(R.string.rate_message, name))
            .setPositiveButton(R.string.rate_now) { _, _ ->
                prefs.edit().putBoolean("dont_show_again", true).apply()
                activity.rateApp()
            }
            .setNeutralButton(R.string.rate_later) { _, _ ->
                prefs.edit().putLong("launch_count", 0).apply()
            }
            .setNegativeButton(R.string.rate_never) { _, _ ->
                prefs.edit().putBoolean("dont_show_again", true).apply()
            }
            .show()
    }
}
