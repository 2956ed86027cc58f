package app.ordering.lib.core.order.address.editor.ui.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ordering.lib.core.order.address.editor.viewmodel.SaveAddressViewModelContract
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.zomato.ui.android.buttons.ZUKToggleButton
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders one address tag of the editor (home, work, other...) as a toggle, checked while it is
 * [viewModel]'s selected tag; a tap reports the new state to the view model.
 */
class SaveAddressTagRenderer(
    private val viewModel: SaveAddressViewModelContract
) : RvRenderer<AddressTag, SaveAddressTagRenderer.ViewHolder>(AddressTag::class.java) {

    /**
     * tag is the item last bound to this holder, so the listener reports the row's current item
     * after recycling.
     */
    class ViewHolder(val button: ZUKToggleButton) : RecyclerView.ViewHolder(button) {
        /**
         * Null until the first bindView(), so a toggle before binding reports a null tag.
         */
        var tag: AddressTag? = null
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(ZUKToggleButton(parent.context))
        // The listener is set once per holder, at creation, rather than on every bind.
        holder.button.toggleListener = object : ZUKToggleButton.ToggleListener {
            override fun onToggleChanged(zuk: ZUKToggleButton) {
                // Sends the tag and the new checked state; the view model then redraws every row.
                viewModel.onTagToggled(holder.tag, zuk.isChecked)
            }

            // Returns false for every click.
            override fun onToggleClick(zuk: ZUKToggleButton?): Boolean = false
        }
        return holder
    }

    override fun bindView(item: AddressTag, holder: ViewHolder?) {
        holder ?: return
        holder.tag = item
        // The same title is used whether the toggle is on or off.
        holder.button.text = item.title
        holder.button.textOn = item.title
        holder.button.textOff = item.title
        // selectedItem is the first tag row whose value equals the repository's chosen tag, so at
        // most one bound toggle matches it.
        holder.button.isChecked = viewModel.selectedItem == item
    }
}
