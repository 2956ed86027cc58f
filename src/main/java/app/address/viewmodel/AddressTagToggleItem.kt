/*
 * Binds one AddressTagWithSelection to a toggle button row. setItem stores the item and calls
 * notifyChange, so bindings re-read addressTag and selectedAddressTag. toggleListener sends each
 * click to Interaction: a tag whose enabled value is not true goes to onDisabledTagClicked, and
 * any other tag goes to onTagClicked.
 */
package app.address.viewmodel

import androidx.lifecycle.LiveData
import app.alert.ui.BaseItemViewHolder as BaseItem
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithSelection
import com.zomato.ui.android.buttons.ZUKToggleButton

class AddressTagToggleItem(val interaction: Interaction) : BaseItem() {
    interface Interaction {
        fun onDisabledTagClicked()

        fun onTagClicked(tag: AddressTag?, buttonState: Boolean)
    }

    @JvmField var tagWithSelection: AddressTagWithSelection? = null
    val addressTag: AddressTag?
        get() = tagWithSelection?.addressTag
    val selectedAddressTag: LiveData<AddressTag>?
        get() = tagWithSelection?.selectedAddressTag

    override fun setItem(item: Any?) {
        tagWithSelection = item as AddressTagWithSelection?
        notifyChange()
    }

    @JvmField val toggleListener: ZUKToggleButton.ToggleListener = object : ZUKToggleButton.ToggleListener {
        override fun onToggleChanged(zuk: ZUKToggleButton) {}
        override fun onToggleClick(zuk: ZUKToggleButton?): Boolean {
            // The local copy lets Kotlin smart-cast the mutable property to non-null.
            val tagWithSelection = tagWithSelection
            if (tagWithSelection != null) {
                // A null enabled value counts as disabled.
                if (tagWithSelection.enabled.value != true) {
                    interaction.onDisabledTagClicked()
                } else {
                    // Passes the state the click would produce: a checked button sends false, an
                    // unchecked one sends true, and a null button sends false.
                    interaction.onTagClicked(
                        tagWithSelection.addressTag,
                        zuk != null && !zuk.isChecked
                    )
                }
            }
            return false
        }
    }
}
