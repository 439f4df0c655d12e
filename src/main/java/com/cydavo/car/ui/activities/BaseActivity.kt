/*
 * Base activity that fetches the shared PreferenceManager and runs handleDarkTheme before
 * super.onCreate; subclasses may use preferenceManager once they have called super.onCreate.
 */
package com.cydavo.car.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cydavo.car.helper.PreferenceManager
import com.cydavo.car.helper.handleDarkTheme

open class BaseActivity : AppCompatActivity() {

    lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        preferenceManager = PreferenceManager.getInstance(this)
        preferenceManager.handleDarkTheme()
        super.onCreate(savedInstanceState)
    }
}
