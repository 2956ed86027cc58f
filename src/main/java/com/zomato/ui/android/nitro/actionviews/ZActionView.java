/*
 * A tappable list-row view whose content comes from a data-bound layout driven by a ZListItemData
 * model. init inflates the binding, installs a fresh model with default colours, sets a ripple
 * background and mirrors the arrow for right-to-left layouts. Nearly every setter writes one field
 * into the model and then calls refreshBindings, so the change shows before the setter returns.
 * The XML constructor reads styled attributes and feeds them through those same setters, so both
 * XML and code go through one path. setShowFeedback is the exception: it changes only the
 * background.
 */
package com.zomato.ui.android.nitro.actionviews;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;

import app.ui.databinding.ZActionViewBinding;
import app.resources3.ResourceUtils;

public class ZActionView extends FrameLayout {

    public ZActionViewBinding binding;
    /**
     * This is the model every setter writes into and the binding reads on each refresh. It is null
     * until init installs one, so the setters depend on init having run.
     */
    public ZListItemData listItemData;

    public ZActionView(Context context) {
        super(context);
        init(context);
    }

    /**
     * These private setters mirror the public setShouldShow* methods and are used by the
     * attribute-reading constructor. Both write the same model flag and rebind.
     */
    private void setShowBottomSeparator(boolean showBottomSeparator) {
        listItemData.setShowBottomSeparator(showBottomSeparator);
        refreshBindings();
    }

    private void setShowRightArrow(boolean showRightArrow) {
        listItemData.setShowRightArrow(showRightArrow);
        refreshBindings();
    }

    private void setShowTopSeparator(boolean showTopSeparator) {
        listItemData.setShowTopSeparator(showTopSeparator);
        refreshBindings();
    }

    /**
     * The binding must be inflated before the model is installed, because setzListItemData rebinds
     * at once. The ripple is the default background, and setShowFeedback can remove or restore it.
     * In right-to-left layouts the arrow is rotated 180 degrees to mirror its left-to-right
     * direction.
     */
    public final void init(Context context) {
        binding = ZActionViewBinding.inflate(LayoutInflater.from(context), this, true);
        setzListItemData(new ZListItemData());
        binding.setData(listItemData);
        setClickable(true);
        setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.universal_ripple_effect));

        if (ViewUtils.isRtl(context)) {
            binding.rightArrow.setRotation(180);
        }
    }

    /**
     * The same model object is reassigned so the binding re-reads it. executePendingBindings then
     * applies the change now instead of on the next frame.
     */
    public void refreshBindings() {
        binding.setData(listItemData);
        binding.executePendingBindings();
    }



    /**
     * The getters read straight from the model, so they show the last setter call or whatever a
     * model passed to setzListItemData holds.
     */
    public CharSequence getDescriptionText() {
        return listItemData.getDescriptionText();
    }

    public CharSequence getTitleText() {
        return listItemData.getTitleText();
    }

    public void setBottomPadding(int bottomPadding) {
        listItemData.setBottomPadding(bottomPadding);
        refreshBindings();
    }

    public void setDescriptionColor(int descriptionColor) {
        listItemData.setDescriptionColor(descriptionColor);
        refreshBindings();
    }

    public void setDescriptionText(String descriptionText) {
        listItemData.setDescriptionText(descriptionText);
        refreshBindings();
    }

    public void setDrawableSize(int drawableSource) {
        listItemData.setDrawableSize(drawableSource);
        refreshBindings();
    }

    public void setDrawableSource(int drawableSource) {
        listItemData.setDrawableResourceId(drawableSource);
        refreshBindings();
    }

    public void setIconFontColor(int iconFontColor) {
        listItemData.setIconFontColor(iconFontColor);
        refreshBindings();
    }

    /**
     * -1 is the constructor's value for a missing left_icon_size. It keeps the model's current
     * size and skips the rebind.
     */
    public void setIconFontSize(int iconFontSize) {
        if (iconFontSize == -1) {
            return;
        }
        listItemData.setIconFontSize(iconFontSize);
        refreshBindings();
    }

    public void setIconFontSource(String iconFontSource) {
        listItemData.setIconFontSource(iconFontSource);
        refreshBindings();
    }

    public void setImageUrl(String imageUrl) {
        listItemData.setImageUrl(imageUrl);
        refreshBindings();
    }

    public void setRightText(String rightText) {
        listItemData.setRightText(rightText);
        refreshBindings();
    }

    public void setRightTextColor(int rightTextColor) {
        listItemData.setRightTextColor(rightTextColor);
        refreshBindings();
    }

    public void setSecondaryDescriptionText(String secondaryDescriptionText) {
        listItemData.setSecondaryDescriptionText(secondaryDescriptionText);
        refreshBindings();
    }


    public void setShouldShowBottomSeparator(boolean showBottomSeparator) {
        listItemData.setShowBottomSeparator(showBottomSeparator);
        refreshBindings();
    }

    public void setShouldShowRightArrow(boolean showRightArrow) {
        listItemData.setShowRightArrow(showRightArrow);
        refreshBindings();
    }

    public void setShouldShowTopSeparator(boolean showTopSeparator) {
        listItemData.setShowTopSeparator(showTopSeparator);
        refreshBindings();
    }

    /**
     * Only the background is swapped and the model is untouched, so no rebind is needed. false
     * leaves the view with no background at all.
     */
    public void setShowFeedback(boolean showFeedback) {
        if (showFeedback) {
            setBackground(ResourceUtils.getDrawable(R.drawable.universal_ripple_effect));
        } else {
            setBackground(null);
        }
    }

    public void setTextColorType(int textColorType) {
        listItemData.setTitleColorType(textColorType);
        refreshBindings();
    }

    public void setTextViewType(int textViewType) {
        listItemData.setTextViewType(textViewType);
        refreshBindings();
    }

    public void setTitleText(String titleText) {
        listItemData.setTitleText(titleText);
        refreshBindings();
    }

    public void setTitleTextViewType(int titleTextViewType) {
        listItemData.setTitleTextViewType(titleTextViewType);
        refreshBindings();
    }

    /**
     * This has the same effect as setTitleTextViewType.
     */
    public void setTitleType(int titleTextViewType) {
        listItemData.setTitleTextViewType(titleTextViewType);
        refreshBindings();
    }

    public void setTopPadding(int topPadding) {
        listItemData.setTopPadding(topPadding);
        refreshBindings();
    }

    /**
     * Defaults are written onto the supplied model, so any default title or description colour it
     * carried is replaced. The title default comes from NitroTextView's colour for type 4.
     */
    public void setzListItemData(ZListItemData listItemData) {
        this.listItemData = listItemData;
        this.listItemData.setDefaultColor(NitroTextView.getColorForType(4));
        this.listItemData.setDefaultDescriptionColor(ResourceUtils.getColor(R.color.z_color_grey));
        refreshBindings();
    }

    /**
     * init runs before attributes are read, because every setter below uses the model and binding.
     * Missing attributes fall back to: false for both separators and the arrow, true for feedback,
     * 4 for the title view type and colour type, 0 (no resource) for the left drawable, and the
     * theme accent for the icon colour. The finally block recycles the TypedArray even if a setter
     * throws.
     */
    public ZActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        Resources.Theme theme = context.getTheme();

        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.ZActionView, 0, 0);

        try {
            setTitleText(typedArray.getString(R.styleable.ZActionView_item_title_text));
            // The default of -1 lets a missing size be told apart from a real one. See
            // setIconFontSize.
            setIconFontSize(typedArray.getInt(R.styleable.ZActionView_left_icon_size, -1));
            setDescriptionText(typedArray.getString(R.styleable.ZActionView_item_description_text));
            setIconFontSource(typedArray.getString(R.styleable.ZActionView_left_icon_src));
            setDrawableSource(typedArray.getResourceId(R.styleable.ZActionView_left_drawable_src, 0));
            setShowBottomSeparator(typedArray.getBoolean(R.styleable.ZActionView_show_bottom_separator, false));
            setShowTopSeparator(typedArray.getBoolean(R.styleable.ZActionView_show_top_separator, false));
            setShowRightArrow(typedArray.getBoolean(R.styleable.ZActionView_show_right_arrow, false));
            setTitleTextViewType(typedArray.getInt(R.styleable.ZActionView_actionview_type, 4));
            setShowFeedback(typedArray.getBoolean(R.styleable.ZActionView_show_feedback, true));
            setTextColorType(typedArray.getInt(R.styleable.ZActionView_zaction_title_color, 4));
            setIconFontColor(typedArray.getColor(R.styleable.ZActionView_zaction_icon_color, ViewUtilsKt.getAccentColor(getContext())));
        } finally {
            typedArray.recycle();
        }
    }

}
