package app.ui.base

/** A [BaseActivity] whose toolbar goes into the view the subclass names. */
abstract class ToolbarActivity : BaseActivity() {

    abstract fun getToolbarViewId(): Int

    override fun getToolbarContainerId(): Int = getToolbarViewId()
}
