/*
 * On the first scroll callback, hides the soft keyboard and clears focus, then removes itself, so
 * it acts once for each time it is registered.
 */
package com.application.zomato.red.planpage.view

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.android.utils.ViewUtils as KeyboardUtils

class KeyboardDismissScrollListener : RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
    val activity = recyclerView.context as? Activity
    if (activity != null) {
      KeyboardUtils.hideKeyboard(activity)
      activity.currentFocus?.clearFocus()
    }
    // Removal happens even when the context is not an Activity.
    recyclerView.removeOnScrollListener(this)
  }
}
