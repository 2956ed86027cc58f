/*
 * Each holder gets one toggle and one AddressTagToggleItem, created together, with the item set as
 * the toggle's listener. On every bind the item is pointed at the new row and two fresh observers
 * are subscribed: one for the row's selected-tag LiveData and one for its enabled LiveData. The
 * holder keeps the observers it last added so that the next bind can detach them before
 * subscribing new ones.
 */
package app.address.view.renderer

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.address.viewmodel.AddressTagToggleItem
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithSelection
import com.zomato.ui.android.buttons.ZUKToggleButton
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders one address tag (home, work...) as a toggle: checked while it is the selected tag,
 * greyed while tags are disabled. Taps go through an AddressTagToggleItem to [interaction].
 */
class AddressTagRenderer(
    private val interaction: AddressTagToggleItem.Interaction,
    private val lifecycleOwner: LifecycleOwner
) : RvRenderer<AddressTagWithSelection, AddressTagRenderer.ViewHolder>(AddressTagWithSelection::class.java) {

    /**
     * The item is created once with the holder and reused by every row this holder shows; only its
     * data changes through setItem.
     */
    class ViewHolder(val button: ZUKToggleButton, val item: AddressTagToggleItem) : RecyclerView.ViewHolder(button) {
        /**
         * The observers added by the latest bind; both stay null until the first bind.
         */
        var selectedObserver: Observer<AddressTag>? = null
        var enabledObserver: Observer<Boolean>? = null
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val item = AddressTagToggleItem(interaction)
        val button = ZUKToggleButton(parent.context)
        button.toggleListener = item.toggleListener
        return ViewHolder(button, item)
    }

    override fun bindView(item: AddressTagWithSelection, holder: ViewHolder?) {
        holder ?: return
        holder.item.setItem(item)
        val title = item.addressTag.title
        holder.button.text = title
        holder.button.textOn = title
        holder.button.textOff = title
        holder.selectedObserver?.let { item.selectedAddressTag.removeObserver(it) }
        holder.enabledObserver?.let { item.enabled.removeObserver(it) }
        // The toggle is checked only when the emitted tag equals this row's tag; for example,
        // selecting "work" unchecks the "home" row.
        val selected = Observer<AddressTag> { holder.button.isChecked = it == item.addressTag }
        // Both false and null dim the toggle to half alpha; only true shows it at full alpha.
        val enabled = Observer<Boolean> { holder.button.alpha = if (it == true) 1f else 0.5f }
        holder.selectedObserver = selected
        holder.enabledObserver = enabled
        // Observing through lifecycleOwner stops delivery once that owner is destroyed. While the
        // owner is active, the current value arrives at once, so the toggle's state is set without
        // waiting for a change.
        item.selectedAddressTag.observe(lifecycleOwner, selected)
        item.enabled.observe(lifecycleOwner, enabled)
    }
}
