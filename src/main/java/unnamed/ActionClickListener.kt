package unnamed

import android.view.View
import app.utils.AndroidUtils
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A tap on one of the search page's top-bar icons (the location snippet's second or third action,
 * told apart by [kind]: 0 and 1): the icon's click action runs over the page's activity.
 */
class ActionClickListener(
    private val kind: Int,
    private val clickAction: ActionItemData,
    private val fragment: SearchV14Fragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AndroidUtils.handleActionItemData(clickAction, fragment.activity)
    }
}
