package app.common.ui.base.screens

/** A screen part that takes the back press itself (a sheet closes on it). */
interface BackButtonListener {
    fun onBackPressed()
}
