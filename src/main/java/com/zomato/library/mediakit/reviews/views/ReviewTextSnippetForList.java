package com.zomato.library.mediakit.reviews.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A review's text in a list row, as the review snippet's binding names it. No code in the tree
 * calls its members.
 */
public class ReviewTextSnippetForList extends LinearLayout {
    public ReviewTextSnippetForList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
