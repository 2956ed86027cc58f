package ordering.goldtoggle

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import app.tracking.Tracker
import app.tracking.events.TrackingEvent
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData

/**
 * The gold toggle over the home tabs: a switch with the toggle's label, put into [container]. A
 * null toggle leaves the container empty and hidden.
 */
class GoldToggleViewHolder(private val container: ViewGroup?) {

    var switch: SwitchCompat? = null
        private set

    /** Shows [toggleData]'s label and state; [listener] hears only changes made after binding. */
    fun bind(toggleData: ToggleData?, listener: CompoundButton.OnCheckedChangeListener?) {
        this.toggleData = toggleData
        val parent = container ?: return
        parent.removeAllViews()
        if (toggleData == null) {
            switch = null
            parent.visibility = View.GONE
            return
        }
        val view = SwitchCompat(parent.context).apply {
            text = toggleData.title?.text
            isChecked = toggleData.isSelected == true
            setOnCheckedChangeListener(listener)
        }
        parent.addView(view)
        switch = view
        parent.visibility = View.VISIBLE
    }

    fun hide() {
        if (switch != null) container?.visibility = View.GONE
    }

    fun show() {
        if (switch != null) container?.visibility = View.VISIBLE
    }

    /** The toggle last bound; null while none is shown. */
    var toggleData: ToggleData? = null
        private set

    /** The page the toggle sits on, sent with its analytics. */
    var source: String? = null

    /** Tracks that the toggle was shown on [source]'s page. */
    fun trackImpression() {
        track("GoldToggleImpression", null, source)
    }

    /** Tracks a change of the toggle's state on [pageSource]'s page, for the search [searchId]. */
    fun trackToggle(searchId: String?, pageSource: String?) {
        track("GoldToggleTapped", searchId, pageSource)
    }

    private fun track(eventName: String, searchId: String?, pageSource: String?) {
        val builder = TrackingEvent.builder()
        builder.eventName = eventName
        builder.value1 = searchId
        builder.value2 = pageSource
        Tracker.trackEvent(builder.build(), "")
    }
}
