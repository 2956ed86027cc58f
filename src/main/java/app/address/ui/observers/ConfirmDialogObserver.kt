/*
 * Turns a non-null title and description pair into a yes/no dialog themed with AppTheme;
 * ExitDialogListener handles both buttons, and yes leaves the screen.
 */
package app.address.ui.observers

import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import app.ui.dialog.AlertDialogBuilder as ZCustomDialog

/**
 * The fragment is public because ExitDialogListener reads it to reach the fragment's flag and
 * activity.
 */
class ConfirmDialogObserver(val fragment: ConfirmLocationFragment) : Observer<Pair<String, String>?> {

  override fun onChanged(titleDesc: Pair<String, String>?) {
    titleDesc?.let {
      val builder = ZCustomDialog.Builder(ContextThemeWrapper(fragment.activity, R.style.AppTheme))
      builder.title = titleDesc.first
      builder.message = titleDesc.second
      builder.setNegativeText(R.string.no)
      builder.setPositiveText(R.string.yes)
      builder.actionListener = ExitDialogListener(this)
      builder.show().setCancelable(false)
    }
  }
}
