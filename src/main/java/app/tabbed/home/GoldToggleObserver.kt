package app.tabbed.home

import androidx.lifecycle.Observer
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import ordering.goldtoggle.GoldToggleViewHolder

/**
 * Every emission builds a new view holder over the same container, stores it on the activity and
 * binds it. It then adds an observer on the toggle state.
 */
class GoldToggleObserver<T>(@JvmField val activity: HomeActivity) : Observer<ToggleData?> {
    override fun onChanged(toggleData: ToggleData?) {
        activity.toggleData = toggleData
        val goldToggleView = GoldToggleViewHolder(activity.binding.goldToggleContainer)
        activity.goldToggleView = goldToggleView
        goldToggleView.bind(toggleData, GoldToggleListener(activity, toggleData))
        activity.getGoldToggleState().observe(activity, BooleanStateObserver(activity))
    }
}
