package app.main.home.user.panel.view

/**
 * The home's user panel: a tap on its action goes to the panel's controller.
 */
open class PanelHost(@JvmField val controller: Controller) {

    /** What the panel's action does. */
    interface Controller {
        fun onActionClicked()
    }
}
