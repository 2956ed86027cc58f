package app.leaderboard.ui

import app.common.StringUtils
import app.recycler.decor.RectColorDecoration
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.getColorFromData

/**
 * Background color provider for leaderboard items.
 *
 * This class determines the background color for specific leaderboard row items
 * based on the [BackgroundColorHolder] interface implemented by the data models.
 *
 * @property recyclerView The RecyclerView used for leaderboard display.
 * @property fragment The [LeaderBoardFragment].
 */
class LeaderBoardBgColorProvider(
    private val recyclerView: ZTouchInterceptRecyclerView,
    private val fragment: LeaderBoardFragment
) : RectColorDecoration.ColorProvider {

    /**
     * Retrieves the background color for the item at the specified index.
     * Checks if the item at the position implements [BackgroundColorHolder] to 
     * extract a custom background color reference.
     *
     * @param position The index of the item.
     * @return The color integer, or null if no color is specified.
     */
    override fun getColorForPosition(position: Int): Int? {
        // Without an adapter the decoration draws no color for any row.
        val adapter = fragment.adapter ?: return null
        val item = StringUtils.getOrNullAt(adapter.items, position)
        // Rows whose item is not a BackgroundColorHolder, or whose bgColor is null, get null and
        // therefore no painted rectangle.
        return (item as? BackgroundColorHolder)?.bgColor?.let {
            // The result may still be null if getColorFromData cannot resolve the color data.
            recyclerView.context?.getColorFromData(it)
        }
    }
}
