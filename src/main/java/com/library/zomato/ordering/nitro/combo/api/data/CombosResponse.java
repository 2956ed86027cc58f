/*
 * Maps the JSON body of a combos listing call onto Java fields through Gson. Each @SerializedName
 * names the snake_case key that a field reads from and writes to. The class nests Favourite and
 * Params from this package, plus location, user, filter and menu types from elsewhere in the
 * library. Getters return the stored references as they are, with no copy or default, so a key
 * absent from the payload reads back as null, 0 or false. No logic ties the fields together, and
 * no call order is required.
 */
package com.library.zomato.ordering.nitro.combo.api.data;

import com.library.zomato.ordering.data.FilterResponseObject;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZGeo;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.zomato.zdatakit.response.Place;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CombosResponse {

    @SerializedName("address")
    @Expose
    private UserAddress address;
    /**
     * Kept as one raw string rather than a parsed list, so callers that need the individual ids
     * must split it themselves.
     */
    @SerializedName("cuisine_ids")
    @Expose
    private String cuisineIds;
    @SerializedName("delivery_location")
    @Expose
    private ZomatoLocation deliveryLocation;
    @SerializedName("empty_message")
    @Expose
    private String emptyMessage;
    @SerializedName("favourite")
    @Expose
    private Favourite favourite;
    @SerializedName("filter_object")
    @Expose
    private FilterResponseObject filterObject;
    @SerializedName("geo")
    @Expose
    private ZGeo geo;
    /**
     * hasMore, hasTotal, immediateCallback, shouldShowBanners and showShimmer are ints read from
     * JSON numbers, while the other should_show_* fields are booleans read from true or false.
     * Changing a field from one type to the other changes which payloads parse, because Gson does
     * not turn a JSON 1 into true.
     */
    @SerializedName("has_more")
    @Expose
    private int hasMore;
    @SerializedName("has_total")
    @Expose
    private int hasTotal;
    @SerializedName("immediate_callback")
    @Expose
    private int immediateCallback;
    @SerializedName("location")
    @Expose
    private ZLocation location;
    @SerializedName("params")
    @Expose
    private Params params;
    @SerializedName("place")
    @Expose
    private Place place;
    /**
     * Held as an opaque string. Like address, deliveryLocation and favourite, it has no setter, so
     * outside deserialization it cannot be changed through this class.
     */
    @SerializedName("postback_params")
    @Expose
    private String postBackParams;
    @SerializedName("restaurants_header_text")
    @Expose
    private String restaurantsHeaderText;
    @SerializedName("should_show_banners")
    @Expose
    private int shouldShowBanners;
    @SerializedName("should_show_favorites")
    @Expose
    private boolean shouldShowFavorites;
    @SerializedName("should_show_filters")
    @Expose
    private boolean shouldShowFilters;
    @SerializedName("should_show_search")
    @Expose
    private boolean shouldShowSearch;
    @SerializedName("should_show_zomato_rating")
    @Expose
    private boolean shouldShowZomatoRating;
    @SerializedName("show_shimmer")
    @Expose
    private int showShimmer;
    /**
     * Read independently of restaurantsCombos, and nothing here keeps the two in step. For
     * example, a page holding 10 combos can arrive with totalResults set to 120.
     */
    @SerializedName("total_results")
    @Expose
    private int totalResults;
    @SerializedName("user")
    @Expose
    private User user;
    /**
     * The = null initializer matches Java's default value and makes the contract explicit: a
     * missing "restaurants_combos" key leaves the list null, not empty, so check for null before
     * iterating. The elements are ZMenuInfo objects, not RestaurantsCombo.
     */
    @SerializedName("restaurants_combos")
    @Expose
    private List<ZMenuInfo> restaurantsCombos = null;
    /**
     * The ids are boxed Integers because Gson builds a List of objects. A JSON null element
     * becomes a null entry, and that entry throws if it is unboxed to int.
     */
    @SerializedName("processed_res_ids")
    @Expose
    private List<Integer> processedResIds = null;

    public UserAddress getAddress() {
        return address;
    }

    public String getCuisineIds() {
        return cuisineIds;
    }

    public ZomatoLocation getDeliveryLocation() {
        return deliveryLocation;
    }

    public String getEmptyMessage() {
        return emptyMessage;
    }

    public Favourite getFavourite() {
        return favourite;
    }

    public FilterResponseObject getFilterObject() {
        return filterObject;
    }

    public ZGeo getGeo() {
        return geo;
    }

    public int getHasMore() {
        return hasMore;
    }

    public int getHasTotal() {
        return hasTotal;
    }

    public int getImmediateCallback() {
        return immediateCallback;
    }

    public ZLocation getLocation() {
        return location;
    }

    public Params getParams() {
        return params;
    }

    public Place getPlace() {
        return place;
    }

    public String getPostBackParams() {
        return postBackParams;
    }

    /**
     * Returns the held list itself rather than a copy, so a mutation made by one caller is seen by
     * every other holder of this response.
     */
    public List<Integer> getProcessedResIds() {
        return processedResIds;
    }

    public List<ZMenuInfo> getRestaurantsCombos() {
        return restaurantsCombos;
    }

    public String getRestaurantsHeaderText() {
        return restaurantsHeaderText;
    }

    public int getShouldShowBanners() {
        return shouldShowBanners;
    }

    public int getShowShimmer() {
        return showShimmer;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public User getUser() {
        return user;
    }

    /**
     * Gson reads and writes the fields directly, so the is-prefixed accessor names have no effect
     * on the JSON keys.
     */
    public boolean isShouldShowFavorites() {
        return shouldShowFavorites;
    }

    public boolean isShouldShowFilters() {
        return shouldShowFilters;
    }

    public boolean isShouldShowSearch() {
        return shouldShowSearch;
    }

    public boolean isShouldShowZomatoRating() {
        return shouldShowZomatoRating;
    }

    /**
     * Setters only replace the field and do no validation or copying.
     */
    public void setCuisineIds(String cuisineIds) {
        this.cuisineIds = cuisineIds;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    public void setFilterObject(FilterResponseObject filterObject) {
        this.filterObject = filterObject;
    }

    public void setGeo(ZGeo geo) {
        this.geo = geo;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public void setHasTotal(int hasTotal) {
        this.hasTotal = hasTotal;
    }

    public void setImmediateCallback(int immediateCallback) {
        this.immediateCallback = immediateCallback;
    }

    public void setLocation(ZLocation location) {
        this.location = location;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public void setProcessedResIds(List<Integer> processedResIds) {
        this.processedResIds = processedResIds;
    }

    public void setRestaurantsCombos(List<ZMenuInfo> restaurantsCombos) {
        this.restaurantsCombos = restaurantsCombos;
    }

    public void setRestaurantsHeaderText(String restaurantsHeaderText) {
        this.restaurantsHeaderText = restaurantsHeaderText;
    }

    public void setShouldShowBanners(int shouldShowBanners) {
        this.shouldShowBanners = shouldShowBanners;
    }

    public void setShouldShowFavorites(boolean shouldShowFavorites) {
        this.shouldShowFavorites = shouldShowFavorites;
    }

    public void setShouldShowFilters(boolean shouldShowFilters) {
        this.shouldShowFilters = shouldShowFilters;
    }

    public void setShouldShowSearch(boolean shouldShowSearch) {
        this.shouldShowSearch = shouldShowSearch;
    }

    public void setShouldShowZomatoRating(boolean shouldShowZomatoRating) {
        this.shouldShowZomatoRating = shouldShowZomatoRating;
    }

    public void setShowShimmer(int showShimmer) {
        this.showShimmer = showShimmer;
    }

    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }

    /**
     * Accepts null. By default Gson then omits the "user" key when serializing, unless the builder
     * enabled serializeNulls.
     */
    public void setUser(User user) {
        this.user = user;
    }

}
