package app.theme

/** Colours of the current theme, looked up by key. */
interface ThemeColorProvider {
    /** The theme's colour for [key], or [defaultColor] when the theme has none. */
    fun getColor(key: String?, defaultColor: Int): Int
}
