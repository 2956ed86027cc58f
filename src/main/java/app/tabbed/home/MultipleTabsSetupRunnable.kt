package app.tabbed.home

import android.view.View
import com.application.zomato.tabbed.home.HomeActivity

/**
 * With more than one tab the bottom bar is tied to the home pager, so it lists the adapter's tabs
 * and follows the page on screen. Posted on the home container once the tabs are in.
 */
internal class MultipleTabsSetupRunnable(private val container: View, private val activity: HomeActivity) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        val binding = HomeActivity.getBinding(activity)
        binding.bottomNavigationBarContainer.visibility = View.VISIBLE
        binding.bottomNavigationBar.setupWithViewPager(binding.viewPager, binding.viewPager.currentItem)
    }
}
