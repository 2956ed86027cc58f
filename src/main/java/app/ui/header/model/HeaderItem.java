/*
 * Model for one header row in a search list: title, subtitle, action text, separator flag, image,
 * country, bottom margin and side padding, plus the type and identifier the list reads. Values are
 * set through plain setters, and equals and hashCode both use all ten fields, so two items with
 * the same content count as the same item.
 */
package app.ui.header.model;

import com.zomato.ui.android.R;

import app.resources3.ResourceUtils;
import app.base.items.SearchItem;

public class HeaderItem implements SearchItem {

    public int type;
    private String title;
    private String subTitle;
    private String actionText;
    private boolean showSeparator;

    public int identifier;
    private int countryId;
    private String imageUrl;
    /**
     * The field initializer runs in every constructor, so each new item reads this dimension from
     * resources and keeps that bottom margin until setMarginBottom replaces it.
     */
    private int marginBottom = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_8);
    private float sidePadding;

    public HeaderItem() {
    }

    /**
     * This constructor leaves type, identifier and countryId at 0 and imageUrl null.
     */
    public HeaderItem(String title, String subTitle, String actionText, boolean showSeparator) {
        this.title = title;
        this.subTitle = subTitle;
        this.actionText = actionText;
        this.showSeparator = showSeparator;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public boolean isShowSeparator() {
        return showSeparator;
    }

    public void setShowSeparator(boolean showSeparator) {
        this.showSeparator = showSeparator;
    }

    /**
     * Sets only the type; the text fields stay null and showSeparator stays false.
     */
    public HeaderItem(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public float getSidePadding() {
        return sidePadding;
    }

    public void setSidePadding(float sidePadding) {
        this.sidePadding = sidePadding;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance never equals a plain
        // HeaderItem, even with equal fields.
        if (o == null || getClass() != o.getClass()) return false;

        HeaderItem that = (HeaderItem) o;

        if (showSeparator != that.showSeparator) return false;
        if (countryId != that.countryId) return false;
        if (type != that.type) return false;
        if (identifier != that.identifier) return false;
        // Float.compare treats 0.0f and -0.0f as different and NaN as equal to itself, which
        // matches the floatToIntBits term in hashCode.
        if (Float.compare(that.sidePadding, sidePadding) != 0) return false;
        if (marginBottom != that.marginBottom) return false;
        // Null-safe string checks: two null titles match, while a null and a non-null title do
        // not.
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null)
            return false;
        if (actionText != null ? !actionText.equals(that.actionText) : that.actionText != null)
            return false;
        return imageUrl != null ? imageUrl.equals(that.imageUrl) : that.imageUrl == null;
    }

    @Override
    public int hashCode() {
        // Folds the same ten fields as equals with multiplier 31, so equal items give equal
        // hashes, and null strings add 0. For example, type 1 with a null title gives 31*1+0 = 31
        // after the second step.
        int result = type;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
        result = 31 * result + (actionText != null ? actionText.hashCode() : 0);
        result = 31 * result + (showSeparator ? 1 : 0);
        result = 31 * result + identifier;
        result = 31 * result + countryId;
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + marginBottom;
        result = 31 * result + Float.floatToIntBits(sidePadding);
        return result;
    }

}
