/*
 * Bookmark icon glyph strings exposed as interface constants. They are static fields resolved
 * through ResourceUtils when the interface is first initialized, so resources must be available by
 * then.
 */
package app.restaurant.photos.callbacks;

import com.zomato.restaurantkit.R;

import app.resources3.ResourceUtils;
import androidx.databinding.Observable;

public interface BookmarkIcons extends Observable {
    public final String BOOKMARK_ICON = ResourceUtils.getString(R.string.iconfont_navbar_bookmark_thick);
    public final String BOOKMARK_FILLED_ICON = ResourceUtils.getString(R.string.iconfont_navbar_bookmark_filled_thick);
}
