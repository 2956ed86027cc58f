package com.zomato.ui.android.snippets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A post's or review's row of social actions, as the bindings that hold it name it. No code in the
 * tree calls its members.
 */
public class SocialActionSnippet extends LinearLayout {
    public SocialActionSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
