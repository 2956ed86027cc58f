package com.zomato.ui.android.baseClasses

/**
 * How a screen wants the status bar drawn: its colour (an ARGB int, null keeps the current one)
 * and whether its icons are dark, for a light bar, or light, for a dark bar.
 */
data class StatusBarConfig(
    val statusBarColor: Int?,
    val colorType: StatusBarColorType
) {
    enum class StatusBarColorType {
        /** A light bar, with dark icons. */
        LIGHT,

        /** A dark bar, with light icons. */
        DARK
    }

    companion object {
        /** The app's usual bar: white with dark icons. */
        @JvmField
        val DEFAULT_CONFIG = StatusBarConfig(0xFFFFFFFF.toInt(), StatusBarColorType.LIGHT)

        /** The bar of the forced-night screens: black with light icons. */
        @JvmField
        val NIGHT_MODE_CONFIG = StatusBarConfig(0xFF000000.toInt(), StatusBarColorType.DARK)
    }
}
