package app.lib.ui.common.drawables;

import com.application.zomato.R;

/** The pictures an empty list shows: nothing saved yet, or something went wrong. */
public final class EmptyStateImages {
    public static final int emptyImage = R.drawable.empty_review_state;
    public static final int errorImage = R.drawable.error_something_went_wrong;

    private EmptyStateImages() {
    }
}
