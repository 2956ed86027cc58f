package q8.m

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Second obfuscated name of the DataBindingUtil holder: a_4 is the default binding component (none is set by
 * the app).
 */
object f_2 {
    @JvmField
    var a_4: d? = null

    /** DataBindingUtil.setContentView: sets [layoutId] as the screen's content and returns its generated binding. */
    @JvmStatic
    fun <T : ViewDataBinding> f(activity: android.app.Activity, layoutId: Int): T =
        DataBindingUtil.setContentView(activity, layoutId)
}
