package app.feedback.observers

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.recycler.decor.RectColorDecoration
import app.auth.social.getSafely
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.zomato.ui.atomiclib.utils.getColorFromData

/**
 * [RectColorDecoration.ColorProvider] implementation which provides colour according to the
 * colour code in the Item currently under check.
 */
class ItemColorProvider(val fragment: FeedbackFragment) : RectColorDecoration.ColorProvider {
    override fun getColorForPosition(position: Int) : Int? {
        // Null means no color: items that are not a BackgroundColorHolder, a null bgColor, or a
        // missing context all give null.
        return fragment.adapter.items.getSafely(position)?.let {
            (it as? BackgroundColorHolder)?.bgColor?.let { bgColor ->
                fragment.context?.getColorFromData(bgColor)
            }
        }
    }
}
