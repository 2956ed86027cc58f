/*
 * Adapts a Boolean-returning lambda to a View click listener; each click runs the lambda and
 * discards its result.
 */
package app.location.snippet2

import android.view.View

class LeftActionClickListener(private val listener: () -> Boolean):View.OnClickListener {
  override fun onClick(v: View?) {
    listener()
  }
}
