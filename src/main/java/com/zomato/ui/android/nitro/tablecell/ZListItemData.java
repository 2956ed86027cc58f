/*
 * Holds the display state of one list-row cell and turns it into what bound views read: visibility
 * flags, resolved colors, sizes and alignment. Most getters derive their answer from shared
 * fields, and the editing flag in particular hides the description and stops the title from being
 * centered. Only some setters call notifyPropertyChanged with an integer property id so that
 * observing views refresh; the rest just store the value. The static methods take a view and a
 * value and apply it directly, changing alpha, text color, gravity, layout rules or image
 * dimensions.
 */
package com.zomato.ui.android.nitro.tablecell;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.R;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

import app.resources3.ResourceUtils;

import java.io.Serializable;

/**
 **A class that represents the properties of the ZListItem
 **/
public class ZListItemData extends BaseObservable implements Serializable {

    /**
     * Text-view type codes such as this one and the description, generic and right-text types are
     * plain ints handed to the views. The defaults here are used until a setter replaces them.
     */
    public int titleTextViewType = 4;
    private Integer imageID = 0;
    private CharSequence titleText;
    private CharSequence descriptionText;
    private boolean showRightArrow;
    private String iconFontSource;
    private int iconFontColor;
    /**
     * A value of -1 means unset for both this field and titleColor, and the getters then fall back
     * to defaultDescriptionColor or defaultColor.
     */
    private int descriptionColor = -1;
    private int titleColor = -1;
    private boolean showTopSeparator;
    private boolean showBottomSeparator;
    private String rightText;
    private boolean topAlign;
    private boolean titleCenterHorizontal;
    private boolean showLoader = false;
    private boolean enabled = true;
    private boolean editing = false;
    private View.OnClickListener proceedOnClickListener = null;
    private View.OnClickListener bottomButtonClickListener = null;
    private String tagText;
    private int tagColor;
    private String secondaryDescriptionText;
    private TextView.OnEditorActionListener editorActionListener = null;
    private View.OnFocusChangeListener onFocusChangeListener = null;
    private int descriptionTextViewType = 23;
    private int textViewType = 4;
    /**
     * Like the other resource-based initializers, this is resolved once when the object is built,
     * so a later change to the underlying resource does not reach an existing instance.
     */
    private float cornerRadius = (float) ResourceUtils.getDimensionPixelOffset(R.dimen.corner_radius_tiny);
    private int editTextStyle = R.style.BodySubtextText;
    private int descriptionMaxLines = 500;
    /**
     * Zero means no drawable. getImageViewVisibility then ignores it and getDrawableResource falls
     * back to a placeholder background.
     */
    private int drawableResourceId = 0;
    private IconData icon;
    private ZListItem.ImageSize imageSize = ZListItem.ImageSize.SMALL;

    public int getTopPadding() {
        return topPadding;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
        // Notifies observers by property id so bound padding updates right away. Setters without
        // such a call, like setTitleText, change only the stored value.
        notifyPropertyChanged(735);
    }

    /**
     * Declared after its accessors, but Java runs all field initializers before any constructor
     * body, so the getter never sees an uninitialized value from normal construction.
     */
    private int topPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding);

    public int getBottomPadding() {
        return bottomPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
        notifyPropertyChanged(57);
    }

    private int bottomPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding);

    public int getRightTextViewType() {
        return rightTextViewType;
    }

    public void setRightTextViewType(int rightTextViewType) {
        this.rightTextViewType = rightTextViewType;
        this.notifyPropertyChanged(534);
    }

    private int rightTextViewType = 34;

    public int getRightTextColor() {
        return rightTextColor;
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        this.notifyPropertyChanged(533);
    }

    private int rightTextColor = ResourceUtils.getColor(R.color.z_color_grey);

    public int getDrawableSize() {
        return drawableSize;
    }

    public void setDrawableSize(int drawableSize) {
        this.drawableSize = drawableSize;
        this.notifyPropertyChanged(167);
    }

    private int drawableSize =
            ResourceUtils.getDimensionPixelSize(R.dimen.iconfont_size_larger);
    /**
     * Stays -1 until setIconFontSize receives one of its known size codes.
     */
    private float iconFontSize = -1;
    private int defaultColor = NitroTextView.getColorForType(0);
    private int defaultDescriptionColor =
            ResourceUtils.getColor(R.color.z_color_blue);
    private int secondaryDescriptionColor;
    private static final float DEFAULT_TEXT_SPACING = 0f;
    private float descriptionLineSpacing = DEFAULT_TEXT_SPACING;

    public CharSequence getTitleText() {
        return titleText;
    }

    /**
     * Fires no change notification, so views bound to the title or to getTitleVisibility only
     * reflect the new text on a later binding pass.
     */
    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public int getTitleTextViewType() {
        return titleTextViewType;
    }

    public void setTitleTextViewType(int titleTextViewType) {
        this.titleTextViewType = titleTextViewType;
        this.notifyPropertyChanged(727);
    }

    public CharSequence getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(CharSequence descriptionText) {
        this.descriptionText = descriptionText;
    }

    public int getDescriptionTextViewType() {
        return descriptionTextViewType;
    }

    public void setDescriptionTextViewType(int descriptionTextViewType) {
        this.descriptionTextViewType = descriptionTextViewType;
        notifyPropertyChanged(153);
    }

    public int getTextViewType() {
        return textViewType;
    }

    public void setTextViewType(int textViewType) {
        this.textViewType = textViewType;
        notifyPropertyChanged(703);
    }

    public boolean isShowRightArrow() {
        return showRightArrow;
    }

    public void setShowRightArrow(boolean showRightArrow) {
        this.showRightArrow = showRightArrow;
    }

    public String getIconFontSource() {
        return iconFontSource;
    }

    public void setIconFontSource(String iconFontSource) {
        this.iconFontSource = iconFontSource;
    }

    public int getIconFontColor() {
        // Zero is treated as "not set" and replaced by the theme's accent color each time this is
        // read, so a stored 0 never reaches the view.
        if (iconFontColor == 0) {
            return ResourceUtils.getThemeColor(android.R.attr.colorAccent);
        }
        return iconFontColor;
    }

    public void setIconFontColor(int color) {
        this.iconFontColor = color;
    }

    public float getIconFontSize() {
        return iconFontSize;
    }

    /**
     * Maps a size code to a pixel dimension. Codes 0 and 1 both resolve to the big icon-font size
     * and 2 to the drawer size. Any other code leaves the current value unchanged, which is -1 if
     * no known code was ever set.
     */
    public void setIconFontSize(int size) {
        switch (size) {
            case 0:
                iconFontSize = ResourceUtils.getDimension(R.dimen.iconfont_size_big);
                break;
            case 1:
                iconFontSize = ResourceUtils.getDimension(R.dimen.iconfont_size_big);
                break;
            case 2:
                iconFontSize = ResourceUtils.getDimension(R.dimen.iconfont_size_drawer);
                break;
            default:
        }
    }

    public int getDescriptionColor() {
        if (descriptionColor != -1) {
            return descriptionColor;
        }
        return getDefaultDescriptionColor();
    }

    public void setDescriptionColor(int descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public int getTitleColor() {
        if (titleColor == -1) {
            return getDefaultColor();
        } else {
            return titleColor;
        }
    }

    /**
     * Resolves the type code to a concrete color at call time, so getTitleColor later returns that
     * color rather than the code.
     */
    public void setTitleColorType(int title_colour) {
        this.titleColor = NitroTextView.getColorForType(title_colour);
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public boolean isShowTopSeparator() {
        return showTopSeparator;
    }

    public void setShowTopSeparator(boolean showTopSeparator) {
        this.showTopSeparator = showTopSeparator;
    }

    public boolean isShowBottomSeparator() {
        return showBottomSeparator;
    }

    public void setShowBottomSeparator(boolean showBottomSeparator) {
        this.showBottomSeparator = showBottomSeparator;
    }

    public int getProceedIconVisibility() {
        // The arrow needs both the flag and an empty tag. With showRightArrow true and tagText
        // "NEW" the result is GONE, so a visible tag always takes the arrow's place.
        return showRightArrow && TextUtils.isEmpty(tagText) ? View.VISIBLE : View.GONE;
    }

    public int getIconFontVisibility() {
        return TextUtils.isEmpty(iconFontSource) ? View.GONE : View.VISIBLE;
    }

    public int getRightTextVisibility() {
        return TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE;
    }

    public int getDescriptionVisibility() {
        // While editing, the description is hidden even when it has text. This also feeds
        // getTopAlign and shouldTitleBeVerticallyCentered.
        return !TextUtils.isEmpty(descriptionText) && !isEditing() ? View.VISIBLE : View.GONE;
    }

    public int getTitleVisibility() {
        return TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public Integer getImageID() {
        return imageID;
    }

    public void setImageID(Integer imageID) {
        this.imageID = imageID;
    }

    public boolean isTopAlign() {
        return topAlign;
    }

    /**
     * Unlike isTopAlign, this ignores the stored flag and is true whenever a description or
     * secondary description is visible.
     */
    public boolean getTopAlign() {
        return getDescriptionVisibility() != View.GONE || getSecondaryDescriptionVisibility() != View.GONE;
    }

    /**
     * Writes the flag that isTopAlign returns. getTopAlign is computed separately and does not
     * read it.
     */
    public void setImageTopAlign(boolean imageTopAlign) {
        this.topAlign = imageTopAlign;
        this.notifyPropertyChanged(732);
    }

    public int getImageViewVisibility() {
        // A non-empty image URL always shows the image. Otherwise the image shows only when there
        // is no icon-font source and a drawable id is set. For example, iconFontSource "x" with
        // drawableResourceId 5 and no URL gives GONE, because the icon font wins.
        return (TextUtils.isEmpty(iconFontSource) && drawableResourceId != 0) || !TextUtils.isEmpty(imageUrl) ? View.VISIBLE : View.GONE;
    }

    public boolean isTitleCenterHorizontal() {
        return titleCenterHorizontal;
    }

    public void setTitleCenterHorizontal(boolean titleCenterHorizontal) {
        this.titleCenterHorizontal = titleCenterHorizontal;
    }

    public boolean isShowLoader() {
        return showLoader;
    }

    /**
     * Only records the flag. It fires no notification, so showing or hiding the loader depends on
     * the view reading isShowLoader.
     */
    public void showLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public View.OnClickListener getProceedOnClickListener() {
        return proceedOnClickListener;
    }

    public void setProceedOnClickListener(View.OnClickListener proceedOnClickListener) {
        this.proceedOnClickListener = proceedOnClickListener;
    }

    public View.OnClickListener getBottomButtonClickListener() {
        return bottomButtonClickListener;
    }

    public void setBottomButtonClickListener(View.OnClickListener bottomButtonClickListener) {
        this.bottomButtonClickListener = bottomButtonClickListener;
    }

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public int getTagVisibility() {
        return (TextUtils.isEmpty(tagText)) ? View.GONE : View.VISIBLE;
    }

    public String getSecondaryDescriptionText() {
        return secondaryDescriptionText;
    }

    public void setSecondaryDescriptionText(String secondaryDescriptionText) {
        this.secondaryDescriptionText = secondaryDescriptionText;
    }

    public int getSecondaryDescriptionVisibility() {
        return TextUtils.isEmpty(secondaryDescriptionText) ? View.GONE : View.VISIBLE;
    }

    public int getTagColor() {
        return tagColor;
    }

    public void setTagColor(int tagColor) {
        this.tagColor = tagColor;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        // Editing also drives getDescriptionVisibility and shouldTitleBeVerticallyCentered, which
        // have no setters of their own, so this setter sends notifications for two property ids.
        notifyPropertyChanged(170);
        notifyPropertyChanged(155);
    }

    public TextView.OnEditorActionListener getEditorActionListener() {
        return editorActionListener;
    }

    public void setEditorActionListener(TextView.OnEditorActionListener editorActionListener) {
        this.editorActionListener = editorActionListener;
    }

    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return onFocusChangeListener;
    }

    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float i) {
        this.cornerRadius = i;
    }

    public int getEditTextStyle() {
        return editTextStyle;
    }

    public void setEditTextStyle(int editTextStyle) {
        this.editTextStyle = editTextStyle;
    }

    public int getDescriptionMaxLines() {
        return descriptionMaxLines;
    }

    public void setDescriptionMaxLines(int descriptionMaxLines) {
        this.descriptionMaxLines = descriptionMaxLines;
    }

    public Drawable getDrawableResource() {
        // When no drawable id is set, this returns a placeholder background instead of null, so
        // callers always get a drawable to show.
        return drawableResourceId != 0 ? ResourceUtils.getDrawable(drawableResourceId) : ResourceUtils.getDrawable(R.drawable.images_background);
    }

    public void setDrawableResourceId(int drawableResourceId) {
        this.drawableResourceId = drawableResourceId;
    }

    public IconData getIcon() {
        return icon;
    }

    public void setIcon(IconData icon) {
        this.icon = icon;
    }

    public int getDefaultColor() {
        return defaultColor;
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public int getDefaultDescriptionColor() {
        return defaultDescriptionColor;
    }

    public void setDefaultDescriptionColor(int defaultDescriptionColor) {
        this.defaultDescriptionColor = defaultDescriptionColor;
    }

    public int getSecondaryDescriptionColor() {
        // Zero counts as unset, and the shared text color is returned in that case.
        if (secondaryDescriptionColor != 0) {
            return secondaryDescriptionColor;
        }
        return ResourceUtils.getColor(R.color.z_text_color);
    }

    public void setSecondaryDescriptionColor(int secondaryDescriptionColor) {
        this.secondaryDescriptionColor = secondaryDescriptionColor;
    }

    public float getDescriptionLineSpacing() {
        return descriptionLineSpacing;
    }

    public void setDescriptionLineSpacing(float lineSpacing) {
        this.descriptionLineSpacing = lineSpacing;
        notifyPropertyChanged(150);
    }

    public boolean shouldTitleBeVerticallyCentered() {
        // Centering needs no visible description, no visible secondary text and no editing. With
        // description "abc" and editing true, the description is GONE, but the editing check still
        // returns false.
        return getDescriptionVisibility() == View.GONE && !this.isEditing() && getSecondaryDescriptionVisibility() == View.GONE;
    }

    public ButtonData getBottomButtonData() {
        return bottomButtonData;
    }

    public void setBottomButtonData(ButtonData bottomButtonData) {
        this.bottomButtonData = bottomButtonData;
    }

    private ButtonData bottomButtonData;

    public static void setEnabled(View view, boolean enabled) {
        // Disabled views stay visible and clickable here at half opacity. Only the alpha changes.
        view.setAlpha(enabled ? 1f : 0.5f);
    }

    public static void ztextview_color(NitroTextView nitroTextView, int color) {
        // The int is passed as a NitroTextView color type code, not as a color value, unlike
        // ztextview_iconfont_color below.
        nitroTextView.setTextColorType(color);
    }

    public static void ztextview_iconfont_color(IconFont nitroTextView, int color) {
        // The int here is used directly as a color value.
        nitroTextView.setTextColor(color);
    }

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String url) {
        imageUrl = url;
    }

    public static void setImageAlignment(View v, boolean isTopAlign) {
        // Requires the view's parent to use FrameLayout.LayoutParams, otherwise the cast throws
        // ClassCastException. Gravity becomes TOP when top-aligned and CENTER otherwise.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
        params.gravity = (isTopAlign) ? Gravity.TOP : Gravity.CENTER;
        v.setLayoutParams(params);
    }

    public static void setLayoutCenterHorizontal(View v, boolean isCenter) {
        // Requires RelativeLayout.LayoutParams. The rule is added or removed, so calling it again
        // with false undoes an earlier true.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
        if (isCenter) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        v.setLayoutParams(params);
    }

    private String distance;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public ZListItem.ImageSize getImageSize() {
        return imageSize;
    }

    public void setImageSize(ZListItem.ImageSize iconSize) {
        // Only stores the size. The static setImageSize overload below is what applies it to a
        // view.
        this.imageSize = iconSize;
    }

    /**
     * Edits the view's existing layout params in place without calling setLayoutParams, so the
     * view must already have params, and the new size takes effect when the view is next laid out.
     */
    public static void setImageSize(RoundedImageView photo, ZListItem.ImageSize iconSize) {
        // Sizes are chosen by the enum constant's declaration order
        switch (iconSize.ordinal()) {
            // Each of these cases sets width and height to the same dimension and center-crops, so
            // the image ends up square.
            case 0:
                photo.getLayoutParams().width = (int) photo.getContext().getResources().getDimension(R.dimen.nitro_vertical_padding_20);
                photo.getLayoutParams().height = (int) photo.getContext().getResources().getDimension(R.dimen.nitro_vertical_padding_20);
                photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case 1:
                photo.getLayoutParams().width = (int) photo.getContext().getResources().getDimension(R.dimen.new_zbutton_height_confirm);
                photo.getLayoutParams().height = (int) photo.getContext().getResources().getDimension(R.dimen.new_zbutton_height_confirm);
                photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case 2:
                photo.getLayoutParams().width = (int) photo.getContext().getResources().getDimension(R.dimen.cart_add_item_button_width);
                photo.getLayoutParams().height = (int) photo.getContext().getResources().getDimension(R.dimen.cart_add_item_button_width);
                photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            // Width and height come from different dimensions here, so this size may not be square
            // even though it is still center-cropped.
            case 3:
                photo.getLayoutParams().width = (int) photo.getContext().getResources().getDimension(R.dimen.iconfont_size_large);
                photo.getLayoutParams().height = (int) photo.getContext().getResources().getDimension(R.dimen.nitro_vertical_padding_24);
                photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            // FIT_XY stretches the image to fill both dimensions exactly without keeping its
            // aspect ratio, unlike the other cases.
            case 4:
                photo.getLayoutParams().width = (int) photo.getContext().getResources().getDimension(R.dimen.payment_zlistitem_image_width);
                photo.getLayoutParams().height = (int) photo.getContext().getResources().getDimension(R.dimen.payment_zlistitem_image_height);
                photo.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case 5:
                photo.getLayoutParams().width = (int) photo.getContext().getResources().getDimension(R.dimen.zalvorix_imageview_dimentation);
                photo.getLayoutParams().height = (int) photo.getContext().getResources().getDimension(R.dimen.zalvorix_imageview_dimentation);
                photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            // Any constant beyond the ones handled leaves the view's current size and scale type
            // untouched.
            default:
        }
    }
}
