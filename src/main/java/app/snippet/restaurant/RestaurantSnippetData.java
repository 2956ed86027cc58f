/*
 * Holds display values for a restaurant snippet: texts, image URLs, rating data, flags and pixel
 * spacing. The two static factories fill an instance from a RestaurantCompact.
 * getFeedRestaurantData copies the id, name, address, logo, phone, wishlist and review state, and
 * get adds the rating snippet list on top. Every other value is reached only through plain getters
 * and setters, so callers set the remaining display texts themselves. Both factories return an
 * instance holding only defaults for null input, never null.
 */
package app.snippet.restaurant;

import android.text.TextUtils;

import com.zomato.ui.android.R;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.userModals.UserRating;

import app.resources3.ResourceUtils;

import java.util.List;

public class RestaurantSnippetData {

    private String restaurantName;
    private String restaurantCuisines;
    private String restaurantReviews;
    private String restaurantPhone;
    private String restaurantPhotos;
    private String restaurantAddress;
    private String restaurantObpImageUrl;
    private String restaurantOfferTagText;
    private String restaurantAvgTime;
    private String restaurantLogoUrl;
    private UserRating restaurantRating;
    private String exclusiveText;
    private String restaurantRightIcon;
    private String linkButtonText;
    private String restaurantStatusText;
    private String copyStringOne;
    private String copyStringTwo;
    /**
     * Copied from the source's isUserWishlist by getFeedRestaurantData.
     */
    private boolean iconSelected;
    private int statusColor;
    private int resId;
    /**
     * False by default, and neither factory sets it, so callers must turn it on.
     */
    private boolean showWishlistIcon = false;
    private boolean hasRestaurantReview;
    /**
     * The factory stores the review id only when the user has a review, and an empty string
     * otherwise; a bare new instance leaves it null.
     */
    private String browserReviewId;
    private double browserGivenRestaurantRating;
    private String loyaltyImgUrl;
    /**
     * Defaults to true, like showPaddingTop, showPaddingBottom and showPlaceholderImage; no
     * factory changes any of these.
     */
    private boolean addBackground = true;
    private int cityId;
    /**
     * Defaults to 4 for a bare instance. getFeedRestaurantData sets 3, except for null input,
     * where it returns before that step and the value stays 4.
     */
    private int restaurantSnippetType = 4;
    /**
     * Null unless set; of the two factories, only get fills it.
     */
    private List<RatingSnippetItemData> ratingSnippetItemDataList;
    private boolean showPaddingTop = true;
    private boolean showPaddingBottom = true;
    private boolean showPlaceholderImage = true;
    /**
     * Pixel value read in the constructor, whereas ratingTopMargin below starts at 0.
     */
    private int topBottomMargin;
    private int ratingTopMargin = 0;
    private int sidePadding;

    /**
     * Reads the same dimension resource for both the top/bottom margin and the side padding, so
     * the two start equal until a setter changes one.
     */
    public RestaurantSnippetData() {
        topBottomMargin = ResourceUtils.getDimensionPixelOffset2(R.dimen.nitro_vertical_padding_12);
        sidePadding = ResourceUtils.getDimensionPixelOffset2(R.dimen.nitro_vertical_padding_12);
    }

    /**
     * Builds through getFeedRestaurantData, which already handles null, then adds the rating
     * snippet list. The null check only guards that last read, so null input yields the default
     * instance rather than null.
     */
    public static RestaurantSnippetData get(RestaurantCompact restaurantCompact) {
        RestaurantSnippetData snippetData = getFeedRestaurantData(restaurantCompact);
        if (restaurantCompact == null) {
            return snippetData;
        }
        snippetData.setRatingSnippetItemDataList(restaurantCompact.getRatingSnippetItemDataList());
        return snippetData;
    }

    public static RestaurantSnippetData getFeedRestaurantData(RestaurantCompact restaurantCompact) {
        RestaurantSnippetData data = new RestaurantSnippetData();
        // Returns before any copying, so the snippet type keeps its default of 4 and every text
        // stays null.
        if (restaurantCompact == null) return data;
        data.setResId(restaurantCompact.getId());
        data.setRestaurantName(restaurantCompact.getName());
        // Prefers the verbose locality and falls back to the plain locality when the verbose one
        // is null or empty. For example, a verbose value of "" with a locality of "L" stores "L".
        String localityVerbose = TextUtils.isEmpty(restaurantCompact.getLocalityVerbose()) ?
                restaurantCompact.getLocality() : restaurantCompact.getLocalityVerbose();
        data.setRestaurantAddress(localityVerbose);
        data.setRestaurantLogoUrl(restaurantCompact.getThumbimage());
        // Marks factory-built data as type 3, distinct from the default of 4.
        data.setRestaurantSnippetType(3);
        data.setRestaurantPhone(restaurantCompact.getPhone());
        data.setIconSelected(restaurantCompact.isUserWishlist());
        data.setRestaurantRating(restaurantCompact.getUserRating());
        data.setHasRestaurantReview(restaurantCompact.isHasMyReview());
        data.setCityId(restaurantCompact.getCityId());
        // Copies getRating_user as a double; a bare instance keeps 0.0.
        data.setBrowserGivenRestaurantRating(restaurantCompact.getRating_user());
        // The review id is read only when isHasMyReview is true; otherwise an empty string is
        // stored.
        data.setBrowserReviewId(restaurantCompact.isHasMyReview() ? restaurantCompact.getMyReviewId() : "");
        data.setLoyaltyImgUrl(restaurantCompact.getLoyaltyImage());
        return data;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public UserRating getRestaurantRating() {
        return restaurantRating;
    }

    public void setRestaurantRating(UserRating restaurantRating) {
        this.restaurantRating = restaurantRating;
    }

    public String getRestaurantPhotos() {
        return restaurantPhotos;
    }

    public void setRestaurantPhotos(String restaurantPhotos) {
        this.restaurantPhotos = restaurantPhotos;
    }

    public String getRestaurantObpImageUrl() {
        return restaurantObpImageUrl;
    }

    public void setRestaurantObpImageUrl(String restaurantObpImageUrl) {
        this.restaurantObpImageUrl = restaurantObpImageUrl;
    }

    public String getRestaurantReviews() {
        return restaurantReviews;
    }

    public void setRestaurantReviews(String restaurantReviews) {
        this.restaurantReviews = restaurantReviews;
    }

    public String getRestaurantPhone() {
        return restaurantPhone;
    }

    public void setRestaurantPhone(String restaurantPhone) {
        this.restaurantPhone = restaurantPhone;
    }

    public String getRestaurantAddress() {
        return restaurantAddress;
    }

    public void setRestaurantAddress(String restaurantAddress) {
        this.restaurantAddress = restaurantAddress;
    }

    public int getTopBottomMargin() {
        return topBottomMargin;
    }

    public void setTopBottomMargin(int topBottomMargin) {
        this.topBottomMargin = topBottomMargin;
    }

    public int getSidePadding() {
        return sidePadding;
    }

    public void setSidePadding(int sidePadding) {
        this.sidePadding = sidePadding;
    }

    public String getRestaurantOfferTagText() {
        return restaurantOfferTagText;
    }

    public void setRestaurantOfferTagText(String restaurantOfferTagText) {
        this.restaurantOfferTagText = restaurantOfferTagText;
    }

    public String getRestaurantAvgTime() {
        return restaurantAvgTime;
    }

    public void setRestaurantAvgTime(String restaurantAvgTime) {
        this.restaurantAvgTime = restaurantAvgTime;
    }

    public String getRestaurantLogoUrl() {
        return restaurantLogoUrl;
    }

    public void setRestaurantLogoUrl(String restaurantLogoUrl) {
        this.restaurantLogoUrl = restaurantLogoUrl;
    }

    public String getExclusiveText() {
        return exclusiveText;
    }

    public void setExclusiveText(String exclusiveText) {
        this.exclusiveText = exclusiveText;
    }

    public String getRestaurantRightIcon() {
        return restaurantRightIcon;
    }

    public void setRestaurantRightIcon(String restaurantRightIcon) {
        this.restaurantRightIcon = restaurantRightIcon;
    }

    public String getLinkButtonText() {
        return linkButtonText;
    }

    public void setLinkButtonText(String linkButtonText) {
        this.linkButtonText = linkButtonText;
    }

    public String getRestaurantStatusText() {
        return restaurantStatusText;
    }

    public void setRestaurantStatusText(String restaurantStatusText) {
        this.restaurantStatusText = restaurantStatusText;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
    }

    public String getCopyStringOne() {
        return copyStringOne;
    }

    public void setCopyStringOne(String copyStringOne) {
        this.copyStringOne = copyStringOne;
    }

    public String getCopyStringTwo() {
        return copyStringTwo;
    }

    public void setCopyStringTwo(String copyStringTwo) {
        this.copyStringTwo = copyStringTwo;
    }

    /**
     * 0 on a bare instance; the factory copies the restaurant id.
     */
    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isIconSelected() {
        return iconSelected;
    }

    public void setIconSelected(boolean iconSelected) {
        this.iconSelected = iconSelected;
    }

    public boolean isShowWishlistIcon() {
        return showWishlistIcon;
    }

    public void setShowWishlistIcon(boolean showWishlistIcon) {
        this.showWishlistIcon = showWishlistIcon;
    }

    public boolean isHasRestaurantReview() {
        return hasRestaurantReview;
    }

    public void setHasRestaurantReview(boolean hasRestaurantReview) {
        this.hasRestaurantReview = hasRestaurantReview;
    }

    public String getBrowserReviewId() {
        return browserReviewId;
    }

    public void setBrowserReviewId(String browserReviewId) {
        this.browserReviewId = browserReviewId;
    }

    public String getRestaurantCuisines() {
        return restaurantCuisines;
    }

    public void setRestaurantCuisines(String restaurantCuisines) {
        this.restaurantCuisines = restaurantCuisines;
    }

    public double getBrowserGivenRestaurantRating() {
        return browserGivenRestaurantRating;
    }

    public void setBrowserGivenRestaurantRating(double browserGivenRestaurantRating) {
        this.browserGivenRestaurantRating = browserGivenRestaurantRating;
    }

    public String getLoyaltyImgUrl() {
        return loyaltyImgUrl;
    }

    public void setLoyaltyImgUrl(String loyaltyImgUrl) {
        this.loyaltyImgUrl = loyaltyImgUrl;
    }

    public boolean isAddBackground() {
        return addBackground;
    }

    public void setAddBackground(boolean addBackground) {
        this.addBackground = addBackground;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /**
     * Returns 4 for a bare or null-sourced instance and 3 after getFeedRestaurantData copies a
     * restaurant.
     */
    public int getRestaurantSnippetType() {
        return restaurantSnippetType;
    }

    public void setRestaurantSnippetType(int restaurantSnippetType) {
        this.restaurantSnippetType = restaurantSnippetType;
    }

    public List<RatingSnippetItemData> getRatingSnippetItemDataList() {
        return ratingSnippetItemDataList;
    }

    /**
     * Stores the given list object itself, so later changes made through the caller's reference
     * show up here too.
     */
    public void setRatingSnippetItemDataList(List<RatingSnippetItemData> ratingSnippetItemDataList) {
        this.ratingSnippetItemDataList = ratingSnippetItemDataList;
    }

    public boolean isShowPaddingTop() {
        return showPaddingTop;
    }

    public void setShowPaddingTop(boolean showPaddingTop) {
        this.showPaddingTop = showPaddingTop;
    }

    public boolean isShowPlaceholderImage() {
        return showPlaceholderImage;
    }

    public void setShowPlaceholderImage(boolean showPlaceholderImage) {
        this.showPlaceholderImage = showPlaceholderImage;
    }

    public boolean isShowPaddingBottom() {
        return showPaddingBottom;
    }

    public void setShowPaddingBottom(boolean showPaddingBottom) {
        this.showPaddingBottom = showPaddingBottom;
    }

    /**
     * 0 unless set; unlike the other spacing values, it is not read from resources.
     */
    public int getRatingTopMargin() {
        return ratingTopMargin;
    }

    public void setRatingTopMargin(int ratingTopMargin) {
        this.ratingTopMargin = ratingTopMargin;
    }
}
