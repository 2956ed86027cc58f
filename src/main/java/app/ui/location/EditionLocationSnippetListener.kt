package app.ui.location

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * An item view carrying an action tapped (location and similar snippets).
 */
interface EditionLocationSnippetListener {
    fun onItemViewClicked(view: View, data: ActionItemData?)
}
