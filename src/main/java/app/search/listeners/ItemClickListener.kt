/*
 * Callback for item clicks, carrying a category, type, optional target view, label and action.
 */
package app.search.listeners

import android.view.View

interface ItemClickListener {
    fun onItemClicked3(
        category: String,
        type: String,
        target: View?,
        label: String?,
        action: String?
    )

}
