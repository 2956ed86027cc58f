/*
 * Models one customisation group read from JSON: its titles, template type and kind, selection
 * bounds, display flags, offer, collapse settings and the option items it holds. Each option is a
 * ZMenuItem, and each ZMenuItem holds its own list of ZMenuGroup, so groups and options form a
 * tree. clone walks that tree: a group clones its options, and each option's clone clones its
 * groups in turn. A cloned group can therefore have its choices changed without touching the
 * original.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A customisation group of a menu item (e.g. "Choose your size"): between min and max of its
 * items may be selected. Object and parent ids link the group into the item tree while an order
 * line is built from it.
 */
public class ZMenuGroup implements Serializable, Cloneable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    @SerializedName("name_slug")
    @Expose
    private String nameSlug;

    @SerializedName("group_metadata")
    @Expose
    private String group_metadata;

    private String parentID;

    private String objectId;

    @SerializedName("entity_type")
    @Expose
    private String entityType;

    @SerializedName("group_template_type")
    @Expose
    private String groupTemplateType;

    @SerializedName("group_template_kind")
    @Expose
    private String groupTemplateKind;

    @SerializedName("items")
    @Expose
    private ArrayList<ZMenuItem> items;

    /**
     * min and max are primitive ints, so a response without them leaves both at 0; nothing in this
     * class checks that min does not exceed max.
     */
    @SerializedName("min")
    @Expose
    private int min;

    @SerializedName("max")
    @Expose
    private int max;

    /**
     * Primitive booleans, so isExpanded, isHideSelectionHint and isShowOnCart each read false when
     * their key is absent.
     */
    @SerializedName("is_expanded")
    @Expose
    private boolean isExpanded;

    @SerializedName("hide_selection_hint")
    @Expose
    private boolean isHideSelectionHint;

    @SerializedName("show_on_cart")
    @Expose
    private boolean isShowOnCart;

    @SerializedName("offer_data")
    @Expose
    private BaseOfferData offerData;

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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getNameSlug() {
        return nameSlug;
    }

    public void setNameSlug(String nameSlug) {
        this.nameSlug = nameSlug;
    }

    public String getGroup_metadata() {
        return group_metadata;
    }

    public void setGroup_metadata(String group_metadata) {
        this.group_metadata = group_metadata;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getGroupTemplateType() {
        return groupTemplateType;
    }

    public void setGroupTemplateType(String groupTemplateType) {
        this.groupTemplateType = groupTemplateType;
    }

    public String getGroupTemplateKind() {
        return groupTemplateKind;
    }

    public void setGroupTemplateKind(String groupTemplateKind) {
        this.groupTemplateKind = groupTemplateKind;
    }

    /**
     * Returns the live list, not a copy, so adding or removing options through it changes this
     * group; only clone gives an independent list.
     */
    public ArrayList<ZMenuItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<ZMenuItem> items) {
        this.items = items;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public boolean isHideSelectionHint() {
        return isHideSelectionHint;
    }

    public void setHideSelectionHint(boolean isHideSelectionHint) {
        this.isHideSelectionHint = isHideSelectionHint;
    }

    public boolean isShowOnCart() {
        return isShowOnCart;
    }

    public void setShowOnCart(boolean isShowOnCart) {
        this.isShowOnCart = isShowOnCart;
    }

    public BaseOfferData getOfferData() {
        return offerData;
    }

    public void setOfferData(BaseOfferData offerData) {
        this.offerData = offerData;
    }


    /** Deep copy: the items are cloned too. */
    @Override
    public Object clone() {
        ZMenuGroup copy;
        try {
            // Object.clone copies every field by reference, so at this point the copy still shares
            // items, offerData, collapseData and selectionTagData with this group.
            copy = (ZMenuGroup) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot occur while the class implements Cloneable; the checked exception is rethrown
            // unchecked so clone need not declare it.
            throw new IllegalStateException(e);
        }
        // A null items list stays null in the copy; otherwise a new list of the same size replaces
        // the shared one.
        if (items != null) {
            ArrayList<ZMenuItem> newItems = new ArrayList<>(items.size());
            for (ZMenuItem item : items) {
                // Each option is cloned through ZMenuItem.clone, which clones that option's own
                // groups in turn; a null entry stays null at the same index. Example: options [A,
                // null] become [A', null] in the copy, and selecting A' leaves A unselected.
                newItems.add(item == null ? null : (ZMenuItem) item.clone());
            }
            copy.items = newItems;
        }
        // Only items has been replaced; offerData, collapseData and selectionTagData remain the
        // same objects as in the original.
        return copy;
    }


    /** How many options show before the rest fold under a "see more" row, and that row's label. */
    @SerializedName("collapse_data")
    @Expose
    private ZMenuCollapseData collapseData;

    /** The tag shown beside the group's title when it has no subtitle (e.g. "Required"). */
    @SerializedName("selection_tag")
    @Expose
    private com.zomato.ui.atomiclib.data.TagData selectionTagData;

    /**
     * There is no setter for this or for the selection tag, so both keep the values read from
     * JSON, or null when their keys are absent.
     */
    public ZMenuCollapseData getCollapseData() {
        return collapseData;
    }

    public com.zomato.ui.atomiclib.data.TagData getSelectionTagData() {
        return selectionTagData;
    }
}
