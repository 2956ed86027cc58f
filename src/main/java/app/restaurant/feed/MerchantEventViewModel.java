/*
 * Binds a merchant event to a feed card. setItem stores the data, and the getters read header
 * snippet, title, timing and separator settings from it, with defaults when it is null. One
 * EventActions object serves as the base click Callback, as the header snippet interaction
 * returned by getSubtitleData, and as the target of the share and event-body clicks.
 */
package app.restaurant.feed;

import android.view.View;

import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantEventData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

import app.restaurant.photos.callbacks.CarouselItemData;
import app.restaurant.photos.callbacks.FeedHeaderProvider;
import app.restaurant.photos.callbacks.MerchantPostListener;
import app.restaurant.photos.callbacks.RvDataListener;
import app.ui.feed.FeedSnippetProvider;

public class MerchantEventViewModel extends FeedItemViewModel<FeedMerchantEventData>
        implements FeedHeaderProvider, CarouselItemData, FeedSnippetProvider {

    public FeedMerchantEventData merchantEvent;
    public EventActions actions;

    public MerchantEventViewModel(EventActions callback) {
        super(callback);
        // The base class keeps the callback only inside its click listener, typed as Callback, so
        // this field keeps the EventActions view needed for share and event clicks.
        this.actions = callback;
    }

    @Override public FeedMerchantEventData getData() {
        return merchantEvent;
    }

    public interface EventActions extends Callback, FeedHeaderSnippet.SnippetInteraction, RvDataListener, MerchantPostListener {
    }

    @Override public void setItem(Object item) {
        this.merchantEvent = (FeedMerchantEventData) item;
        notifyChange();
    }

    @Override public boolean isClickable() {
        return true;
    }

    @Override public String getDescription() {
        return "EVENT";
    }

    @Override public boolean isBottomDividerVisible() {
        return false;
    }

    public void onShareClicked() {
        if (actions != null && merchantEvent != null) {
            // Reports the inner zEvent rather than the wrapper data; zEvent itself is not checked,
            // so it may be passed as null.
            actions.onMerchantPostSelected(merchantEvent.zEvent);
        }
    }

    @Override public int getHeaderHeight() {
        // Returns a visibility constant: VISIBLE only when event data is set and its share button
        // is enabled.
        return merchantEvent == null ? View.GONE : (
                merchantEvent.showShareButton() ? View.VISIBLE : View.GONE);
    }

    @Override public FeedHeaderSnippet.SnippetData getTitleData() {
        return merchantEvent == null ? null : merchantEvent.feedHeaderSnippetData;
    }

    @Override public int getBottomSeparatorVisibility() {
        if (merchantEvent == null) {
            return View.GONE;
        }
        return merchantEvent.isShowBottomSeparator() ? View.VISIBLE : View.GONE;
    }

    @Override public FeedHeaderSnippet.SnippetInteraction getSubtitleData() {
        return actions;
    }

    @Override public int getBottomSeparatorType() {
        // Type 0 is used until data arrives.
        return merchantEvent == null ? 0
                : merchantEvent.getBottomSeperatorType();
    }

    @Override public String getTitle() {
        // Both the wrapper and zEvent are checked, so an event without details shows an empty
        // title.
        if(merchantEvent != null && merchantEvent.zEvent != null) {
            return merchantEvent.zEvent.getTitle();
        }
        return "";
    }

    @Override public String getSubtitle() {
        if(merchantEvent != null && merchantEvent.zEvent != null) {
            return merchantEvent.zEvent.getFriendlyTiming();
        }
        return "";
    }

    /**
     * Tapping the event body reports the whole data object through onItemUpdated, always with
     * position 0.
     */
    public View.OnClickListener eventClickListener = new View.OnClickListener() {
        @Override public void onClick(View view) {
            if (actions != null && merchantEvent != null) {
                actions.onItemUpdated(0, merchantEvent);
            }
        }
    };

    /**
     * Built during construction with this model as owner; merchantEvent is read only when the
     * click happens.
     */
    public View.OnClickListener shareListener = new MerchantEventShareListener(this);
}
