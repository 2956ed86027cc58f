package app.ui.base

import com.zomato.ui.android.toolbar.ZToolBar

/** The toolbar screen base that screens name BaseActivity2; it is [BaseActivity]. */
open class BaseActivity2 : BaseActivity() {
    companion object {
        /** The app's toolbar look on a bar put into the action bar: no elevation of its own. */
        @JvmStatic
        fun applyToolbarStyle(toolbar: ZToolBar?) {
            toolbar?.elevation = 0f
        }
    }
}
