/*
 * Puts the address template's primary button into the editor list. Each holder's button follows
 * the view model's enabledLD for as long as the fragment's view lives, and a tap goes to
 * dismissScreen(), which either saves or points at the first empty required field.
 */
package app.ordering.lib.core.order.address.editor.ui.renderers

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ordering.lib.core.order.address.editor.data.SaveAddressButtonData
import app.ordering.lib.core.order.address.editor.viewmodel.SaveAddressViewModelContract
import com.zomato.ui.atomiclib.atom.ZButton
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders the editor's save button (the address template's primary button): enabled while
 * [viewModel] says the form can be saved, a tap saves.
 */
class SaveAddressButtonRenderer(
    private val viewModel: SaveAddressViewModelContract,
    private val fragment: Fragment
) : RvRenderer<SaveAddressButtonData, SaveAddressButtonRenderer.ViewHolder>(SaveAddressButtonData::class.java) {

    class ViewHolder(val button: ZButton) : RecyclerView.ViewHolder(button)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val button = ZButton(parent.context)
        /**
         * Match-parent width so the button spans the row.
         */
        button.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        button.setOnClickListener { viewModel.dismissScreen() }
        /**
         * One observer is added per created holder, tied to the fragment's view lifecycle.
         * viewLifecycleOwner throws if the fragment has no view yet. A null value disables the
         * button.
         */
        viewModel.enabledLD.observe(fragment.viewLifecycleOwner) { button.isEnabled = it == true }
        return ViewHolder(button)
    }

    override fun bindView(item: SaveAddressButtonData, holder: ViewHolder?) {
        // The button's look comes only from the template data; enablement stays with the observer
        // above.
        holder?.button?.setButtonData(item.button)
    }
}
