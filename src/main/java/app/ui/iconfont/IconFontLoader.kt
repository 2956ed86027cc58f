package app.ui.iconfont

/**
 * Holder of the payment kit's icon font for a list that shows icon glyphs; the glyphs themselves
 * are plain strings from the kit's resources, so nothing more is asked of it yet.
 */
class IconFontLoader
