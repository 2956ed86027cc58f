/*
 * Binds a special menu and its list of menu page images to a feed card. getPageCount reads the
 * page list with null checks, and the PhotoDataSource methods use the list for the see-all header,
 * per-page URLs and bounds tests. Header, separator, title and date subtitle come from the data as
 * in the other feed models. Page taps and header interactions go to one SpecialMenuActions object.
 */
package app.restaurant.feed;

import android.view.View;

import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.models.FeedSpecialMenuData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

import app.resources3.ListUtils;
import app.resources3.ResourceUtils;

import app.restaurant.photos.callbacks.FeedHeaderProvider;
import app.restaurant.photos.callbacks.MerchantPostListener;
import app.restaurant.photos.callbacks.PhotoDataSource;
import app.restaurant.photos.callbacks.RvDataListener;
import app.ui.feed.FeedSnippetProvider;

public class SpecialMenuViewModel extends FeedItemViewModel<FeedSpecialMenuData>
        implements PhotoDataSource, FeedHeaderProvider, FeedSnippetProvider {

    public FeedSpecialMenuData specialMenu;

    public SpecialMenuActions actions;

    public SpecialMenuViewModel(SpecialMenuActions callback) {
        super(callback);
        this.actions = callback;
    }

    @Override public FeedSpecialMenuData getData() {
        return specialMenu;
    }

    public interface SpecialMenuActions extends Callback, RvDataListener, FeedHeaderSnippet.SnippetInteraction,
            MerchantPostListener {
    }

    /**
     * Returns 0 when the data, its zSpecialMenu or the page list is missing; final, so subclasses
     * cannot drop these checks.
     */
    public final int getPageCount() {
        if (specialMenu != null
                && specialMenu.zSpecialMenu != null && specialMenu.zSpecialMenu.getMenuPages() != null) {
            return specialMenu.zSpecialMenu.getMenuPages().size();
        }
        return 0;
    }

    @Override public boolean hasPendingData() {
        // Six pages give true and five give false.
        return getPageCount() > 5;
    }

    @Override public String getHeaderText() {
        // Formats even with no data, giving see_all_n filled with 0, where MenuThumbViewModel
        // returns an empty string.
        return ResourceUtils.getFormattedString(R.string.see_all_n, getPageCount());
    }

    @Override public boolean isItemSelected(int position) {
        // True only when a page list exists and position is below its size: position 2 with 3
        // pages is true, with 2 pages false.
        return !(specialMenu == null || specialMenu.zSpecialMenu == null
                || ListUtils.isNullOrEmpty(specialMenu.zSpecialMenu.getMenuPages())
                || specialMenu.zSpecialMenu.getMenuPages().size() <= position);
    }

    @Override public void removeItem(int position) {
        if (actions != null) {
            // Only actions is checked, so specialMenu may still be null when the tapped position
            // is reported.
            actions.onItemUpdated(position, specialMenu);
        }
    }

    @Override public int getHeaderHeight() {
        return specialMenu == null ? View.GONE : (
                specialMenu.showShareButton() ? View.VISIBLE : View.GONE);
    }

    @Override public String getItemTitle(int id) {
        // Returns a page's URL only when id is within the page list and that page entry is
        // non-null; otherwise an empty string.
        if (specialMenu != null && specialMenu.zSpecialMenu != null && specialMenu.zSpecialMenu.getMenuPages() != null && specialMenu.zSpecialMenu.getMenuPages().size() > id) {
            if (specialMenu.zSpecialMenu.getMenuPages().get(id) != null) {
                return specialMenu.zSpecialMenu.getMenuPages().get(id).getUrl();
            }
        }
        return "";
    }

    @Override public FeedHeaderSnippet.SnippetData getTitleData() {
        return specialMenu == null ? null : specialMenu.feedHeaderSnippetData;
    }

    @Override public int getBottomSeparatorVisibility() {
        if (specialMenu != null && specialMenu.isShowBottomSeparator()) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    @Override public FeedHeaderSnippet.SnippetInteraction getSubtitleData() {
        return actions;
    }

    @Override public int getBottomSeparatorType() {
        return specialMenu == null ? 0
                : specialMenu.getBottomSeperatorType();
    }

    @Override public void setItem(Object item) {
        this.specialMenu = (FeedSpecialMenuData) item;
        notifyChange();
    }

    @Override public boolean isClickable() {
        return true;
    }

    @Override public String getDescription() {
        return specialMenu != null && specialMenu.zSpecialMenu != null ? specialMenu.zSpecialMenu.getType() : "";
    }

    @Override public boolean isBottomDividerVisible() {
        // As in PromoViewModel, the divider hides only for separator type 5, and missing data
        // counts as type 0.
        return (specialMenu == null ? 0
                : specialMenu.getBottomSeperatorType()) != 5;
    }

    @Override public String getTitle() {
        if(specialMenu != null && specialMenu.zSpecialMenu != null) {
            return specialMenu.zSpecialMenu.getText();
        }
        return "";
    }

    @Override public String getSubtitle() {
        if (specialMenu != null && specialMenu.zSpecialMenu != null) {
            // Fills start_date_to_end_date with the friendly start date and then the end date.
            return ResourceUtils.getFormattedVarargs(R.string.start_date_to_end_date,  specialMenu.zSpecialMenu.getFriendlyStartDate(),  specialMenu.zSpecialMenu.getFriendlyEndDate());
        }
        return "";
    }
}
