/*
 * Models a dish, or one option inside a customisation group, as read from JSON, together with
 * state set in code while choices are made: selection, quantity, totals, sources, instruction,
 * rail position and favourite or filter marks. Items hold ZMenuGroup lists and groups hold
 * ZMenuItem options, so a dish and its choices form a tree. clone copies that tree level by level
 * but leaves most other references shared. The copy constructor builds on clone: it clones the
 * source, copies every instance field of that clone into itself by reflection, then applies the
 * quantity and selection it was given.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData;
import com.library.zomato.ordering.menucart.rv.data.ToggleState;
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationMessageInfo;
import com.library.zomato.ordering.offlineSearchManager.alias.data.MenuSearchTrackingData;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One dish of a restaurant menu as the server sends it, or one choice inside a customisation
 * group. Selection, quantity and the computed totals are kept on the object while the user
 * customises it; OrderUtils turns a selected tree into an OrderItem for the cart.
 */
public class ZMenuItem implements Serializable, Cloneable {

    /**
     * Null when the key is absent; ZMenuCategory.itemsIds skips items whose id is null.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("desc")
    @Expose
    private String desc;

    @SerializedName("sub_desc")
    @Expose
    private String subDesc;

    @SerializedName("sub_text")
    @Expose
    private String subText;

    @SerializedName("display_menu_text")
    @Expose
    private String displayMenuText;

    /**
     * Read by shouldDisableThumbnail: a null or empty URL means no thumbnail.
     */
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("fb_slug")
    @Expose
    private String fbSlug;

    /**
     * type and itemType come from separate keys and are kept apart; no check ties one to the
     * other.
     */
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("item_type")
    @Expose
    private String itemType;

    /**
     * taxId and tagIds are public as well as having accessors, so code can change them without
     * going through the setters.
     */
    @SerializedName("tax_id")
    @Expose
    public String taxId;

    @SerializedName("tag_ids")
    @Expose
    public ArrayList<String> tagIds;

    /**
     * The category and menu names are stored on the item as sent, apart from the ZMenuCategory and
     * ZMenu that hold it; nothing here keeps them in step.
     */
    @SerializedName("category_id")
    @Expose
    private String categoryId;

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    @SerializedName("menu_name")
    @Expose
    private String menuName;

    @SerializedName("name_slug")
    @Expose
    private String nameSlug;

    @SerializedName("parent_menu_id")
    @Expose
    private String parentMenuId;

    @SerializedName("parent_menu_name")
    @Expose
    private String parentMenuName;

    /**
     * No JSON name: parentId and objectId are filled through their setters, matching the parentID
     * and objectId pair on ZMenuGroup.
     */
    private String parentId;

    private String objectId;

    /**
     * comboType is a plain string; the structured combo data is the separate comboDetails field
     * further down.
     */
    @SerializedName("combo_type")
    @Expose
    private String comboType;

    @SerializedName("tracking_dish_type")
    @Expose
    private String trackingDishType;

    /**
     * trackingMetadata and item_metadata are raw strings; this class does not parse either.
     */
    @SerializedName("tracking_metadata")
    @Expose
    private String trackingMetadata;

    @SerializedName("item_state")
    @Expose
    private String itemState;

    @SerializedName("cart_description")
    @Expose
    private String cartDescription;

    /**
     * superAddOnSource, initialSource and currentSource are three separately set strings with no
     * JSON name; this class never derives one from another.
     */
    private String superAddOnSource;

    private String initialSource;

    private String currentSource;

    /**
     * No JSON name; set through setInstruction and shared by reference with clones.
     */
    private InstructionData instruction;

    @SerializedName("customisation_message_identifier")
    @Expose
    private String customisationMessageIdentifier;

    @SerializedName("secondary_customisation_message_title")
    @Expose
    private String secondaryCustomisationMessageTitle;

    /**
     * The popup and toast texts are held as sent; this class shows no popup or toast itself.
     */
    @SerializedName("remove_popup_title")
    @Expose
    private String removePopupTitle;

    @SerializedName("remove_popup_text")
    @Expose
    private String removePopupText;

    @SerializedName("item_auto_add_toast_message")
    @Expose
    private String itemAutoAddToastMessage;

    @SerializedName("item_auto_already_added_toast_message")
    @Expose
    private String itemAutoAlreadyAddedToastMessage;

    @SerializedName("plan_not_added_cart_bottom_text")
    @Expose
    private String planNotAddedCartBottomText;

    @SerializedName("price_display_text")
    @Expose
    private String priceDisplayText;

    @SerializedName("added_bottom_text")
    @Expose
    private String addedBottomText;

    @SerializedName("not_added_bottom_text")
    @Expose
    private String notAddedBottomText;

    @SerializedName("contents")
    @Expose
    private String contents;

    @SerializedName("serves")
    @Expose
    private String serves;

    @SerializedName("duration_id")
    @Expose
    private String durationId;

    @SerializedName("item_metadata")
    @Expose
    private String item_metadata;

    /**
     * bookmarkId and bookmarkEntityId are two separate strings from JSON; the bookmark toggle
     * state further down is kept apart from both.
     */
    @SerializedName("bookmark_id")
    @Expose
    private String bookmarkId;

    @SerializedName("bookmark_entity_id")
    @Expose
    private String bookmarkEntityId;

    @SerializedName("last_customization")
    @Expose
    private String lastCustomization;

    @SerializedName("item_tag_image_url")
    @Expose
    private String itemTagImageUrl;

    /**
     * No JSON name, unlike itemTagImageUrl and dietarySlugOnNoFilterApplied around it; set through
     * setResultantDietaryTagUrl.
     */
    private String resultantDietaryTagUrl;

    @SerializedName("dietary_slug_on_no_filter_applied")
    @Expose
    private String dietarySlugOnNoFilterApplied;

    /**
     * Starts as an empty list, so a default-constructed item, or one read from a response without
     * groups, returns an empty list rather than null.
     */
    @SerializedName("groups")
    @Expose
    private ArrayList<ZMenuGroup> groups = new ArrayList<>();

    /**
     * tagSlugs, secondarySlugs and primaryTagSlugs get new lists in clone; the pill-tag lists
     * further down do not.
     */
    @SerializedName("tag_slugs")
    @Expose
    private ArrayList<String> tagSlugs;

    @SerializedName("secondary_slugs")
    @Expose
    private ArrayList<String> secondarySlugs;

    /**
     * primaryTagLabels further down gives labels per slug; nothing here checks that every slug in
     * this list has a label.
     */
    @SerializedName("primary_tag_slugs")
    @Expose
    private ArrayList<String> primaryTagSlugs;

    /**
     * Not copied by clone, so a clone shares this list and the tertiary pill-tag list with the
     * original.
     */
    @SerializedName("secondary_pill_tags")
    @Expose
    private ArrayList<String> secondaryPillTags;

    /** Slugs of the menu's food tags shown on the dish as text tags. */
    @SerializedName("tags")
    @Expose
    private ArrayList<String> tags;

    public ArrayList<String> getTags() {
        return tags;
    }

    /**
     * Not copied by clone, so an item and its clones share this list.
     */
    @SerializedName("additional_tags")
    @Expose
    private ArrayList<AdditionalTag> additionalTags;

    public ArrayList<AdditionalTag> getAdditionalTags() {
        return additionalTags;
    }

    @SerializedName("tertiary_pill_tags")
    @Expose
    private ArrayList<String> tertiaryPillTags;

    @SerializedName("inapplicable_filter_tag_slugs")
    @Expose
    private ArrayList<String> inapplicableFilterTagSlugs;

    /**
     * tagImagesList and checkoutTags are shared by reference between an item and its clones.
     */
    @SerializedName("tag_images")
    @Expose
    private ArrayList<String> tagImagesList;

    @SerializedName("checkout_tags")
    @Expose
    private ArrayList<String> checkoutTags;

    /**
     * No JSON name; set through setCustomisationMessageInfoList. clone gives the copy its own
     * list, but the MenuCustomisationMessageInfo objects in it are the same.
     */
    private ArrayList<MenuCustomisationMessageInfo> customisationMessageInfoList;

    /**
     * price, minPrice and displayItemPrice come from JSON as primitive doubles and read 0 when
     * absent.
     */
    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("min_price")
    @Expose
    private double minPrice;

    @SerializedName("display_item_price")
    @Expose
    private double displayItemPrice;

    /**
     * totalPrice, totalWeight and totalVolume have no JSON name and hold whatever value the caller
     * last set; nothing in this class derives them from price, weight, quantity or groups.
     */
    private double totalPrice;

    private double totalWeight;

    private double totalVolume;

    /**
     * weight and volume share the Weight type but come from separate keys.
     */
    @SerializedName("weight")
    @Expose
    private Weight weight;

    @SerializedName("volume")
    @Expose
    private Weight volume;

    /**
     * No JSON name; besides setQuantity it is set by the copy constructor, which always overwrites
     * the copied value with its argument.
     */
    private int quantity;

    /**
     * maxQuantity, autoAddQuantity and freedishQuantity are primitive ints read from JSON, each 0
     * when its key is absent.
     */
    @SerializedName("max_quantity")
    @Expose
    private int maxQuantity;

    @SerializedName("auto_add_quantity")
    @Expose
    private int autoAddQuantity;

    @SerializedName("freedish_quantity")
    @Expose
    private int freedishQuantity;

    /**
     * dishCategoryRank comes from JSON; rank below has no JSON name and is set separately.
     */
    @SerializedName("dish_category_rank")
    @Expose
    private int dishCategoryRank;

    private int rank;

    /**
     * Boxed Integer, null until setPositionInRail is called, so unboxing it without a check throws
     * NullPointerException.
     */
    private Integer positionInRail;

    /**
     * Read from is_selected and changeable through setIsSelected; the copy constructor replaces it
     * with its own argument.
     */
    @SerializedName("is_selected")
    @Expose
    private boolean isSelected;

    @SerializedName("is_visible")
    @Expose
    private boolean isVisible;

    /**
     * A plain flag; it is not derived from the dietary tag URLs or slugs held in other fields.
     */
    @SerializedName("is_veg")
    @Expose
    private boolean isVeg;

    /**
     * Primitive booleans from JSON down to isTemporalHidden; each reads false when its key is
     * absent.
     */
    @SerializedName("is_gold_applicable")
    @Expose
    private boolean isGoldApplicable;

    @SerializedName("is_mrp_item")
    @Expose
    private boolean isMrpItem;

    @SerializedName("is_tax_inclusive")
    @Expose
    private boolean isTaxInclusive;

    @SerializedName("always_show_on_checkout")
    @Expose
    private boolean isAlwaysShowOnCheckout;

    @SerializedName("is_plan")
    @Expose
    private boolean isPlan;

    @SerializedName("is_treats_free_dish")
    @Expose
    private boolean isTreatsFreeDish;

    @SerializedName("auto_add")
    @Expose
    private boolean isAutoAdd;

    private boolean isRecommendedItem;

    @SerializedName("allow_default_selection_overriding")
    @Expose
    public boolean allowDefaultSelectionOverriding;

    @SerializedName("repeat_cust_with_partial_selection")
    @Expose
    private boolean isRepeatCustWithPartialSelection;

    @SerializedName("enable_customisation_on_cart")
    @Expose
    private boolean isEnableCustomisationOnCart;

    @SerializedName("is_category_favorite")
    @Expose
    private boolean isCategoryFavorite;

    @SerializedName("is_image_expanded")
    @Expose
    private boolean isImageExpanded;

    @SerializedName("show_customisation")
    @Expose
    private boolean isShowCustomisation;

    @SerializedName("has_detail_page")
    @Expose
    private boolean hasDetailPage;

    @SerializedName("is_temporal_hidden")
    @Expose
    private boolean isTemporalHidden;

    /**
     * isSuperAddonAddedFromCart, isItemFavorite and isFilteredItem have no JSON name; they start
     * false and change through their setters, or are carried over by clone and the copy
     * constructor.
     */
    private boolean isSuperAddonAddedFromCart;

    private boolean isItemFavorite;

    private boolean isFilteredItem;

    /**
     * The nested rating object is shared by reference between an item and its clones.
     */
    @SerializedName("rating")
    @Expose
    private ZMenuDishRating zMenuDishRating;

    /**
     * offerData, membershipData and foodLegends are also shared with clones rather than copied.
     */
    @SerializedName("offer_data")
    @Expose
    private BaseOfferData offerData;

    @SerializedName("membership_data")
    @Expose
    private MembershipData membershipData;

    @SerializedName("food_legends")
    @Expose
    private FoodLegends foodLegends;

    /**
     * Three separate TagData objects, each null when its key is absent and shared with clones.
     */
    @SerializedName("image_tag")
    @Expose
    private TagData imageTag;

    @SerializedName("super_addon_tag")
    @Expose
    private TagData superAddonTag;

    @SerializedName("top_tag")
    @Expose
    private TagData topTag;

    @SerializedName("cart_item_background")
    @Expose
    private ColorData cartItemBackground;

    /**
     * No JSON name; set through its setter and shared with clones.
     */
    private MenuSearchTrackingData menuSearchTrackingData;

    @SerializedName("previous_rating_data")
    @Expose
    private PreviousRatingData previousRatingData;

    @SerializedName("box_details")
    @Expose
    private BoxDetails boxDetails;

    /**
     * No JSON name; set through setBookmarkButtonToggleState and shared with clones.
     */
    private ToggleState bookmarkButtonToggleState;

    @SerializedName("bottom_button")
    @Expose
    private ButtonData bottomButton;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSubDesc() {
        return subDesc;
    }

    public void setSubDesc(String subDesc) {
        this.subDesc = subDesc;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getDisplayMenuText() {
        return displayMenuText;
    }

    public void setDisplayMenuText(String displayMenuText) {
        this.displayMenuText = displayMenuText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFbSlug() {
        return fbSlug;
    }

    public void setFbSlug(String fbSlug) {
        this.fbSlug = fbSlug;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    /**
     * Returns the list itself; clone gives each copy its own list, so changes here do not reach
     * copies made earlier.
     */
    public ArrayList<String> getTagIds() {
        return tagIds;
    }

    public void setTagIds(ArrayList<String> tagIds) {
        this.tagIds = tagIds;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getNameSlug() {
        return nameSlug;
    }

    public void setNameSlug(String nameSlug) {
        this.nameSlug = nameSlug;
    }

    public String getParentMenuId() {
        return parentMenuId;
    }

    public void setParentMenuId(String parentMenuId) {
        this.parentMenuId = parentMenuId;
    }

    public String getParentMenuName() {
        return parentMenuName;
    }

    public void setParentMenuName(String parentMenuName) {
        this.parentMenuName = parentMenuName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getComboType() {
        return comboType;
    }

    public void setComboType(String comboType) {
        this.comboType = comboType;
    }

    public String getTrackingDishType() {
        return trackingDishType;
    }

    public void setTrackingDishType(String trackingDishType) {
        this.trackingDishType = trackingDishType;
    }

    public String getTrackingMetadata() {
        return trackingMetadata;
    }

    public void setTrackingMetadata(String trackingMetadata) {
        this.trackingMetadata = trackingMetadata;
    }

    public String getItemState() {
        return itemState;
    }

    public void setItemState(String itemState) {
        this.itemState = itemState;
    }

    public String getCartDescription() {
        return cartDescription;
    }

    public void setCartDescription(String cartDescription) {
        this.cartDescription = cartDescription;
    }

    public String getSuperAddOnSource() {
        return superAddOnSource;
    }

    public void setSuperAddOnSource(String superAddOnSource) {
        this.superAddOnSource = superAddOnSource;
    }

    public String getInitialSource() {
        return initialSource;
    }

    public void setInitialSource(String initialSource) {
        this.initialSource = initialSource;
    }

    public String getCurrentSource() {
        return currentSource;
    }

    public void setCurrentSource(String currentSource) {
        this.currentSource = currentSource;
    }

    public InstructionData getInstruction() {
        return instruction;
    }

    public void setInstruction(InstructionData instruction) {
        this.instruction = instruction;
    }

    public String getCustomisationMessageIdentifier() {
        return customisationMessageIdentifier;
    }

    public void setCustomisationMessageIdentifier(String customisationMessageIdentifier) {
        this.customisationMessageIdentifier = customisationMessageIdentifier;
    }

    public String getSecondaryCustomisationMessageTitle() {
        return secondaryCustomisationMessageTitle;
    }

    public void setSecondaryCustomisationMessageTitle(String secondaryCustomisationMessageTitle) {
        this.secondaryCustomisationMessageTitle = secondaryCustomisationMessageTitle;
    }

    public String getRemovePopupTitle() {
        return removePopupTitle;
    }

    public void setRemovePopupTitle(String removePopupTitle) {
        this.removePopupTitle = removePopupTitle;
    }

    public String getRemovePopupText() {
        return removePopupText;
    }

    public void setRemovePopupText(String removePopupText) {
        this.removePopupText = removePopupText;
    }

    public String getItemAutoAddToastMessage() {
        return itemAutoAddToastMessage;
    }

    public void setItemAutoAddToastMessage(String itemAutoAddToastMessage) {
        this.itemAutoAddToastMessage = itemAutoAddToastMessage;
    }

    public String getItemAutoAlreadyAddedToastMessage() {
        return itemAutoAlreadyAddedToastMessage;
    }

    public void setItemAutoAlreadyAddedToastMessage(String itemAutoAlreadyAddedToastMessage) {
        this.itemAutoAlreadyAddedToastMessage = itemAutoAlreadyAddedToastMessage;
    }

    public String getPlanNotAddedCartBottomText() {
        return planNotAddedCartBottomText;
    }

    public void setPlanNotAddedCartBottomText(String planNotAddedCartBottomText) {
        this.planNotAddedCartBottomText = planNotAddedCartBottomText;
    }

    public String getPriceDisplayText() {
        return priceDisplayText;
    }

    public void setPriceDisplayText(String priceDisplayText) {
        this.priceDisplayText = priceDisplayText;
    }

    public String getAddedBottomText() {
        return addedBottomText;
    }

    public void setAddedBottomText(String addedBottomText) {
        this.addedBottomText = addedBottomText;
    }

    public String getNotAddedBottomText() {
        return notAddedBottomText;
    }

    public void setNotAddedBottomText(String notAddedBottomText) {
        this.notAddedBottomText = notAddedBottomText;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getServes() {
        return serves;
    }

    public void setServes(String serves) {
        this.serves = serves;
    }

    public String getDurationId() {
        return durationId;
    }

    public void setDurationId(String durationId) {
        this.durationId = durationId;
    }

    public String getItem_metadata() {
        return item_metadata;
    }

    public void setItem_metadata(String item_metadata) {
        this.item_metadata = item_metadata;
    }

    public String getBookmarkId() {
        return bookmarkId;
    }

    public void setBookmarkId(String bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public String getBookmarkEntityId() {
        return bookmarkEntityId;
    }

    public void setBookmarkEntityId(String bookmarkEntityId) {
        this.bookmarkEntityId = bookmarkEntityId;
    }

    public String getLastCustomization() {
        return lastCustomization;
    }

    public void setLastCustomization(String lastCustomization) {
        this.lastCustomization = lastCustomization;
    }

    public String getItemTagImageUrl() {
        return itemTagImageUrl;
    }

    public void setItemTagImageUrl(String itemTagImageUrl) {
        this.itemTagImageUrl = itemTagImageUrl;
    }

    public String getResultantDietaryTagUrl() {
        return resultantDietaryTagUrl;
    }

    public void setResultantDietaryTagUrl(String resultantDietaryTagUrl) {
        this.resultantDietaryTagUrl = resultantDietaryTagUrl;
    }

    public String getDietarySlugOnNoFilterApplied() {
        return dietarySlugOnNoFilterApplied;
    }

    public void setDietarySlugOnNoFilterApplied(String dietarySlugOnNoFilterApplied) {
        this.dietarySlugOnNoFilterApplied = dietarySlugOnNoFilterApplied;
    }

    /**
     * Returns the live list; adding a group through it changes this item but not clones made
     * earlier, which hold their own lists.
     */
    public ArrayList<ZMenuGroup> getGroups() {
        return groups;
    }

    /**
     * Replaces the list reference; passing null makes clone skip the group copying and leaves the
     * copy's groups null.
     */
    public void setGroups(ArrayList<ZMenuGroup> groups) {
        this.groups = groups;
    }

    public ArrayList<String> getTagSlugs() {
        return tagSlugs;
    }

    public void setTagSlugs(ArrayList<String> tagSlugs) {
        this.tagSlugs = tagSlugs;
    }

    public ArrayList<String> getSecondarySlugs() {
        return secondarySlugs;
    }

    public void setSecondarySlugs(ArrayList<String> secondarySlugs) {
        this.secondarySlugs = secondarySlugs;
    }

    public ArrayList<String> getPrimaryTagSlugs() {
        return primaryTagSlugs;
    }

    public void setPrimaryTagSlugs(ArrayList<String> primaryTagSlugs) {
        this.primaryTagSlugs = primaryTagSlugs;
    }

    public ArrayList<String> getSecondaryPillTags() {
        return secondaryPillTags;
    }

    public void setSecondaryPillTags(ArrayList<String> secondaryPillTags) {
        this.secondaryPillTags = secondaryPillTags;
    }

    public ArrayList<String> getTertiaryPillTags() {
        return tertiaryPillTags;
    }

    public void setTertiaryPillTags(ArrayList<String> tertiaryPillTags) {
        this.tertiaryPillTags = tertiaryPillTags;
    }

    public ArrayList<String> getInapplicableFilterTagSlugs() {
        return inapplicableFilterTagSlugs;
    }

    public void setInapplicableFilterTagSlugs(ArrayList<String> inapplicableFilterTagSlugs) {
        this.inapplicableFilterTagSlugs = inapplicableFilterTagSlugs;
    }

    public ArrayList<String> getTagImagesList() {
        return tagImagesList;
    }

    public void setTagImagesList(ArrayList<String> tagImagesList) {
        this.tagImagesList = tagImagesList;
    }

    public ArrayList<String> getCheckoutTags() {
        return checkoutTags;
    }

    public void setCheckoutTags(ArrayList<String> checkoutTags) {
        this.checkoutTags = checkoutTags;
    }

    public ArrayList<MenuCustomisationMessageInfo> getCustomisationMessageInfoList() {
        return customisationMessageInfoList;
    }

    public void setCustomisationMessageInfoList(ArrayList<MenuCustomisationMessageInfo> customisationMessageInfoList) {
        this.customisationMessageInfoList = customisationMessageInfoList;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public double getDisplayItemPrice() {
        return displayItemPrice;
    }

    public void setDisplayItemPrice(double displayItemPrice) {
        this.displayItemPrice = displayItemPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    /**
     * Stores the total as given. Example: after setPrice(100) and setQuantity(2), getTotalPrice
     * still returns 0 until setTotalPrice is called.
     */
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public double getTotalVolume() {
        return totalVolume;
    }

    public void setTotalVolume(double totalVolume) {
        this.totalVolume = totalVolume;
    }

    public Weight getWeight() {
        return weight;
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

    public Weight getVolume() {
        return volume;
    }

    public void setVolume(Weight volume) {
        this.volume = volume;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Accepts any int, including 0 or a negative value; no check against maxQuantity is made here.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public int getAutoAddQuantity() {
        return autoAddQuantity;
    }

    public void setAutoAddQuantity(int autoAddQuantity) {
        this.autoAddQuantity = autoAddQuantity;
    }

    public int getFreedishQuantity() {
        return freedishQuantity;
    }

    public void setFreedishQuantity(int freedishQuantity) {
        this.freedishQuantity = freedishQuantity;
    }

    public int getDishCategoryRank() {
        return dishCategoryRank;
    }

    public void setDishCategoryRank(int dishCategoryRank) {
        this.dishCategoryRank = dishCategoryRank;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public Integer getPositionInRail() {
        return positionInRail;
    }

    /**
     * Passing null clears the position again.
     */
    public void setPositionInRail(Integer positionInRail) {
        this.positionInRail = positionInRail;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    /**
     * Changes only this object; clones made earlier keep their own isSelected, since clone copies
     * primitive fields by value.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public boolean isVeg() {
        return isVeg;
    }

    public void setVeg(boolean isVeg) {
        this.isVeg = isVeg;
    }

    public boolean isGoldApplicable() {
        return isGoldApplicable;
    }

    public void setGoldApplicable(boolean isGoldApplicable) {
        this.isGoldApplicable = isGoldApplicable;
    }

    public boolean isMrpItem() {
        return isMrpItem;
    }

    public void setMrpItem(boolean isMrpItem) {
        this.isMrpItem = isMrpItem;
    }

    public boolean isTaxInclusive() {
        return isTaxInclusive;
    }

    public void setTaxInclusive(boolean isTaxInclusive) {
        this.isTaxInclusive = isTaxInclusive;
    }

    public boolean isAlwaysShowOnCheckout() {
        return isAlwaysShowOnCheckout;
    }

    public void setAlwaysShowOnCheckout(boolean isAlwaysShowOnCheckout) {
        this.isAlwaysShowOnCheckout = isAlwaysShowOnCheckout;
    }

    public boolean isPlan() {
        return isPlan;
    }

    public void setPlan(boolean isPlan) {
        this.isPlan = isPlan;
    }

    public boolean isTreatsFreeDish() {
        return isTreatsFreeDish;
    }

    public void setTreatsFreeDish(boolean isTreatsFreeDish) {
        this.isTreatsFreeDish = isTreatsFreeDish;
    }

    public boolean isAutoAdd() {
        return isAutoAdd;
    }

    public void setAutoAdd(boolean isAutoAdd) {
        this.isAutoAdd = isAutoAdd;
    }

    public boolean isRecommendedItem() {
        return isRecommendedItem;
    }

    public void setRecommendedItem(boolean isRecommendedItem) {
        this.isRecommendedItem = isRecommendedItem;
    }

    public boolean isAllowDefaultSelectionOverriding() {
        return allowDefaultSelectionOverriding;
    }

    public void setAllowDefaultSelectionOverriding(boolean allowDefaultSelectionOverriding) {
        this.allowDefaultSelectionOverriding = allowDefaultSelectionOverriding;
    }

    public boolean isRepeatCustWithPartialSelection() {
        return isRepeatCustWithPartialSelection;
    }

    public void setRepeatCustWithPartialSelection(boolean isRepeatCustWithPartialSelection) {
        this.isRepeatCustWithPartialSelection = isRepeatCustWithPartialSelection;
    }

    public boolean isEnableCustomisationOnCart() {
        return isEnableCustomisationOnCart;
    }

    public void setEnableCustomisationOnCart(boolean isEnableCustomisationOnCart) {
        this.isEnableCustomisationOnCart = isEnableCustomisationOnCart;
    }

    public boolean isCategoryFavorite() {
        return isCategoryFavorite;
    }

    public void setCategoryFavorite(boolean isCategoryFavorite) {
        this.isCategoryFavorite = isCategoryFavorite;
    }

    public boolean isImageExpanded() {
        return isImageExpanded;
    }

    public void setImageExpanded(boolean isImageExpanded) {
        this.isImageExpanded = isImageExpanded;
    }

    public boolean isShowCustomisation() {
        return isShowCustomisation;
    }

    public void setShowCustomisation(boolean isShowCustomisation) {
        this.isShowCustomisation = isShowCustomisation;
    }

    public boolean isHasDetailPage() {
        return hasDetailPage;
    }

    public void setHasDetailPage(boolean hasDetailPage) {
        this.hasDetailPage = hasDetailPage;
    }

    public boolean isTemporalHidden() {
        return isTemporalHidden;
    }

    public void setTemporalHidden(boolean isTemporalHidden) {
        this.isTemporalHidden = isTemporalHidden;
    }

    public boolean isSuperAddonAddedFromCart() {
        return isSuperAddonAddedFromCart;
    }

    public void setSuperAddonAddedFromCart(boolean isSuperAddonAddedFromCart) {
        this.isSuperAddonAddedFromCart = isSuperAddonAddedFromCart;
    }

    public boolean isItemFavorite() {
        return isItemFavorite;
    }

    public void setItemFavorite(boolean isItemFavorite) {
        this.isItemFavorite = isItemFavorite;
    }

    public boolean isFilteredItem() {
        return isFilteredItem;
    }

    public void setFilteredItem(boolean isFilteredItem) {
        this.isFilteredItem = isFilteredItem;
    }

    public ZMenuDishRating getzMenuDishRating() {
        return zMenuDishRating;
    }

    public void setzMenuDishRating(ZMenuDishRating zMenuDishRating) {
        this.zMenuDishRating = zMenuDishRating;
    }

    public BaseOfferData getOfferData() {
        return offerData;
    }

    public void setOfferData(BaseOfferData offerData) {
        this.offerData = offerData;
    }

    public MembershipData getMembershipData() {
        return membershipData;
    }

    public void setMembershipData(MembershipData membershipData) {
        this.membershipData = membershipData;
    }

    public FoodLegends getFoodLegends() {
        return foodLegends;
    }

    public void setFoodLegends(FoodLegends foodLegends) {
        this.foodLegends = foodLegends;
    }

    public TagData getImageTag() {
        return imageTag;
    }

    public void setImageTag(TagData imageTag) {
        this.imageTag = imageTag;
    }

    public TagData getSuperAddonTag() {
        return superAddonTag;
    }

    public void setSuperAddonTag(TagData superAddonTag) {
        this.superAddonTag = superAddonTag;
    }

    public TagData getTopTag() {
        return topTag;
    }

    public void setTopTag(TagData topTag) {
        this.topTag = topTag;
    }

    public ColorData getCartItemBackground() {
        return cartItemBackground;
    }

    public void setCartItemBackground(ColorData cartItemBackground) {
        this.cartItemBackground = cartItemBackground;
    }

    public MenuSearchTrackingData getMenuSearchTrackingData() {
        return menuSearchTrackingData;
    }

    public void setMenuSearchTrackingData(MenuSearchTrackingData menuSearchTrackingData) {
        this.menuSearchTrackingData = menuSearchTrackingData;
    }

    public PreviousRatingData getPreviousRatingData() {
        return previousRatingData;
    }

    public void setPreviousRatingData(PreviousRatingData previousRatingData) {
        this.previousRatingData = previousRatingData;
    }

    public BoxDetails getBoxDetails() {
        return boxDetails;
    }

    public void setBoxDetails(BoxDetails boxDetails) {
        this.boxDetails = boxDetails;
    }

    public ToggleState getBookmarkButtonToggleState() {
        return bookmarkButtonToggleState;
    }

    public void setBookmarkButtonToggleState(ToggleState bookmarkButtonToggleState) {
        this.bookmarkButtonToggleState = bookmarkButtonToggleState;
    }

    public ButtonData getBottomButton() {
        return bottomButton;
    }

    public void setBottomButton(ButtonData bottomButton) {
        this.bottomButton = bottomButton;
    }


    /**
     * Field initialisers run here, so groups starts as an empty list and every other field at its
     * default.
     */
    public ZMenuItem() {
    }

    /**
     * Copy of item with the given quantity and selection; groups and their items are deep-copied,
     * so changing the copy's choices leaves item untouched.
     */
    public ZMenuItem(ZMenuItem item, int quantity, boolean isSelected) {
        // A null source leaves this object with its defaults, an empty groups list and zero
        // prices, before quantity and selection are set below.
        if (item != null) {
            // Cloning first means the fields copied below point at fresh groups and option items,
            // not at those of item.
            ZMenuItem copy = (ZMenuItem) item.clone();
            // Copies every instance field declared in ZMenuItem, private and transient ones
            // included, so a new field needs no change here; fields declared in a subclass are not
            // copied. The private fields can be set without setAccessible because the calling
            // class is ZMenuItem itself.
            for (java.lang.reflect.Field f : ZMenuItem.class.getDeclaredFields()) {
                // Static fields belong to the class, not to the instance, so they are skipped.
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                try {
                    f.set(this, f.get(copy));
                } catch (IllegalAccessException e) {
                    // IllegalAccessException is checked; it is rethrown unchecked so the
                    // constructor need not declare it.
                    throw new IllegalStateException(e);
                }
            }
        }
        // Set after the copy so they override the values taken from item. Example: new
        // ZMenuItem(item, 2, true) on an unselected item with quantity 0 gives quantity 2,
        // selected.
        this.quantity = quantity;
        this.isSelected = isSelected;
    }

    /** An item shows no thumbnail when it has no image or its image is collapsed to a tag. */
    public boolean shouldDisableThumbnail() {
        // Example: a null or empty imageUrl gives true; any non-empty string, even one of spaces,
        // gives false. Nothing else about the item is checked.
        return imageUrl == null || imageUrl.isEmpty();
    }

    /** Deep copy: groups, their items and the lists of slugs are new objects. */
    @Override
    public Object clone() {
        ZMenuItem copy;
        try {
            // Object.clone makes a shallow copy: every field, including media, offerData and the
            // pill-tag lists, starts out shared with this item.
            copy = (ZMenuItem) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot occur while ZMenuItem implements Cloneable; it is wrapped so clone need not
            // declare the checked exception.
            throw new IllegalStateException(e);
        }
        // A null groups list stays null in the copy.
        if (groups != null) {
            ArrayList<ZMenuGroup> newGroups = new ArrayList<>(groups.size());
            for (ZMenuGroup group : groups) {
                // Each group is cloned, and ZMenuGroup.clone clones its options in turn, so the
                // recursion goes as deep as the group and option tree; a null entry stays null at
                // its index.
                newGroups.add(group == null ? null : (ZMenuGroup) group.clone());
            }
            copy.groups = newGroups;
        }
        // New lists holding the same String elements, so adding or removing a slug on the copy
        // leaves this item's lists as they are.
        if (tagSlugs != null) copy.tagSlugs = new ArrayList<>(tagSlugs);
        if (secondarySlugs != null) copy.secondarySlugs = new ArrayList<>(secondarySlugs);
        if (primaryTagSlugs != null) copy.primaryTagSlugs = new ArrayList<>(primaryTagSlugs);
        if (tagIds != null) copy.tagIds = new ArrayList<>(tagIds);
        if (inapplicableFilterTagSlugs != null) copy.inapplicableFilterTagSlugs = new ArrayList<>(inapplicableFilterTagSlugs);
        // Only the list is new here; the MenuCustomisationMessageInfo objects in it are shared.
        if (customisationMessageInfoList != null) copy.customisationMessageInfoList = new ArrayList<>(customisationMessageInfoList);
        // Lists not replaced above, such as tags, additionalTags, the pill-tag lists,
        // tagImagesList, checkoutTags, media, modifierGroupIds and groupContainers, remain shared
        // with this item.
        return copy;
    }

    /** Ids of the modifier groups this item belongs to. */
    @SerializedName("modifier_group_ids")
    @Expose
    private java.util.List<String> modifierGroupIds;

    /** The containers of those groups, as the menu links them to this item. */
    private java.util.List<Container> groupContainers;

    /**
     * Returned as received; the list has no setter and clone does not copy it.
     */
    public java.util.List<String> getModifierGroupIds() {
        return modifierGroupIds;
    }

    /**
     * No JSON name; null until setGroupContainers is called.
     */
    public java.util.List<Container> getGroupContainers() {
        return groupContainers;
    }

    /**
     * Replaces the reference; clones made afterwards share the new list, since clone does not copy
     * it.
     */
    public void setGroupContainers(java.util.List<Container> groupContainers) {
        this.groupContainers = groupContainers;
    }

    /** A server list entry wrapping one menu item. */
    public static class Container implements Serializable {
        /**
         * The wrapped item is a full ZMenuItem, so its own groups and options come with it.
         */
        @SerializedName("item")
        @Expose
        private ZMenuItem item;

        public ZMenuItem getItem() {
            return item;
        }

        public void setItem(ZMenuItem item) {
            this.item = item;
        }
    }

    /**
     * media and stepper have only getters, so they keep the values read from JSON; clones share
     * both.
     */
    @SerializedName("media")
    @Expose
    private ArrayList<com.zomato.ui.android.restaurantCarousel.Media> media;

    @SerializedName("stepper")
    @Expose
    private com.zomato.ui.atomiclib.data.text.StepperObject stepper;

    public ArrayList<com.zomato.ui.android.restaurantCarousel.Media> getMedia() {
        return media;
    }

    public com.zomato.ui.atomiclib.data.text.StepperObject getStepper() {
        return stepper;
    }

    /** Nutrition facts of the dish, for healthy menus; null when the server sends none. */
    @SerializedName("nutrition")
    @Expose
    private com.library.zomato.ordering.healthy.data.NutritionData nutrition;

    public com.library.zomato.ordering.healthy.data.NutritionData getNutrition() {
        return nutrition;
    }

    /** Whether this add-on is shown on the customisation screen (tracking counts only shown ones). */
    @SerializedName("is_displayed")
    @Expose
    private boolean isDisplayed;

    /**
     * Primitive boolean, so false when is_displayed is absent; setDisplayed changes it after
     * loading.
     */
    public boolean isDisplayed() {
        return isDisplayed;
    }

    public void setDisplayed(boolean displayed) {
        this.isDisplayed = displayed;
    }

    /** The item's customisation tabs, when its groups are split into tabs. */
    @SerializedName("customisation_tabs_config")
    @Expose
    private CustomisationTabsConfig customisationTabsConfig;

    /**
     * Clones share the same config object; setting a new one on a clone leaves the original's in
     * place.
     */
    public CustomisationTabsConfig getCustomisationTabsConfig() {
        return customisationTabsConfig;
    }

    public void setCustomisationTabsConfig(CustomisationTabsConfig customisationTabsConfig) {
        this.customisationTabsConfig = customisationTabsConfig;
    }

    /** When set, the customisation header leaves out the item's dietary (veg/non-veg) tag. */
    @SerializedName("dont_show_dietary_tags_on_customization")
    @Expose
    private boolean dontShowDietaryTagsOnCustomization;

    /**
     * Primitive boolean, so the dietary tag stays in unless the response sets the key to true.
     */
    public boolean isDontShowDietaryTagsOnCustomization() {
        return dontShowDietaryTagsOnCustomization;
    }

    /** What kind of item this is within its group (an instruction pill's kind, for example). */
    @SerializedName("item_kind")
    @Expose
    private String itemKind;

    /**
     * A raw string; no set of kinds is checked here.
     */
    public String getItemKind() {
        return itemKind;
    }

    /** Per primary tag slug, the label the item shows on that tag; null when the item has none. */
    @SerializedName("primary_tag_labels")
    @Expose
    private ArrayList<PrimaryTagLabel> primaryTagLabels;

    /**
     * Only a getter; the list and its labels are shared with clones.
     */
    public ArrayList<PrimaryTagLabel> getPrimaryTagLabels() {
        return primaryTagLabels;
    }

    /** How this item is drawn as a card of a group template (its images and subtitle). */
    @SerializedName("template_item_config")
    @Expose
    private com.library.zomato.ordering.data.groupTemplateTypes.TemplateItemConfig templateItemConfig;

    public com.library.zomato.ordering.data.groupTemplateTypes.TemplateItemConfig getTemplateItemConfig() {
        return templateItemConfig;
    }

    /** The slug of the food tag shown on this option in a customisation sheet. */
    @SerializedName("customisation_tag_slug")
    @Expose
    private String customisationTagSlug;

    /** That tag, looked up from the menu's tags when the sheet's rows are built. */
    private transient FoodTag customisationTag;

    public String getCustomisationTagSlug() {
        return customisationTagSlug;
    }

    /**
     * Transient: dropped by Java serialisation and skipped by Gson's default field set, but copied
     * by clone and by the copy constructor's reflection, which both ignore the transient modifier.
     */
    public FoodTag getCustomisationTag() {
        return customisationTag;
    }

    public void setCustomisationTag(FoodTag customisationTag) {
        this.customisationTag = customisationTag;
    }

    /** Other names of the dish that the menu search also matches. */
    @SerializedName("search_alias")
    @Expose
    private String searchAlias;

    /** How often the dish is looked for; it lifts the dish among equal search matches. */
    @SerializedName("search_popularity")
    @Expose
    private double searchPopularity;

    /**
     * May be null; the alias string is not split into separate names here.
     */
    public String getSearchAlias() {
        return searchAlias;
    }

    /**
     * Primitive double, so 0 when search_popularity is absent.
     */
    public double getSearchPopularity() {
        return searchPopularity;
    }

    /** The combo this dish belongs to; a combo dish goes to its combo page. */
    @SerializedName("combo_details")
    @Expose
    private com.library.zomato.ordering.nitro.menu.customisation.data.ComboDetails comboDetails;

    /**
     * Null when combo_details is absent; it has only a getter and is shared with clones.
     */
    public com.library.zomato.ordering.nitro.menu.customisation.data.ComboDetails getComboDetails() {
        return comboDetails;
    }

    /** The cart line this dish was taken from, when it is repeated (its uuid). */
    private String uuid;

    /**
     * No JSON name; null until setUuid is called, then carried into clones and copy-constructed
     * items.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /** How this dish is being customised (a repeat of a cart line, a cart edit, the menu). */
    private com.library.zomato.ordering.menucart.models.CustomizationType customizationType;

    /**
     * No JSON name; null until setCustomizationType is called, and clones keep the same value.
     */
    public com.library.zomato.ordering.menucart.models.CustomizationType getCustomizationType() {
        return customizationType;
    }

    public void setCustomizationType(com.library.zomato.ordering.menucart.models.CustomizationType customizationType) {
        this.customizationType = customizationType;
    }
}
