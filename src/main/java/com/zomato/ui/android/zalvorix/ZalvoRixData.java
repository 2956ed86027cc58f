/*
 * Holds what one zalvorix card needs to render and respond: texts, images, deeplinks, two CTAs
 * plus a body, action flags, and tracking data kept by BaseTrackingData. A caller constructs it
 * with a type, sets persistence and other state directly, then calls cloneFromZalvoRixItemData to
 * pull display fields from a ZalvorixItem. The persistence value must be in place first, because
 * the clone derives the right icon's spoken label from it. Apart from that label and isPersistent,
 * the class computes nothing; getters return fields as stored.
 */
package com.zomato.ui.android.zalvorix;

import com.zomato.commons.helpers.Strings;
import com.zomato.ui.android.R;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;

import app.resources3.ResourceUtils;
import app.utils.StringUtils;
import app.core.ui.widgets.aerobar.AeroBarClickListener;

import java.io.Serializable;

/**
 * View model for one zalvorix entry. type picks among the TYPE_ constants, and most other fields
 * come from cloneFromZalvoRixItemData or the setters.
 */
public class ZalvoRixData extends BaseTrackingData implements Serializable {
    /**
     * The type codes run from 1 to 7; the field's own default of 0 matches none of them but is
     * always replaced by the constructor.
     */
    public static final int TYPE_API_DATA = 4;
    public static final int TYPE_GROCERY_SAVED_CART = 7;
    public static final int TYPE_NPS_REVIEW_UPLOAD = 6;
    public static final int TYPE_ORDER_SAVED_CART = 3;
    public static final int TYPE_PHOTO_UPLOAD = 2;
    public static final int TYPE_REVIEW_UPLOAD = 1;
    public static final int TYPE_STATIC_DATA = 5;
    private String action;
    /**
     * Set only through its setter; cloneFromZalvoRixItemData leaves it alone, so a listener
     * attached before or after cloning survives.
     */
    private AeroBarClickListener zalvoRixClickListener;
    private ZalvoRixApiDataV2.CTAFlagData body;
    private ZalvoRixApiDataV2.CTAFlagData cta1;
    private ZalvoRixApiDataV2.CTAFlagData cta2;
    /**
     * Untyped payload whose meaning depends on type; no method here reads or casts it.
     */
    private Object data;
    private String deeplink;
    private String id;
    private int imageBackgroundColor;
    private int imageResourceId;
    private String imageUrl;
    private boolean isRatingSnippetVisible;
    private int itemPositionInStack;
    private String leftActionText;
    private String leftDeeplink;
    private String lottieUrl;
    /**
     * Only the value 1 counts as persistent in isPersistent; the boolean setter writes 1 or 0,
     * while the int setter stores any value as given.
     */
    private int persistantState;
    private int photosCount;
    private String rightActionTackbackText;
    private String rightActionText;
    private String rightDeeplink;
    private boolean showFailureContainer;
    private boolean showLeftIconAction;
    private boolean showRightIconAction;
    private String subtitle;
    private long timeStamp;
    private String title;
    /**
     * Public and mutable with no accessor; nothing in this class resets it, including
     * cloneFromZalvoRixItemData.
     */
    public boolean isEventCaptured = false;
    private boolean showProgress = false;
    /**
     * Overwritten by the single constructor, so every instance carries the type it was built with.
     */
    private int type = 0;
    private boolean showIconAction = false;
    /**
     * Resolved when the object is built, so resources must be reachable at construction.
     * cloneFromZalvoRixItemData overwrites it.
     */
    private String rightIconTalkBackText = ResourceUtils.getString(R.string.dismiss);

    public ZalvoRixData(int type) {
        this.type = type;
    }

    public boolean canShowLeftIconAction() {
        return this.showLeftIconAction;
    }

    public boolean canShowRightIconAction() {
        return this.showRightIconAction;
    }

    /**
     * Copies display fields from an ZalvorixItem. Fields it leaves alone, such as type, data,
     * timeStamp, photosCount, the persistent state and rightActionTackbackText, keep their current
     * values.
     */
    public void cloneFromZalvoRixItemData(ZalvorixItem zalvorixItem) {
        setId(zalvorixItem.getZalvorixId());
        setTitle(zalvorixItem.getTitle());
        setSubtitle(zalvorixItem.getSubtext());
        setImageUrl(zalvorixItem.getImageUrl());
        setLottieUrl(zalvorixItem.getLottieUrl());
        setDeeplink(zalvorixItem.getZalvorixClickDeeplink());
        setShowLeftIconAction(zalvorixItem.isLeftIconAction());
        setShowRightIconAction(zalvorixItem.isRightIconAction());
        // Both action labels go through StringUtils.sanitize, while title, subtitle and the
        // deeplinks are copied as received.
        setLeftActionText(StringUtils.sanitize(zalvorixItem.getLeftIconActionText()));
        setRightActionText(StringUtils.sanitize(zalvorixItem.getRightIconActionText()));
        setLeftDeeplink(zalvorixItem.getLeftIconActionDeeplink());
        setRightDeeplink(zalvorixItem.getRightIconActionDeeplink());
        // isPersistent reads the state already on this object, not anything in zalvorixItem, so
        // setPersistantState must run before this call. For example, with persistantState 1 the
        // label becomes accessibility_empty; with 0, or any other value such as 2, it becomes
        // dismiss.
        setRightIconTalkBackText(ResourceUtils.getString(isPersistent() ? R.string.accessibility_empty : R.string.dismiss));
        setCta1(zalvorixItem.getCta1());
        setCta2(zalvorixItem.getCta2());
        setBody(zalvorixItem.getBody());
        // Replaces the tracking list held by BaseTrackingData with the item's list.
        setTrackingDataList(zalvorixItem.getTrackingDataList());
        setRatingSnippetVisible(zalvorixItem.isRatingVisible());
    }

    public AeroBarClickListener getZalvoRixClickListener() {
        return this.zalvoRixClickListener;
    }

    public ZalvoRixApiDataV2.CTAFlagData getBody() {
        return this.body;
    }

    public ZalvoRixApiDataV2.CTAFlagData getCta1() {
        return this.cta1;
    }

    public ZalvoRixApiDataV2.CTAFlagData getCta2() {
        return this.cta2;
    }

    public Object getData() {
        return this.data;
    }

    public String getDeeplink() {
        return this.deeplink;
    }

    public String getId() {
        return this.id;
    }

    public int getImageBackgroundColor() {
        return this.imageBackgroundColor;
    }

    public int getImageResourceId() {
        return this.imageResourceId;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public int getItemPositionInStack() {
        return this.itemPositionInStack;
    }

    public String getLeftActionText() {
        return this.leftActionText;
    }

    public String getLeftDeeplink() {
        return this.leftDeeplink;
    }

    public String getLottieUrl() {
        return this.lottieUrl;
    }

    public int getPersistantState() {
        return this.persistantState;
    }

    public int getPhotosCount() {
        return this.photosCount;
    }

    /**
     * Separate from rightIconTalkBackText and never set by cloning; each is a plain stored string.
     */
    public String getRightActionTackbackText() {
        return this.rightActionTackbackText;
    }

    public String getRightActionText() {
        return this.rightActionText;
    }

    public String getRightDeeplink() {
        return this.rightDeeplink;
    }

    public String getRightIconTalkBackText() {
        return this.rightIconTalkBackText;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    /**
     * True only for exactly 1, so negative or larger values from the int setter read as not
     * persistent.
     */
    public boolean isPersistent() {
        return this.persistantState == 1;
    }

    public boolean isRatingSnippetVisible() {
        return this.isRatingSnippetVisible;
    }

    public boolean isShowIconAction() {
        return this.showIconAction;
    }

    public boolean isShowProgress() {
        return this.showProgress;
    }

    public void setZalvoRixClickListener(AeroBarClickListener zalvoRixClickListener) {
        this.zalvoRixClickListener = zalvoRixClickListener;
    }

    public void setBody(ZalvoRixApiDataV2.CTAFlagData body) {
        this.body = body;
    }

    public void setCta1(ZalvoRixApiDataV2.CTAFlagData cta1) {
        this.cta1 = cta1;
    }

    public void setCta2(ZalvoRixApiDataV2.CTAFlagData cta2) {
        this.cta2 = cta2;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageBackgroundColor(int imageBackgroundColor) {
        this.imageBackgroundColor = imageBackgroundColor;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemPositionInStack(int itemPositionInStack) {
        this.itemPositionInStack = itemPositionInStack;
    }

    public void setLeftActionText(String leftActionText) {
        this.leftActionText = leftActionText;
    }

    public void setLeftDeeplink(String leftDeeplink) {
        this.leftDeeplink = leftDeeplink;
    }

    public void setLottieUrl(String lottieUrl) {
        this.lottieUrl = lottieUrl;
    }

    public void setPersistantState(int persistantState) {
        this.persistantState = persistantState;
    }

    public void setPhotosCount(int photosCount) {
        this.photosCount = photosCount;
    }

    public void setRatingSnippetVisible(boolean isRatingSnippetVisible) {
        this.isRatingSnippetVisible = isRatingSnippetVisible;
    }

    public void setRightActionTackbackText(String rightActionTackbackText) {
        this.rightActionTackbackText = rightActionTackbackText;
    }

    public void setRightActionText(String rightActionText) {
        this.rightActionText = rightActionText;
    }

    public void setRightDeeplink(String rightDeeplink) {
        this.rightDeeplink = rightDeeplink;
    }

    public void setRightIconTalkBackText(String rightIconTalkBackText) {
        this.rightIconTalkBackText = rightIconTalkBackText;
    }

    public void setShowFailureContainer(boolean showFailureContainer) {
        this.showFailureContainer = showFailureContainer;
    }

    /**
     * Independent of the left and right flags: cloning sets only those two, so this one keeps
     * whatever was set before.
     */
    public void setShowIconAction(boolean showIconAction) {
        this.showIconAction = showIconAction;
    }

    public void setShowLeftIconAction(boolean showLeftIconAction) {
        this.showLeftIconAction = showLeftIconAction;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setShowRightIconAction(boolean showRightIconAction) {
        this.showRightIconAction = showRightIconAction;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Pairs with setShowFailureContainer; nothing else in this class sets it, so it stays false
     * until that setter is called.
     */
    public boolean shouldShowFailureContainer() {
        return this.showFailureContainer;
    }

    /**
     * Boolean form of the int setter, mapping true to 1 and false to 0 so that isPersistent
     * reflects the flag exactly.
     */
    public void setPersistantState(boolean persistantState) {
        this.persistantState = persistantState ? 1 : 0;
    }
}
