package app.ui.base

/** A [BaseActivity] whose toolbar goes into the view the subclass names. */
abstract class ToolbarActivity : BaseActivity() {

    /** The toolbar view's id; the layout's toolbar view unless the screen names another. */
    open fun getToolbarViewId(): Int = com.application.zomato.R.id.toolbar

    override fun getToolbarContainerId(): Int = getToolbarViewId()
}
