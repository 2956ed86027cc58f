/*
 * Builds a dialog without showing it: a vertical layout with an optional background and two text
 * views. A tap anywhere on the layout dismisses the dialog, and the caller must call show().
 */
package app.core.ui.kit.showcase

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import android.widget.TextView

/** Builds a showcase: a dialog over the screen's picture with the showcase's title and description. */
object ShowcaseDialogHelper {
    fun createDialog(context: Context, background: Drawable?, showcase: ShowcaseViewObject): Dialog {
        val dialog = Dialog(context)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        // A null background keeps the layout's default.
        background?.let { content.background = it }
        content.addView(TextView(context).apply { text = showcase.title })
        content.addView(TextView(context).apply { text = showcase.description })
        content.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(content)
        return dialog
    }
}
