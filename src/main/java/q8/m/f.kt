package q8.m

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Obfuscated DataBindingUtil holder: a is the default binding component (none is set by the app).
 */
object f {
    @JvmField
    var a: d? = null

    /** DataBindingUtil.inflate: inflates [layoutId] and returns its generated binding. */
    @JvmStatic
    fun <T : ViewDataBinding> d(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T =
        DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent)

    /** DataBindingUtil.setContentView: sets [layoutId] as the screen's content and returns its generated binding. */
    @JvmStatic
    fun <T : ViewDataBinding> f(activity: android.app.Activity, layoutId: Int): T =
        DataBindingUtil.setContentView(activity, layoutId)
}
