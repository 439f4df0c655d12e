package com.cydavo.car.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * A RelativeLayout that lays out radio buttons freely.
 */
class RelativeRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)
