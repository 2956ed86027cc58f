/*
 * Bindable model for a restaurant snippet row. bindRestaurant copies values from snippet data into
 * public fields, sends targeted notifications for a few property ids partway through, and ends
 * with a full notifyChange. applyImageStyle is a static helper that sizes and rounds an image view
 * according to a snippet type. Margins and snippetType start from defaults that a bind overwrites.
 */
package app.snippet.restaurant;

import android.view.View;
import android.view.ViewGroup;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.R;
import com.zomato.ui.android.recyclerViews.universalRV.models.RestaurantSnippetRvData;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData;
import com.zomato.zdatakit.userModals.UserRating;

import app.alert.ui.MapModel;
import app.resources3.ResourceUtils;

import java.util.List;

public class RestaurantSnippetViewModel extends MapModel {

    /**
     * Both margins default to the 12 vertical padding dimension; binding overwrites only
     * topMargin, so bottomMargin keeps this default.
     */
    public int topMargin = ResourceUtils.getDimensionPixelOffset2(R.dimen.nitro_vertical_padding_12);
    public int bottomMargin = ResourceUtils.getDimensionPixelOffset2(R.dimen.nitro_vertical_padding_12);

    public int ratingTopMargin = 0;

    public interface RestaurantSnippetListener {

    }

    public boolean iconSelected;
    public String statusText;
    public int statusColor;
    public RestaurantSnippetListener listener;
    /**
     * Defaults to 4, the square-image case in applyImageStyle, until bind copies the data's
     * snippet type.
     */
    public int snippetType = 4;
    public String loyaltyImgUrl;
    public String exclusiveText;
    public List<RatingSnippetItemData> ratingSnippetItems;
    public String restaurantPhotos;

    public String linkButtonText = "";

    public View.OnClickListener leftClickListener;
    public View.OnClickListener rightClickListener;

    /**
     * Makes the image a square and sets its corner radius: type 4 uses the square image side and
     * the normal radius, type 5 uses the search image size and the small radius, and any other
     * type leaves the view unchanged. The view must already have layout params, because they are
     * read and edited in place.
     */
    public static void applyImageStyle(RoundedImageView roundedImageView, int snippetType) {
        ViewGroup.LayoutParams params = roundedImageView.getLayoutParams();
        int res;
        switch (snippetType) {
            case 4: {
                res = ResourceUtils.getDimensionPixelOffset2(R.dimen.order_item_rest_square_image_side);
                params.height = res;
                params.width = res;

                roundedImageView.setLayoutParams(params);
                roundedImageView.setCornerRadius(ResourceUtils.getDimensionPixelOffset2(R.dimen.corner_radius));
                break;
            }
            case 5: {
                res = ResourceUtils.getDimensionPixelOffset2(R.dimen.search_restaurant_image_size);
                params.height = res;
                params.width = res;
                roundedImageView.setLayoutParams(params);
                roundedImageView.setCornerRadius(ResourceUtils.getDimensionPixelOffset2(R.dimen.corner_radius_small));
                break;
            }
            default:
                // do nothing
                break;
        }
    }

    @Override
    public void setItem(Object item) {
        // Any item that is not a RestaurantSnippetRvData throws ClassCastException here; null
        // passes the cast and is then ignored by bindRestaurant.
        RestaurantSnippetRvData itemZ = (RestaurantSnippetRvData) item;
        bindRestaurant(itemZ);
    }

    public void bindRestaurant(RestaurantSnippetData zRestaurantSnippetRVData) {
        // Null data leaves every field as it was and sends no notification.
        if (zRestaurantSnippetRVData == null) {
            return;
        }
        restaurantName = zRestaurantSnippetRVData.getRestaurantName();
        restaurantAddress = zRestaurantSnippetRVData.getRestaurantAddress();
        restaurantReviews = zRestaurantSnippetRVData.getRestaurantReviews();
        restaurantRating = zRestaurantSnippetRVData.getRestaurantRating();
        restaurantPhotos = zRestaurantSnippetRVData.getRestaurantPhotos();
        restaurantCuisines = zRestaurantSnippetRVData.getRestaurantCuisines();
        zRestaurantSnippetRVData.getRestaurantAvgTime();
        zRestaurantSnippetRVData.getCopyStringOne();
        zRestaurantSnippetRVData.getCopyStringTwo();
        zRestaurantSnippetRVData.getRestaurantObpImageUrl();
        // Goes through the setter so the logo's own property id is notified.
        setLogoUrl(zRestaurantSnippetRVData.getRestaurantLogoUrl());

        zRestaurantSnippetRVData.getRestaurantOfferTagText();
        rightIcon = zRestaurantSnippetRVData.getRestaurantRightIcon();
        showWishlistIcon = zRestaurantSnippetRVData.isShowWishlistIcon();
        iconSelected = zRestaurantSnippetRVData.isIconSelected();
        // Sent mid-bind, so observers of id 515 see the icon fields already set while later fields
        // still hold their previous values; id 612 below follows the status and placeholder fields
        // in the same way.
        notifyPropertyChanged(515);

        addBackground = zRestaurantSnippetRVData.isAddBackground();
        snippetType = zRestaurantSnippetRVData.getRestaurantSnippetType();
        zRestaurantSnippetRVData.getRestaurantPhone();
        statusText = zRestaurantSnippetRVData.getRestaurantStatusText();
        statusColor = zRestaurantSnippetRVData.getStatusColor();
        showPlaceholderImage = zRestaurantSnippetRVData.isShowPlaceholderImage();
        notifyPropertyChanged(612);
        // Layout properties
        showPaddingBottom = zRestaurantSnippetRVData.isShowPaddingBottom();
        showPaddingTop = zRestaurantSnippetRVData.isShowPaddingTop();
        // Only the top margin takes the data's top-bottom value.
        topMargin = zRestaurantSnippetRVData.getTopBottomMargin();
        ratingTopMargin = zRestaurantSnippetRVData.getRatingTopMargin();
        loyaltyImgUrl = zRestaurantSnippetRVData.getLoyaltyImgUrl();
        exclusiveText = zRestaurantSnippetRVData.getExclusiveText();
        ratingSnippetItems = zRestaurantSnippetRVData.getRatingSnippetItemDataList();
        linkButtonText = zRestaurantSnippetRVData.getLinkButtonText();
        // Final blanket notification, so every bound property refreshes once all fields are set.
        notifyChange();
    }

    public String restaurantName;
    public String restaurantAddress;
    public String restaurantReviews;
    public UserRating restaurantRating;
    public String restaurantCuisines;
    /**
     * If true, we should show this with background
     */
    public boolean addBackground = true;

    public String rightIcon;
    public boolean showWishlistIcon = false;
    public boolean showPaddingBottom = true;
    public boolean showPaddingTop = true;
    public boolean showPlaceholderImage = true;

    /**
     * Logo url.
     */
    public String logoUrl = "";
    /**
     * Notifies only id 511, so the logo can refresh on its own without a full change.
     */
    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
        notifyPropertyChanged(511);
    }
}
