/*
 * Pushes each tab highlight in an observed array to the home activity's bottom navigation bar, by
 * index. A null array, or a bar that is not a TabCallback, changes nothing.
 */
package app.tabbed.home

import androidx.lifecycle.Observer
import app.home.tabs.TabCallback
import com.application.zomato.tabbed.bottomnavigationbar.TabHighlightData
import com.application.zomato.tabbed.home.HomeActivity

class TabHighlightObserver(val activity: HomeActivity) :
    Observer<Array<TabHighlightData>?> {
    override fun onChanged(t: Array<TabHighlightData>?) {
        t?.forEachIndexed { index, value ->
            (HomeActivity.getViewHolder(activity).bottomNavigationBar as? TabCallback)?.setTabHighlight(index, value)
        }
    }
}
