package app.ui.messageaction

import android.view.View

/** A tap on a message row's action: the action acknowledges the message, so the row goes away. */
class ActionClickListener(private val holder: MessageActionHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.setVisible(false)
    }
}
