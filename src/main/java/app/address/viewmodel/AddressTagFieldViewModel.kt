/*
 * Shows a field's address tags through a UniversalAdapter with two renderers and passes tag and
 * text events on to an AddressTagInteraction. setItem rebuilds the adapter rows from an
 * AddressTagField. Default tags get a row that pairs the toggle with one shared text field, and
 * other tags get a selection-only row. Text callbacks from that shared field reach the interaction
 * only while the selected tag is a default one. Clicks on the field and on disabled tags both
 * request a close. The adapter and the shared field are built in init, so they exist before
 * setItem can run.
 */
package app.address.viewmodel

import androidx.lifecycle.LifecycleOwner
import app.address.view.renderer.AddressTagRenderer
import app.address.view.renderer.AddressTagTextRenderer
import app.alert.ui.BaseItemViewModel
import app.analytics2.SingleLiveEvent
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.order.address.v2.models.AddressField
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagField
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithSelection
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithText
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class AddressTagFieldViewModel(
    val interaction: AddressTagInteraction,
    lifecycleOwner: LifecycleOwner
) : BaseItemViewModel<Any?>(), AddressTextFieldViewModel.AddressTextInteraction, AddressTagToggleItem.Interaction {

    /**
     * Null until setItem runs, and while it is null the three text callbacks below do nothing.
     */
    @JvmField var tagField: AddressTagField? = null
    val adapter: UniversalAdapter
    /**
     * Every AddressTagWithText row built in setItem gets this same instance, so all default-tag
     * rows edit one text, which setItem overwrites with tagText.
     */
    val addressField2: AddressField

    /**
     * After setItem this is false when the selected tag is a default one and true otherwise; a
     * null item leaves it unchanged.
     */
    var defaultSelected = true

    interface AddressTagInteraction {
        fun updateTag(tag: AddressTag?, value: String?)
        fun saveTagValue(tagId: AddressTag?, value: String?)
        fun saveTagValueDraft(tagId: AddressTag?, value: String?)
        fun onTagToggled(tag: AddressTag?, checked: Boolean)
        fun onCloseRequested()
    }

    override fun setItem(data: Any?) {
        // Non-null data of another type throws ClassCastException here. Null data keeps the old
        // rows but still notifies.
        val field = data as AddressTagField?
        tagField = field
        if (field != null) {
            addressField2.text = field.tagText
            // With the default tag selected, only the default tags are shown, each with its text field
            if (field.selectedAddressTag.value?.default == true) {
                adapter.setItems(
                    field.list.filter {
                        it.default
                    }.map {
                        AddressTagWithText(
                            it,
                            field.selectedAddressTag,
                            field.tagsEnabled,
                            addressField2
                        )
                    }
                )
                defaultSelected = false
            } else {
                // Example: for tags [Home (default), Work] with Work selected, Home gets a text
                // row and Work gets a selection row.
                adapter.setItems(
                    field.list.map {
                        if (it.default) {
                            AddressTagWithText(
                                it,
                                field.selectedAddressTag,
                                field.tagsEnabled,
                                addressField2
                            )
                        } else
                            AddressTagWithSelection(
                                it,
                                field.selectedAddressTag,
                                field.tagsEnabled
                            )
                    }
                )
                defaultSelected = true
            }
        }
        // Runs even for null data, so bound views refresh either way.
        notifyChange()
    }

    init {
        // The view model is passed twice to the text renderer because it serves as both the tag
        // interaction and the text interaction.
        adapter = UniversalAdapter(
            listOf(
                AddressTagRenderer(this, lifecycleOwner),
                AddressTagTextRenderer(
                    this,
                    this,
                    lifecycleOwner
                )
            )
        )
        // Built once with the localized save-as string; setItem later changes only its text.
        addressField2 = AddressField(
            "",
            "",
            null,
            ResourceUtils.getString(R.string.ordersdk_save_as),
            false,
            false,
            "",
            null,
            null,
            null,
            null,
            null,
            false
        )
    }

    val indexEvent = SingleLiveEvent<Int>()

    /**
     * Each live edit is sent as an update for the selected default tag.
     */
    override fun onTextChanged(identifier: String, text: String, oldText: String) {
        tagField?.selectedAddressTag?.let {
            if (it.value?.default == true)
                interaction.updateTag(it.value, text)
        }
    }

    /**
     * Leaving the field stores the current text as a draft.
     */
    override fun onTextFocusLost(identifier: String, text: String) {
        tagField?.selectedAddressTag?.let {
            if (it.value?.default == true)
                interaction.saveTagValueDraft(it.value, text)
        }
    }

    /**
     * Gaining focus saves the text the field holds at that moment.
     */
    override fun onTextFocusGained(identifier: String, text: String) {
        tagField?.selectedAddressTag?.let {
            if (it.value?.default == true)
                interaction.saveTagValue(it.value, text)
        }
    }

    override fun onTagClicked(tag: AddressTag?, selected: Boolean) {
        interaction.onTagToggled(tag, selected)
    }

    /**
     * A field click and a disabled-tag click both lead to the same close request.
     */
    override fun onFieldClicked(identifier: String) {
        interaction.onCloseRequested()
    }

    override fun onDisabledTagClicked() {
        interaction.onCloseRequested()
    }

    override fun onTextEdited(identifier: String, text: String) {

    }


}
