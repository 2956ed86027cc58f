/*
 * Bundles the inputs of one view inflation: the tag name, the context, optional attributes and
 * parent, and a ViewPump FallbackViewCreator, kept together as one value object.
 */
package com.zomato.ui.android.zomatoContextWrapper.layoutInflaterOverride

import android.content.Context
import android.util.AttributeSet
import android.view.View
import io.github.inflationx.viewpump.FallbackViewCreator
import java.io.Serializable

data class InflateRequest(
    val name: String,
    val context: Context,
    val attrs: AttributeSet? = null,
    val parent: View? = null,
    val fallbackViewCreator: FallbackViewCreator
) :
    Serializable
