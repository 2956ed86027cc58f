package q8.b.a

import androidx.appcompat.app.ActionBar

/**
 * Obfuscated alias of androidx.appcompat.app.ActionBar: a thin wrapper mapping the short member
 * names the code calls onto the real action bar.
 */
open class a(val actionBar: ActionBar) {
    /** hide() */
    fun g() = actionBar.hide()

    /** setDisplayHomeAsUpEnabled(Boolean) */
    fun q(enabled: Boolean) = actionBar.setDisplayHomeAsUpEnabled(enabled)

    /** setElevation(Float) */
    fun v(elevation: Float) {
        actionBar.elevation = elevation
    }

    /** setTitle(CharSequence) */
    fun y(title: CharSequence?) = actionBar.setTitle(title)

    /** setCustomView(View) */
    fun o(view: android.view.View?) = actionBar.setCustomView(view)

    /** setDisplayShowCustomEnabled(Boolean) */
    fun r(enabled: Boolean) = actionBar.setDisplayShowCustomEnabled(enabled)
}
