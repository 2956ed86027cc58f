/*
 * A search-style single-line input built on ZEditTextFinal. The two shorter constructors pass 0
 * down to the four-argument one, which reads the hint, right-action text, nitro style and
 * cross-button alignment from attributes, then configures the inner views and padding. The right
 * action button is visible only when rightActionText is non-empty; both the constructor and the
 * setters re-apply that rule. setLoading creates a progress bar the first time loading is turned
 * on and only toggles its visibility afterwards.
 */
package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import com.zomato.ui.android.R;

import app.resources3.ResourceUtils;

public class SecondarySearchEditText extends ZEditTextFinal {
    public String hint;
    public View.OnClickListener rightActionClickListener;
    public String rightActionText;
    public boolean centerAlignCrossBtn;
    public boolean nitroStyle;

    public SecondarySearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondarySearchEditText(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public SecondarySearchEditText(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        centerAlignCrossBtn = false;
        // With a null attribute set, every flag stays false and hint and rightActionText stay
        // null, so the right action is hidden.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SecondarySearchEditText);
            try {
                hint = typedArray.getString(R.styleable.SecondarySearchEditText_sset_hint);
                rightActionText = typedArray.getString(R.styleable.SecondarySearchEditText_sset_right_action_text);
                nitroStyle = typedArray.getBoolean(R.styleable.SecondarySearchEditText_sset_nitro, false);
                centerAlignCrossBtn = typedArray.getBoolean(R.styleable.SecondarySearchEditText_sset_center_align_cross_btn, false);
            } finally {
                typedArray.recycle();
            }
        }
        // The floating hint is turned off, so a hint shows only inside the edit text itself.
        views.textInputLayout.setHintEnabled(false);
        if (hint != null) {
            setHint(hint);
        }
        refreshRightAction();
        views.leftIconLayout.setVisibility(VISIBLE);
        views.leftIcon.setVisibility(VISIBLE);
        views.editText.setFontFace(1);
        views.editText.setSingleLine();
        views.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Unless centre alignment was requested, the cross button's margins are reset to zero.
        if (!centerAlignCrossBtn) {
            FrameLayout.LayoutParams layoutParams =  (FrameLayout.LayoutParams)views.crossButton.getLayoutParams();
            layoutParams.setMargins(0,0,0,0);
            views.crossButton.setLayoutParams(layoutParams);
        }
        // In nitro style the sides use nitro_padding_8 and the top is 0; otherwise the sides use
        // nitro_side_padding and the top nitro_between_padding. The bottom is always
        // nitro_between_padding.
        int paddingSide = ResourceUtils.getDimensionPixelOffset(nitroStyle ? R.dimen.nitro_padding_8 : R.dimen.nitro_side_padding);
        setPadding(paddingSide, !nitroStyle ? ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_between_padding) : 0, paddingSide,
                ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_between_padding));
    }

    /**
     * This applies the same visibility rule as refreshRightAction and also colours the button;
     * null or empty text hides it.
     */
    private void setRightActionText(int color) {
        if (TextUtils.isEmpty(rightActionText)) {
            views.rightActionButton.setVisibility(GONE);
        } else {
            views.rightActionButton.setVisibility(VISIBLE);
            views.rightActionButton.setText(rightActionText);
            views.rightActionButton.setColor(color);
        }
    }

    public final void refreshRightAction() {
        if (TextUtils.isEmpty(rightActionText)) {
            views.rightActionButton.setVisibility(GONE);
        } else {
            views.rightActionButton.setVisibility(VISIBLE);
            views.rightActionButton.setText(rightActionText);
        }

    }

    @Override
    public void setHint(String hint) {
        views.editText.setHint(hint);
    }

    public void setImeOptions(int options) {
        views.editText.setImeOptions(options);
    }

    public void setRightAction(String rightActionText, int color) {
        this.rightActionText = rightActionText;
        setRightActionText(color);
    }

    /**
     * Subclasses may bind the listener elsewhere; PromoEditText moves it to the container.
     */
    public void setOnRightActionClickListener(OnClickListener rightActionClickListener) {
        this.rightActionClickListener = rightActionClickListener;
        views.rightActionButton.setOnClickListener(rightActionClickListener);
    }

    @Override
    public void setRightActionText(String rightActionText) {
        this.rightActionText = rightActionText;
        refreshRightAction();
    }


    public android.widget.ProgressBar loader;

    /** Shows (true) or hides the small progress bar under the field while a search runs. */
    public void setLoading(boolean loading) {
        // A false call before any loader exists creates nothing. The first true call adds a small
        // ProgressBar as a child, and later calls only change its visibility.
        if (loader == null) {
            if (!loading) return;
            loader = new android.widget.ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
            addView(loader, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        loader.setVisibility(loading ? VISIBLE : GONE);
    }
}
