/*
 * Sizes the statusBarDummy view to the top system window inset whenever insets are applied;
 * nothing changes if it has no layout params.
 */
package app.tabbed.home

import android.view.View
import android.view.WindowInsets
import com.application.zomato.tabbed.home.HomeActivity

internal class StatusBarInsetsListener(private val activity: HomeActivity) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        HomeActivity.getBinding(activity).statusBarDummy.layoutParams?.height = insets.systemWindowInsetTop
        // The insets are returned unconsumed, so they still reach other handlers.
        return insets
    }

}
