/*
 * Builds color state lists for button text, icons and icon overlays. Text and drawable tint share
 * one list that swaps to a disabled color when the view is not enabled.
 */
package sushi.button.tint

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.zomato.sushilib.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.utils.widgets.TextViewUtils

/**
 * The override wins when it is not null; otherwise type 0 uses white and the other types use
 * buttonColor.
 */
fun SushiButton.applyIconAndTextColor(colorOverride: Int?){
    // Button type 0 falls back to white text and icons
    val colorStateList = if (buttonType == 0){
        val color = colorOverride ?: Color.WHITE
        createEnabledColors(context, color)
    } else {
        val color = colorOverride ?: buttonColor
        createEnabledColors(context, color)
    }
    setTextColor(colorStateList)
    TextViewUtils.applyDrawableTint(this, colorStateList)
}

fun createEnabledColors(context: Context, color: Int): ColorStateList{
    // The empty state set must come last, since it matches every state and would hide the enabled
    // entry.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_enabled),
        intArrayOf()
    )

    val enabledColors = intArrayOf(
        color,
        ContextCompat.getColor(context, R.color.sushi_button_text_color_disabled)
    )

    return ColorStateList(states, enabledColors)
}

/**
 * Produces translucent copies of one color for interaction feedback, keeping its RGB and replacing
 * its alpha.
 */
fun createIconStateColors(@ColorInt baseColor: Int) : ColorStateList {
    val states = arrayOf(
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf(android.R.attr.state_focused, android.R.attr.state_hovered),
        intArrayOf(android.R.attr.state_focused),
        intArrayOf(android.R.attr.state_hovered),
        intArrayOf()
    )

    // The alpha values are 40 when pressed, 30 when focused (with or without hover), 10 when only
    // hovered, and 0 (fully transparent) otherwise.
    val colors = intArrayOf(
        ColorUtils.setAlphaComponent(baseColor, 20 * 2),
        ColorUtils.setAlphaComponent(baseColor, 15 * 2),
        ColorUtils.setAlphaComponent(baseColor, 15 * 2),
        ColorUtils.setAlphaComponent(baseColor, 5 * 2),
        ColorUtils.setAlphaComponent(baseColor, 0)
    )

    return ColorStateList(states, colors)
}
