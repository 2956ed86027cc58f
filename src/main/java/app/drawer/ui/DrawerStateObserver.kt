/*
 * Switches the drawer between content and empty state based on the loaded side menu value. The
 * progress bar is hidden in both cases, and on success the value is also pushed into the view
 * model's menu data.
 */
package app.drawer.ui

import android.view.View
import androidx.lifecycle.Observer
import app.home.menu.data.SideMenuData
import com.application.zomato.user.drawer.DrawerFragment
import com.zomato.ui.android.emptyStates.NoContentView

class DrawerStateObserver<T>(private val fragment: DrawerFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val sideMenuData = t as? SideMenuData
        val binding = fragment.binding
        // The branch tests the raw value, so a non-null value of another type still shows content
        // while storing null as the menu data.
        if (t != null) {
            binding?.progressBar?.visibility = View.GONE
            binding?.noContentView?.visibility = View.GONE
            fragment.viewModel?.menuData?.value = sideMenuData
            binding?.contentContainer?.visibility = View.VISIBLE
            NoContentView.updateVisibility(binding?.noContentView, false)
        } else {
            binding?.progressBar?.visibility = View.GONE
            binding?.noContentView?.visibility = View.VISIBLE
            binding?.contentContainer?.visibility = View.GONE
            NoContentView.updateVisibility(binding?.noContentView, true)
        }
    }
}
