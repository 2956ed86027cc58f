package app.address.view.renderers

import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.address.viewmodel.AddressTextFieldViewModel
import com.library.zomato.ordering.order.address.v2.models.AddressField
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders an address text field (flat number, landmark...): an edit box whose typing and focus go
 * through an AddressTextFieldViewModel to [interaction].
 */
class AddressTextItemPresenter(
    private val interaction: AddressTextFieldViewModel.AddressTextInteraction
) : RvRenderer<AddressField, AddressTextItemPresenter.ViewHolder>(AddressField::class.java) {

    class ViewHolder(val editText: EditText, val viewModel: AddressTextFieldViewModel) : RecyclerView.ViewHolder(editText)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val viewModel = AddressTextFieldViewModel(interaction)
        val editText = EditText(parent.context)
        editText.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        editText.onFocusChangeListener = viewModel.getFocusListener()
        return ViewHolder(editText, viewModel)
    }

    override fun bindView(item: AddressField, holder: ViewHolder?) {
        holder ?: return
        // The watcher is detached while the bound text is set, so binding reports no edit.
        holder.editText.removeTextChangedListener(holder.viewModel.getTextWatcher())
        holder.viewModel.setItem(item)
        holder.editText.hint = holder.viewModel.getHintValue()
        holder.editText.setText(holder.viewModel.getText())
        holder.editText.isEnabled = holder.viewModel.isEnabledField()
        holder.editText.addTextChangedListener(holder.viewModel.getTextWatcher())
    }
}
