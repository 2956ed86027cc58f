package ordering.goldtoggle

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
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
        val parent = container ?: return
        parent.removeAllViews()
        if (toggleData == null) {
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
}
