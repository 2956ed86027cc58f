/*
 * Holds an optional item plus flags for removing its top and bottom separators.
 */
package app.ui.provider

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class RemoveItemFromAdapterData(
    val data: UniversalRvData?,
    val shouldRemoveTopSeparator: Boolean,
    val shouldRemoveBottomSeparator: Boolean
)
