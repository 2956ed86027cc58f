package app.ui.atomic.base.snippet.helpers

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

/** A row that shows a title and acts on a tap. */
interface ActionTitleHolder {
    val titleData: TextData?
    val clickAction: ActionItemData?
}
