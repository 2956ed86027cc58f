/*
 * Each holder is a vertical layout with a toggle above an edit box. Each of the two views has its
 * own model, created with the holder and kept for its life: an AddressTagToggleItem for the toggle
 * and an AddressTextFieldViewModel for the text. A bind sets the toggle's checked state from the
 * current selected tag, then moves the holder's single observer onto the row's selected-tag
 * LiveData. It then reloads the edit box's hint, text and visibility from the row's address field.
 */
package app.address.view.renderer

import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.address.viewmodel.AddressTagToggleItem
import app.address.viewmodel.AddressTextFieldViewModel
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithText
import com.zomato.ui.android.buttons.ZUKToggleButton
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders the default tag ("other") with its nickname box: the tag's toggle (taps to
 * [toggleInteraction]) above an edit box whose typing and focus go to [textInteraction]. The box
 * shows while the row's showEditText is set.
 */
class AddressTagTextRenderer(
    private val textInteraction: AddressTextFieldViewModel.AddressTextInteraction,
    private val toggleInteraction: AddressTagToggleItem.Interaction,
    private val lifecycleOwner: LifecycleOwner
) : RvRenderer<AddressTagWithText, AddressTagTextRenderer.ViewHolder>(AddressTagWithText::class.java) {

    class ViewHolder(
        root: LinearLayout,
        val button: ZUKToggleButton,
        val editText: EditText,
        val item: AddressTagToggleItem,
        val textModel: AddressTextFieldViewModel
    ) : RecyclerView.ViewHolder(root) {
        /**
         * The observer and the LiveData it was added to are kept as a pair, so that a rebind
         * removes it from the same LiveData it was registered on.
         */
        var tagObserver: Observer<Any?>? = null
        var observedTag: LiveData<*>? = null
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val item = AddressTagToggleItem(toggleInteraction)
        val button = ZUKToggleButton(context)
        button.toggleListener = item.toggleListener
        val textModel = AddressTextFieldViewModel(textInteraction)
        val editText = EditText(context)
        // The focus listener is attached once at creation; what it reports depends on whichever
        // field textModel holds at the time.
        editText.onFocusChangeListener = textModel.getFocusListener()
        root.addView(button)
        root.addView(editText)
        return ViewHolder(root, button, editText, item, textModel)
    }

    override fun bindView(item: AddressTagWithText, holder: ViewHolder?) {
        holder ?: return
        holder.item.setItem(item)
        val title = item.addressTag.title
        holder.button.text = title
        holder.button.textOn = title
        holder.button.textOff = title
        // The toggle is set from the current value straight away, so it is right even before the
        // observer added below first delivers a value.
        holder.button.isChecked = item.selectedAddressTag.value == item.addressTag
        holder.tagObserver?.let { holder.observedTag?.removeObserver(it) }
        val tagObserver = Observer<Any?> { holder.button.isChecked = it == item.addressTag }
        holder.tagObserver = tagObserver
        holder.observedTag = item.selectedAddressTag
        item.selectedAddressTag.observe(lifecycleOwner, tagObserver)
        // The watcher is detached before the new field and text are loaded, so that filling the
        // box at bind time is not passed on as typing. It is attached again once setText is done.
        holder.editText.removeTextChangedListener(holder.textModel.getTextWatcher())
        holder.textModel.setItem(item.addressField)
        holder.editText.hint = holder.textModel.getHintValue()
        holder.editText.setText(holder.textModel.getText())
        holder.editText.addTextChangedListener(holder.textModel.getTextWatcher())
        // GONE also removes the box from the layout, so the row shrinks to just the toggle.
        holder.editText.visibility = if (item.showEditText) android.view.View.VISIBLE else android.view.View.GONE
    }
}
