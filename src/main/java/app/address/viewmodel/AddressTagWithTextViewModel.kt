/*
 * Drives one row that pairs a tag toggle with a text field: setItem hands the AddressTagWithText
 * to the toggle and its addressField to the text view model, and the two interactions go one to
 * each.
 */
package app.address.viewmodel

import app.alert.ui.BaseItemViewModel
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithText

class AddressTagWithTextViewModel(
    tagInteraction: AddressTagToggleItem.Interaction,
    textInteraction: AddressTextFieldViewModel.AddressTextInteraction
): BaseItemViewModel<Any?>() {

    val tagView = AddressTagToggleItem(tagInteraction)
    val textView = AddressTextFieldViewModel(textInteraction)

    override fun setItem(data: Any?) {
        val tagWithText = data as AddressTagWithText?
        tagView.tagWithSelection = tagWithText
        tagView.notifyChange()
        textView.setItem(tagWithText?.addressField)
    }
}
