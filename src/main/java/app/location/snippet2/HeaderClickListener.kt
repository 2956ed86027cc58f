/*
 * Adapts a no-argument lambda to a View click listener, running it on each click;
 * LocationSnippetView uses it for the profile image.
 */
package app.location.snippet2

import android.view.View

class HeaderClickListener(private val clickAction: () -> Unit) : View.OnClickListener {
  override fun onClick(v: View?) {
    clickAction()
  }
}
