/*
 * Opens the edit/delete popup for a location row, anchored to the tapped view, and routes each
 * choice to the adapter's listener. Edit forwards the bound item at once. Delete first shows a
 * yes/no dialog whose wording depends on the isAddress flag fixed at construction, and only Yes
 * sends the item on. The item is read from the view model when each choice is made, not when the
 * menu opened, and a null item or listener makes the choice do nothing.
 */
package app.location.search.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.LocationItemLocationBinding

import app.resources3.ResourceUtils
import app.ui.dialog.AlertDialogBuilder as ZCustomDialog
import location.search.items.LocationItemViewModel

class LocationItemMenuClickListener(
    private val adapter: LocationSearchAdapter,
    private val binding: LocationItemLocationBinding,
    private val viewModel: LocationItemViewModel,
    private val container: ViewGroup,
    private val isAddress: Boolean
) : View.OnClickListener {

    override fun onClick(anchor: View) {
        val root = binding.root

        // Gravity.END lines the popup up with the end edge of the anchor, which is the right edge
        // in left-to-right layouts.
        PopupMenu(
            root.context,
            anchor,
            Gravity.END
        ).apply {
            inflate(R.menu.account_page_address_options)
            // Menu ids other than edit and delete match no branch of the when and do nothing.
            setOnMenuItemClickListener { item -> when (item.itemId) {
                        R.id.action_edit -> {
                            viewModel.item?.let {
                                adapter.listener?.onEditLocation(it)
                            }
                        }

                        R.id.action_delete -> {
                            val builder = ZCustomDialog.Builder(container.context)
                            // Example: with isAddress true the dialog asks with
                            // address_delete_ask, with false it uses location_delete_ask.
                            builder.message = ResourceUtils.getString(
                                if (isAddress) R.string.address_delete_ask
                                else R.string.location_delete_ask
                            )
                            builder.positiveButtonText = ResourceUtils.getString(R.string.yes)
                            builder.negativeButtonText = ResourceUtils.getString(R.string.no)
                            builder.actionListener =
                                object : ZCustomDialog.DialogActionListener {
                                    // No only cancels the dialog; no delete is sent on this path.
                                    override fun onNegativeClick(zCustomDialog: ZCustomDialog) {
                                        zCustomDialog.cancel()
                                    }
                                    override fun onPositiveClick(zCustomDialog: ZCustomDialog) {
                                        // The dialog is dismissed before the delete call, so it is
                                        // closed whatever the listener then does.
                                        zCustomDialog.dismiss()
                                        viewModel.item?.let {
                                            adapter.listener?.onDeleteLocation(it)
                                        }
                                    }
                                }

                            // Being cancelable lets the user close the dialog without pressing
                            // either button, and that also sends no delete.
                            builder.show().setCancelable(true)
                        }
                    }
                // The click is reported as not consumed (false) whichever item was chosen.
                return@setOnMenuItemClickListener false
            }
            // show() comes last, after the menu is inflated and its click handler attached.
            show()
        }
    }
}
