package com.zomato.ui.atomiclib.utils

import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.widget.ProgressBar

/**
 * Draws a horizontal bar as two centred lines: the track in [backgroundColor], [backgroundThickness]
 * px high, and the filled part in [foregroundColor], [foregroundThickness] px high, over it.
 */
fun setProgressBarColors(
    progressBar: ProgressBar,
    foregroundColor: Int,
    foregroundThickness: Int,
    backgroundColor: Int,
    backgroundThickness: Int
) {
    val track = GradientDrawable().apply {
        setColor(backgroundColor)
        setSize(0, backgroundThickness)
    }
    val fill = ClipDrawable(
        GradientDrawable().apply {
            setColor(foregroundColor)
            setSize(0, foregroundThickness)
        },
        Gravity.START,
        ClipDrawable.HORIZONTAL
    )
    val layers = LayerDrawable(arrayOf(track, fill)).apply {
        setId(0, android.R.id.background)
        setId(1, android.R.id.progress)
        setLayerGravity(0, Gravity.CENTER_VERTICAL or Gravity.FILL_HORIZONTAL)
        setLayerHeight(0, backgroundThickness)
        setLayerGravity(1, Gravity.CENTER_VERTICAL or Gravity.FILL_HORIZONTAL)
        setLayerHeight(1, foregroundThickness)
    }
    progressBar.progressDrawable = layers
}

/**
 * Frames a horizontal bar: a [width] px border in [color1] around it, then a [gap] px band in
 * [color2] between the border and the fill, which keeps the bar's own progress tint.
 */
fun ProgressBar.setProgressBarBorder(color1: Int, width: Int, color2: Int, gap: Int) {
    val frame = GradientDrawable().apply {
        setColor(color2)
        setStroke(width, color1)
    }
    val fill = ClipDrawable(
        GradientDrawable().apply { setColor(progressTintList?.defaultColor ?: color1) },
        Gravity.START,
        ClipDrawable.HORIZONTAL
    )
    val layers = LayerDrawable(arrayOf(frame, fill)).apply {
        setId(0, android.R.id.background)
        setId(1, android.R.id.progress)
        val inset = width + gap
        setLayerInset(1, inset, inset, inset, inset)
    }
    progressDrawable = layers
}
