/*
 * A promo-code variant of SecondarySearchEditText. Each constructor calls setupPadding after
 * super, replacing the padding the parent set at the end of its own constructor. Right-action
 * clicks go to the whole right-action container instead of only the button. Left-icon helpers and
 * setOnClickListenerOnEditText turn the field into a plain tap target.
 */
package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.util.AttributeSet;

import com.zomato.ui.android.R;

import app.resources3.ResourceUtils;

public class PromoEditText extends SecondarySearchEditText{

    public PromoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPadding();
    }

    public PromoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPadding();
    }

    public PromoEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupPadding();
    }

    /**
     * This must run after super, or the parent's padding would win. The right action button gets
     * getPadding on its left, top and bottom and 0 on its right.
     */
    private void setupPadding() {
        setPadding(ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0), ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0), ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra));
        setMaxLines(1);
        views.rightActionButton.setPadding(getPadding(), getPadding(), 0, getPadding());
    }


    public int getPadding() {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_padding_8);
    }

    @Override
    public void setOnRightActionClickListener(OnClickListener rightActionClickListener) {
        // The listener is set on rightActionContainer, so the whole container area responds, not
        // just the parent's button.
        this.rightActionClickListener = rightActionClickListener;
        views.rightActionContainer.setOnClickListener(rightActionClickListener);
    }

    public void setLeftIconText(String leftIconText, int leftIconTextColor) {
        views.leftIcon.setText(leftIconText);
        views.leftIcon.setVisibility(VISIBLE);
        views.leftIcon.setTextColor(leftIconTextColor);
    }

    public void setLeftIconVisibilty(boolean visbility) {
        views.leftIcon.setVisibility(visbility ? VISIBLE : GONE);
    }

    /**
     * Turning off touch focus makes a tap fire the listener instead of starting an edit. The
     * listener is attached to the edit text, its layout and this view, so a tap on any of them
     * lands.
     */
    public void setOnClickListenerOnEditText(final OnClickListener listener) {
        views.editText.setFocusableInTouchMode(false);
        views.editText.setOnClickListener(listener);
        views.textInputLayout.setOnClickListener(listener);
        setOnClickListener(listener);
    }
}
