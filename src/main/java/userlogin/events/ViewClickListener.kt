package userlogin.events

import android.view.View

/** A view click listener written as a class (a no-content state's button hands it the tapped view). */
abstract class ViewClickListener : View.OnClickListener {
    abstract override fun onClick(view: View?)
}
