package base.ui.views.aerobar.stack

/** The bars stacked at the bottom of the screens for the signed-in user; the logout empties it. */
object AeroBarStackHolder {
    @JvmField
    var stack: MutableList<Any>? = null
}
