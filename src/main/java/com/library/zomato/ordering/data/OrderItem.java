/*
 * Models one cart line as Gson maps it: annotated fields carry the server's keys, and the getters
 * and setters read and write them with no checks and no derived values, so setting quantity leaves
 * every cost field as it was. Nested OrderGroups hold the picks for each customisation group, and
 * those groups hold further OrderItems, giving a tree that clone copies level by level. Several
 * fields carry no annotations, and the transient ones stay out of both Java serialization and
 * Gson's default output. Each new instance draws a random uuid in its constructor, while a clone
 * keeps the original's uuid.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData;
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationMessageInfo;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.TagData;
import java.io.Serializable;
import com.zomato.zdatakit.restaurantModals.TextAndColorObject;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * One line of the cart: a dish with its quantity, costs and the choices made in each
 * customisation group. Built from a ZMenuItem by OrderUtils, split into dish / free / gold copies
 * by CartUtils, and sent to the server with the cart.
 */
public class OrderItem implements Serializable, Cloneable {

    @SerializedName("item_id")
    @Expose
    public String item_id;

    @SerializedName("item_name")
    @Expose
    public String item_name;

    /**
     * Any int is accepted, including zero or negative values. Nothing in this class checks it
     * against maxQuantity.
     */
    @SerializedName("quantity")
    @Expose
    public int quantity;

    /**
     * Stored exactly as given. Neither cost is computed from the other or from quantity here, so
     * code that changes quantity must also set total_cost if the two are to agree.
     */
    @SerializedName("unit_cost")
    @Expose
    public double unit_cost;

    @SerializedName("total_cost")
    @Expose
    public double total_cost;

    @SerializedName("type")
    @Expose
    public String type;

    /** A bill line's texts and colours as the cart answer sends them. */
    @SerializedName("display_cost")
    @Expose
    public String display_cost;

    /**
     * Kept apart from display_cost and total_cost. Nothing here ties the text to the number, so
     * each must be set on its own.
     */
    @SerializedName("actual_display_cost")
    @Expose
    public String actualDisplayCost;

    @SerializedName("actual_total_cost")
    @Expose
    public double actualTotalCost;

    @SerializedName("item_name_color")
    @Expose
    public String itemNameColor;

    @SerializedName("display_cost_color")
    @Expose
    public String displayCostColor;

    /**
     * Colours are kept as the strings received. Nothing in this class parses or checks them.
     */
    @SerializedName("bg_color")
    @Expose
    public String bgColor;

    @SerializedName("border_color")
    @Expose
    public String borderColor;

    @SerializedName("right_button_text")
    @Expose
    public String rightButtonText;

    /** The popup a removable bill line asks to confirm with, and a line's own explaining popup. */
    @SerializedName("popup")
    @Expose
    public PopupObject popupObj;

    /**
     * Both popup objects are held by reference. Clone copies only the reference, so an edit to a
     * popup through a copy also shows in the original.
     */
    @SerializedName("custom_popup")
    @Expose
    public CustomCartPopupData customPopupObj;

    /** A bill line's generic popup: its lines, how it looks, and the popup's tracking type. */
    @SerializedName("generic_popup_items")
    @Expose
    public List<Container> genericPopupItems;

    /**
     * The genericPopupItems list above wraps further OrderItems in Container entries, so a bill
     * line can nest whole order lines. Clone does not copy that list, so copy and original share
     * it and its items.
     */
    @SerializedName("generic_popup_config")
    @Expose
    public GenericPopupConfig genericPopupConfig;

    @SerializedName("popup_tracking_type")
    @Expose
    public String popupTrackingType;

    /** A generic popup line's note and the separators around it. */
    @SerializedName("subtitle")
    @Expose
    public TextAndColorObject subtitle;

    /**
     * Primitive booleans read false when the server leaves the key out, because Gson leaves absent
     * fields at their initial value.
     */
    @SerializedName("bottom_separator")
    @Expose
    public boolean bottomSeparator;

    @SerializedName("top_separator")
    @Expose
    public boolean topSeparator;

    /** Set on the device while a free dish's stepper may not be used (its offer is not met). */
    private transient boolean isStepperDisabled;

    /**
     * The field is transient, so Java serialization and Gson's default settings both skip it. It
     * is never sent and reads back as false, yet clone copies its current value.
     */
    public boolean isStepperDisabled() {
        return isStepperDisabled;
    }

    public void setStepperDisabled(boolean stepperDisabled) {
        isStepperDisabled = stepperDisabled;
    }

    /**
     * tax_id and the two flags below it have setters, but only tax_id has a getter here. The flags
     * are read through their public fields.
     */
    @SerializedName("tax_id")
    @Expose
    public String tax_id;

    @SerializedName("is_mrp_item")
    @Expose
    public boolean is_mrp_item;

    @SerializedName("is_tax_inclusive")
    @Expose
    public boolean is_tax_inclusive;

    /**
     * tagIds, checkoutTags, secondarySlugs and tagSlugs stay null unless the server sends them.
     * Clone leaves each one shared between copy and original.
     */
    @SerializedName("tag_ids")
    @Expose
    public ArrayList<String> tagIds;

    @SerializedName("contents")
    @Expose
    public String contents;

    @SerializedName("checkout_tags")
    @Expose
    public ArrayList<String> checkoutTags;

    @SerializedName("serves")
    @Expose
    public String serves;

    @SerializedName("always_show_on_checkout")
    @Expose
    public boolean always_show_on_checkout;

    @SerializedName("item_tag_image_url")
    @Expose
    public String itemTagImageUrl;

    @SerializedName("added_bottom_text")
    @Expose
    public String addedBottomText;

    @SerializedName("not_added_bottom_text")
    @Expose
    public String notAddedBottomText;

    @SerializedName("duration_id")
    @Expose
    public String duration_id;

    /**
     * Read through isPlanItem, whose name differs from the setter setIs_plan. Both touch this same
     * field.
     */
    @SerializedName("is_plan")
    @Expose
    public boolean is_plan;

    @SerializedName("remove_popup_title")
    @Expose
    public String removePopupTitle;

    @SerializedName("remove_popup_text")
    @Expose
    public String removePopupText;

    @SerializedName("item_auto_add_toast_message")
    @Expose
    public String itemAutoAddToastMessage;

    @SerializedName("desc")
    @Expose
    public String desc;

    @SerializedName("plan_not_added_cart_bottom_text")
    @Expose
    public String plan_not_added_cart_bottom_text;

    @SerializedName("item_auto_already_added_toast_message")
    @Expose
    public String item_auto_already_added_toast_message;

    @SerializedName("sub_desc")
    @Expose
    public String sub_desc;

    @SerializedName("price_display_text")
    @Expose
    public String price_display_text;

    private String uuid;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    /**
     * Setters for these private flags keep or drop the "is" prefix unevenly, as setGoldApplicable
     * and setIsTreatsFreeDish show. Gson ignores those names and goes by the annotation keys.
     */
    @SerializedName("is_gold_applicable")
    @Expose
    private boolean isGoldApplicable;

    @SerializedName("is_treats_free_dish")
    @Expose
    private boolean isTreatsFreeDish;

    @SerializedName("cart_item_background")
    @Expose
    private ColorData cartItemBackground;

    @SerializedName("super_addon_tag")
    @Expose
    private TagData superAddOnTag;

    @SerializedName("super_addon_source")
    @Expose
    private String superAddOnSource;

    @SerializedName("sub_text")
    @Expose
    private String subText;

    @SerializedName("secondary_customisation_message_title")
    @Expose
    private String secondaryCustomisationMessageTitle;

    @SerializedName("allow_default_selection_overriding")
    @Expose
    private boolean isAllowDefaultSelectionOverriding;

    /**
     * The key "instructions" holds this list, while the single InstructionData below sits under
     * "instruction". The two are not kept in step here.
     */
    @SerializedName("instructions")
    @Expose
    private ArrayList<MenuCustomisationMessageInfo> instructions;

    @SerializedName("instruction")
    @Expose
    private InstructionData instruction;

    @SerializedName("customisation_message_identifier")
    @Expose
    private String customisationMessageIdentifier;

    /**
     * Ints such as freedishQuantity, maxQuantity, autoAddQuantity and dishCategoryRank read 0 when
     * the key is absent, so a 0 here cannot be told apart from a value the server sent as 0.
     * weight and volume likewise read 0.0.
     */
    @SerializedName("freedish_quantity")
    @Expose
    private int freedishQuantity;

    @SerializedName("item_type")
    @Expose
    private String itemType;

    @SerializedName("max_quantity")
    @Expose
    private int maxQuantity;

    @SerializedName("top_tag")
    @Expose
    private TagData topTag;

    @SerializedName("fb_slug")
    @Expose
    private String fbSlug;

    @SerializedName("auto_add")
    @Expose
    private boolean isAutoAdd;

    @SerializedName("auto_add_quantity")
    @Expose
    private int autoAddQuantity;

    @SerializedName("category_id")
    @Expose
    private String categoryId;

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    @SerializedName("is_recommended_item")
    @Expose
    private boolean isRecommendedItem;

    @SerializedName("is_veg")
    @Expose
    private boolean isVeg;

    @SerializedName("dish_category_rank")
    @Expose
    private int dishCategoryRank;

    @SerializedName("item_metadata")
    @Expose
    private String item_metadata;

    @SerializedName("primary_slug")
    @Expose
    private String primarySlug;

    @SerializedName("resultant_dietary_tag_image_url")
    @Expose
    private String resultantDietaryTagImageUrl;

    @SerializedName("offer_data")
    @Expose
    private BaseOfferData offerData;

    @SerializedName("parent_category_id")
    @Expose
    private String parentCatgoryId;

    @SerializedName("secondary_slugs")
    @Expose
    private ArrayList<String> secondarySlugs;

    @SerializedName("initial_source")
    @Expose
    private String initialSource;

    @SerializedName("current_source")
    @Expose
    private String currentSource;

    /**
     * A boxed Double, unlike the other numbers, so it is null when the server omits it. Unboxing
     * it into a double without a null check throws NullPointerException.
     */
    @SerializedName("rating")
    @Expose
    private Double rating;

    @SerializedName("choice_text")
    @Expose
    private String choice_text;

    @SerializedName("tracking_dish_type")
    @Expose
    private String trackingDishType;

    @SerializedName("combo_type")
    @Expose
    private String comboType;

    @SerializedName("weight")
    @Expose
    private double weight;

    @SerializedName("volume")
    @Expose
    private double volume;

    @SerializedName("tag_slugs")
    @Expose
    private ArrayList<String> tagSlugs;

    @SerializedName("parent_menu_name")
    @Expose
    private String parentMenuName;

    @SerializedName("cart_description")
    @Expose
    private String cartDescription;

    @SerializedName("item_state")
    @Expose
    private String itemState;

    /**
     * OrderGroup uses the same parent_obj_id and obj_id keys. Nothing in either class links an
     * item's values to its group's, so any matching is left to the code that fills them.
     */
    @SerializedName("parent_obj_id")
    @Expose
    private String parent_obj_id;

    @SerializedName("obj_id")
    @Expose
    private String obj_id;

    @SerializedName("repeat_cust_with_partial_selection")
    @Expose
    private boolean isRepeatCustWithPartialSelection;

    @SerializedName("enable_customisation_on_cart")
    @Expose
    private boolean isEnableCustomisationOnCart;

    @SerializedName("is_cake_item")
    @Expose
    private boolean isCakeItem;

    @SerializedName("name_slug")
    @Expose
    private String nameSlug;

    @SerializedName("is_item_favorite")
    @Expose
    private boolean isItemFavorite;

    /**
     * Starts as an empty list from the constructor. getGroups returns this list itself, so adding
     * to it changes the item, and clone gives the copy a new list of cloned groups.
     */
    @SerializedName("groups")
    @Expose
    private ArrayList<OrderGroup> groups;

    private int quantityCalculatedFree;

    private int quantityCalculatedFreeAfterGold;

    private double costAfterApplyingGold;

    private double costAfterFree;

    private double costBeforeBox;

    private boolean isSuperAddOn;

    private boolean superAddonAddedFromCart;

    /** The dish id (item_id), as the menu's previous-order lists read it. */
    public String getId() {
        // Shares its value with getItem_id, so setting item_id changes what both return.
        return item_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Leaves total_cost, costAfterFree and every other cost field as they were.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getUnit_cost() {
        return unit_cost;
    }

    public void setUnit_cost(double unit_cost) {
        this.unit_cost = unit_cost;
    }

    public double getTotal_cost() {
        return total_cost;
    }

    public void setTotal_cost(double total_cost) {
        this.total_cost = total_cost;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTax_id() {
        return tax_id;
    }

    public void setTax_id(String tax_id) {
        this.tax_id = tax_id;
    }

    public void setIs_mrp_item(boolean is_mrp_item) {
        this.is_mrp_item = is_mrp_item;
    }

    public void setIs_tax_inclusive(boolean is_tax_inclusive) {
        this.is_tax_inclusive = is_tax_inclusive;
    }

    public ArrayList<String> getTagIds() {
        return tagIds;
    }

    public void setTagIds(ArrayList<String> tagIds) {
        this.tagIds = tagIds;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public ArrayList<String> getCheckoutTags() {
        return checkoutTags;
    }

    public void setCheckoutTags(ArrayList<String> checkoutTags) {
        this.checkoutTags = checkoutTags;
    }

    public String getServes() {
        return serves;
    }

    public void setServes(String serves) {
        this.serves = serves;
    }

    public boolean isAlways_show_on_checkout() {
        return always_show_on_checkout;
    }

    public void setAlways_show_on_checkout(boolean always_show_on_checkout) {
        this.always_show_on_checkout = always_show_on_checkout;
    }

    public String getItemTagImageUrl() {
        return itemTagImageUrl;
    }

    public void setItemTagImageUrl(String itemTagImageUrl) {
        this.itemTagImageUrl = itemTagImageUrl;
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

    public String getDuration_id() {
        return duration_id;
    }

    public void setDuration_id(String duration_id) {
        this.duration_id = duration_id;
    }

    public boolean isPlanItem() {
        return is_plan;
    }

    public void setIs_plan(boolean is_plan) {
        this.is_plan = is_plan;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPlan_not_added_cart_bottom_text() {
        return plan_not_added_cart_bottom_text;
    }

    public void setPlan_not_added_cart_bottom_text(String plan_not_added_cart_bottom_text) {
        this.plan_not_added_cart_bottom_text = plan_not_added_cart_bottom_text;
    }

    public String getItem_auto_already_added_toast_message() {
        return item_auto_already_added_toast_message;
    }

    public void setItem_auto_already_added_toast_message(String item_auto_already_added_toast_message) {
        this.item_auto_already_added_toast_message = item_auto_already_added_toast_message;
    }

    public String getSub_desc() {
        return sub_desc;
    }

    public void setSub_desc(String sub_desc) {
        this.sub_desc = sub_desc;
    }

    public String getPrice_display_text() {
        return price_display_text;
    }

    public void setPrice_display_text(String price_display_text) {
        this.price_display_text = price_display_text;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isGoldApplicable() {
        return isGoldApplicable;
    }

    public void setGoldApplicable(boolean isGoldApplicable) {
        this.isGoldApplicable = isGoldApplicable;
    }

    public boolean isTreatsFreeDish() {
        return isTreatsFreeDish;
    }

    public void setIsTreatsFreeDish(boolean isTreatsFreeDish) {
        this.isTreatsFreeDish = isTreatsFreeDish;
    }

    public ColorData getCartItemBackground() {
        return cartItemBackground;
    }

    public void setCartItemBackground(ColorData cartItemBackground) {
        this.cartItemBackground = cartItemBackground;
    }

    public TagData getSuperAddOnTag() {
        return superAddOnTag;
    }

    public void setSuperAddOnTag(TagData superAddOnTag) {
        this.superAddOnTag = superAddOnTag;
    }

    public String getSuperAddOnSource() {
        return superAddOnSource;
    }

    public void setSuperAddOnSource(String superAddOnSource) {
        this.superAddOnSource = superAddOnSource;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getSecondaryCustomisationMessageTitle() {
        return secondaryCustomisationMessageTitle;
    }

    public void setSecondaryCustomisationMessageTitle(String secondaryCustomisationMessageTitle) {
        this.secondaryCustomisationMessageTitle = secondaryCustomisationMessageTitle;
    }

    public boolean isAllowDefaultSelectionOverriding() {
        return isAllowDefaultSelectionOverriding;
    }

    public void setAllowDefaultSelectionOverriding(boolean isAllowDefaultSelectionOverriding) {
        this.isAllowDefaultSelectionOverriding = isAllowDefaultSelectionOverriding;
    }

    public ArrayList<MenuCustomisationMessageInfo> getInstructions() {
        return instructions;
    }

    public void setInstructions(ArrayList<MenuCustomisationMessageInfo> instructions) {
        this.instructions = instructions;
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

    public int getFreedishQuantity() {
        return freedishQuantity;
    }

    public void setFreedishQuantity(int freedishQuantity) {
        this.freedishQuantity = freedishQuantity;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public TagData getTopTag() {
        return topTag;
    }

    public void setTopTag(TagData topTag) {
        this.topTag = topTag;
    }

    public String getFbSlug() {
        return fbSlug;
    }

    public void setFbSlug(String fbSlug) {
        this.fbSlug = fbSlug;
    }

    public boolean isAutoAdd() {
        return isAutoAdd;
    }

    public void setAutoAdd(boolean isAutoAdd) {
        this.isAutoAdd = isAutoAdd;
    }

    public int getAutoAddQuantity() {
        return autoAddQuantity;
    }

    public void setAutoAddQuantity(int autoAddQuantity) {
        this.autoAddQuantity = autoAddQuantity;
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

    public boolean isRecommendedItem() {
        return isRecommendedItem;
    }

    public void setRecommendedItem(boolean isRecommendedItem) {
        this.isRecommendedItem = isRecommendedItem;
    }

    public boolean isVeg() {
        return isVeg;
    }

    public void setVeg(boolean isVeg) {
        this.isVeg = isVeg;
    }

    public int getDishCategoryRank() {
        return dishCategoryRank;
    }

    public void setDishCategoryRank(int dishCategoryRank) {
        this.dishCategoryRank = dishCategoryRank;
    }

    public String getItem_metadata() {
        return item_metadata;
    }

    public void setItem_metadata(String item_metadata) {
        this.item_metadata = item_metadata;
    }

    public String getPrimarySlug() {
        return primarySlug;
    }

    public void setPrimarySlug(String primarySlug) {
        this.primarySlug = primarySlug;
    }

    public String getResultantDietaryTagImageUrl() {
        return resultantDietaryTagImageUrl;
    }

    public void setResultantDietaryTagImageUrl(String resultantDietaryTagImageUrl) {
        this.resultantDietaryTagImageUrl = resultantDietaryTagImageUrl;
    }

    public BaseOfferData getOfferData() {
        return offerData;
    }

    /**
     * Stores the reference given. Later changes to that BaseOfferData object show through this
     * item and through any clone of it.
     */
    public void setOfferData(BaseOfferData offerData) {
        this.offerData = offerData;
    }

    public String getParentCatgoryId() {
        return parentCatgoryId;
    }

    public void setParentCatgoryId(String parentCatgoryId) {
        this.parentCatgoryId = parentCatgoryId;
    }

    public ArrayList<String> getSecondarySlugs() {
        return secondarySlugs;
    }

    public void setSecondarySlugs(ArrayList<String> secondarySlugs) {
        this.secondarySlugs = secondarySlugs;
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

    public Double getRating() {
        return rating;
    }

    /**
     * Accepts null, and getRating then returns it as is.
     */
    public void setRating(Double rating) {
        this.rating = rating;
    }

    public String getChoice_text() {
        return choice_text;
    }

    public void setChoice_text(String choice_text) {
        this.choice_text = choice_text;
    }

    public String getTrackingDishType() {
        return trackingDishType;
    }

    public void setTrackingDishType(String trackingDishType) {
        this.trackingDishType = trackingDishType;
    }

    public String getComboType() {
        return comboType;
    }

    public void setComboType(String comboType) {
        this.comboType = comboType;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public ArrayList<String> getTagSlugs() {
        return tagSlugs;
    }

    public void setTagSlugs(ArrayList<String> tagSlugs) {
        this.tagSlugs = tagSlugs;
    }

    public String getParentMenuName() {
        return parentMenuName;
    }

    public void setParentMenuName(String parentMenuName) {
        this.parentMenuName = parentMenuName;
    }

    public String getCartDescription() {
        return cartDescription;
    }

    public void setCartDescription(String cartDescription) {
        this.cartDescription = cartDescription;
    }

    public String getItemState() {
        return itemState;
    }

    public void setItemState(String itemState) {
        this.itemState = itemState;
    }

    public String getParent_obj_id() {
        return parent_obj_id;
    }

    public void setParent_obj_id(String parent_obj_id) {
        this.parent_obj_id = parent_obj_id;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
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

    public boolean isCakeItem() {
        return isCakeItem;
    }

    public void setIsCakeItem(boolean isCakeItem) {
        this.isCakeItem = isCakeItem;
    }

    public String getNameSlug() {
        return nameSlug;
    }

    public void setNameSlug(String nameSlug) {
        this.nameSlug = nameSlug;
    }

    public boolean isItemFavorite() {
        return isItemFavorite;
    }

    public void setIsItemFavorite(boolean isItemFavorite) {
        this.isItemFavorite = isItemFavorite;
    }

    public ArrayList<OrderGroup> getGroups() {
        return groups;
    }

    /**
     * Replaces the list outright, and null is accepted. In that case clone leaves the copy's
     * groups null as well.
     */
    public void setGroups(ArrayList<OrderGroup> groups) {
        this.groups = groups;
    }

    /**
     * These accessors for the device-side quantities and costs recompute nothing. They return
     * whatever a caller last set, or 0 before any set.
     */
    public int getQuantityCalculatedFree() {
        return quantityCalculatedFree;
    }

    public void setQuantityCalculatedFree(int quantityCalculatedFree) {
        this.quantityCalculatedFree = quantityCalculatedFree;
    }

    public int getQuantityCalculatedFreeAfterGold() {
        return quantityCalculatedFreeAfterGold;
    }

    public void setQuantityCalculatedFreeAfterGold(int quantityCalculatedFreeAfterGold) {
        this.quantityCalculatedFreeAfterGold = quantityCalculatedFreeAfterGold;
    }

    public double getCostAfterApplyingGold() {
        return costAfterApplyingGold;
    }

    public void setCostAfterApplyingGold(double costAfterApplyingGold) {
        this.costAfterApplyingGold = costAfterApplyingGold;
    }

    public double getCostAfterFree() {
        return costAfterFree;
    }

    public void setCostAfterFree(double costAfterFree) {
        this.costAfterFree = costAfterFree;
    }

    public double getCostBeforeBox() {
        return costBeforeBox;
    }

    public void setCostBeforeBox(double costBeforeBox) {
        this.costBeforeBox = costBeforeBox;
    }

    public boolean isSuperAddOn() {
        return isSuperAddOn;
    }

    public void setSuperAddOn(boolean isSuperAddOn) {
        this.isSuperAddOn = isSuperAddOn;
    }

    public boolean isSuperAddonAddedFromCart() {
        return superAddonAddedFromCart;
    }

    public void setSuperAddonAddedFromCart(boolean superAddonAddedFromCart) {
        this.superAddonAddedFromCart = superAddonAddedFromCart;
    }


    /** The promo the last priced cart applied to this item, if any (kept on the device only). */
    public transient PromoOrderItem promoOrderItem;

    /**
     * Gson calls this no-argument constructor when it builds an item from JSON. Every item read
     * therefore starts with an empty groups list and a fresh uuid, and any keys present in the
     * JSON then overwrite them.
     */
    public OrderItem() {
        groups = new ArrayList<>();
        // A random version 4 UUID string, different for each instance, so two lines for the same
        // dish with the same picks still differ by uuid.
        uuid = UUID.randomUUID().toString();
    }

    /** Deep copy: the groups and their chosen items are cloned too. */
    @Override
    public Object clone() {
        OrderItem copy;
        try {
            // Object.clone copies every field as it stands, including uuid and both transient
            // fields, without running the constructor. The copy keeps the original's uuid and
            // shares each referenced object until the steps below replace some of them.
            copy = (OrderItem) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class is Cloneable. Wrapping the exception lets clone
            // declare no checked exception.
            throw new IllegalStateException(e);
        }
        if (groups != null) {
            // Each group is cloned, and each group clones its items, which clone their groups in
            // turn, so the nesting must end rather than loop back to an earlier object. Groups
            // [g1, null] become a new list [g1', null], and editing an item inside g1' leaves g1
            // untouched.
            ArrayList<OrderGroup> newGroups = new ArrayList<>(groups.size());
            for (OrderGroup group : groups) {
                newGroups.add(group == null ? null : (OrderGroup) group.clone());
            }
            copy.groups = newGroups;
        }
        // Only the list is new. The MenuCustomisationMessageInfo entries are the same objects in
        // both, so adding or removing an instruction on the copy leaves the original alone, but
        // changing an entry affects both.
        if (instructions != null) copy.instructions = new ArrayList<>(instructions);
        return copy;
    }

    /** A server list entry wrapping one order line. */
    public static class Container implements Serializable {
        /**
         * A static nested class, so a Container holds no reference to an outer OrderItem. It is
         * Serializable but has no clone of its own. With no serialVersionUID declared here or in
         * OrderItem, the JVM derives one from each class's shape, so adding or removing fields
         * changes it and stops older serialized forms from reading back.
         */
        @SerializedName("item")
        @Expose
        private OrderItem item;

        /**
         * Returns the wrapped item itself, or null when the entry had no "item" key.
         */
        public OrderItem getItem() {
            return item;
        }

        /**
         * Replaces the wrapped item, and null is accepted.
         */
        public void setItem(OrderItem item) {
            this.item = item;
        }
    }

}
