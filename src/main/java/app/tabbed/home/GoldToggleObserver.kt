package app.tabbed.home

import androidx.lifecycle.Observer
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import ordering.goldtoggle.GoldToggleViewHolder

/**
 * Every emission builds a new view holder over the same container, stores it on the activity and
 * binds it. It then replaces its observer on the toggle state, so the current state is applied to
 * the new view and only one observer runs on each change.
 */
class GoldToggleObserver<T>(@JvmField val activity: HomeActivity) : Observer<ToggleData?> {
    private var stateObserver: BooleanStateObserver<Boolean>? = null

    override fun onChanged(toggleData: ToggleData?) {
        activity.toggleData = toggleData
        val goldToggleView = GoldToggleViewHolder(activity.binding.goldToggleContainer)
        activity.goldToggleView = goldToggleView
        goldToggleView.bind(toggleData, GoldToggleListener(activity, toggleData))
        stateObserver?.let { activity.getGoldToggleState().removeObserver(it) }
        activity.getGoldToggleState().observe(activity, BooleanStateObserver<Boolean>(activity).also { stateObserver = it })
    }
}
