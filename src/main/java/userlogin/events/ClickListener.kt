package userlogin.events

import android.view.View

/** A tap on a view (the retry of an error state). */
fun interface ClickListener {
    fun onClick(view: View)
}
