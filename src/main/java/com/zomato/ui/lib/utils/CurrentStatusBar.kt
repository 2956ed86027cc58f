package com.zomato.ui.lib.utils

/**
 * Status bar style a screen asks for: LIGHT gives dark icons on a light bar, DARK light icons on
 * a dark bar.
 */
enum class CurrentStatusBar {
    LIGHT,
    DARK
}
