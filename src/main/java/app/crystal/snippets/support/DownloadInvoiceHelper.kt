/*
 * Pairs a download-invoice action with the listener for its API call; both start out null.
 */
package app.crystal.snippets.support

import com.zomato.ui.atomiclib.data.action.ActionItemData
import app.ui.kit.core.action.api.ActionClickEvent

data class DownloadInvoiceHelper (
        var downloadInvoiceActionItemData: ActionItemData? = null,
        var apiCallActionListener: ActionClickEvent? = null
)
