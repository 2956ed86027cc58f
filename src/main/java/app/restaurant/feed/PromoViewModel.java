/*
 * Binds a merchant promo to a feed card with the same null-safe header and separator getters as
 * the other feed models. This card is not clickable, its description is the promo type, its title
 * is empty and its subtitle is a start-to-end date range. One PromoActions object serves both as
 * click callback and as header snippet interaction.
 */
package app.restaurant.feed;

import android.view.View;

import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantPromoData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

import app.resources3.ResourceUtils;

import app.restaurant.photos.callbacks.FeedHeaderProvider;
import app.restaurant.photos.callbacks.MerchantPostListener;
import app.ui.feed.FeedSnippetProvider;

public class PromoViewModel extends FeedItemViewModel<FeedMerchantPromoData>
        implements FeedHeaderProvider, androidx.databinding.Observable, FeedSnippetProvider {

    public FeedMerchantPromoData promo;

    public PromoActions actions;

    public PromoViewModel(PromoActions callback) {
        super(callback);
        this.actions = callback;
    }

    @Override public FeedMerchantPromoData getData() {
        return promo;
    }

    public interface PromoActions extends Callback, FeedHeaderSnippet.SnippetInteraction, MerchantPostListener {
    }

    @Override public int getHeaderHeight() {
        return promo == null ? View.GONE : (
                promo.showShareButton() ? View.VISIBLE : View.GONE);
    }

    @Override public FeedHeaderSnippet.SnippetData getTitleData() {
        return promo == null ? null : promo.feedHeaderSnippetData;
    }

    @Override public int getSpanSize() {
        // Replaces the base red with a blue color resolved from resources.
        return ResourceUtils.getColor2(R.color.z_color_blue);
    }

    @Override public int getBottomSeparatorVisibility() {
        if (promo != null && promo.isShowBottomSeparator()) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    @Override public FeedHeaderSnippet.SnippetInteraction getSubtitleData() {
        return actions;
    }

    @Override public void setItem(Object item) {
        this.promo = (FeedMerchantPromoData) item;
        notifyChange();
    }

    @Override public boolean isClickable() {
        return false;
    }

    @Override public String getDescription() {
        return promo != null && promo.zPromo != null ? promo.zPromo.getType() : "";
    }

    @Override public boolean isBottomDividerVisible() {
        // The divider hides only for separator type 5; with no promo the type counts as 0, so the
        // divider shows.
        return (promo == null ? 0
                : promo.getBottomSeperatorType()) != 5;
    }

    @Override public int getItemViewType() {
        // Returns a color resolved from resources in place of the base value -1.
        return ResourceUtils.getColor2(R.color.color_white);
    }

    @Override public String getTitle() {
        // Promo cards carry no title text.
        return "";
    }

    @Override public String getSubtitle() {
        if (promo != null && promo.zPromo != null) {
            // Fills start_date_to_end_date with the friendly start date first and then the end
            // date.
            return ResourceUtils.getFormattedVarargs(R.string.start_date_to_end_date,  promo.zPromo.getFriendlyStartDate(), promo.zPromo.getFriendlyEndDate());
        }
        return "";
    }

    @Override public int getBottomSeparatorType() {
        return promo == null ? 0
                : promo.getBottomSeperatorType();
    }
}
