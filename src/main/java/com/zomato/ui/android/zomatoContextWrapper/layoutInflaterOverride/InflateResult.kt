/*
 * Holds an inflation outcome: an optional view and optional attributes paired with it.
 */
package com.zomato.ui.android.zomatoContextWrapper.layoutInflaterOverride

import android.util.AttributeSet
import android.view.View
import java.io.Serializable

data class InflateResult(val view: View? = null, val attrs: AttributeSet? = null) : Serializable
