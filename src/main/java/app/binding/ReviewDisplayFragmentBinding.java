package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;

/**
 * Binding of review_display_fragment, the restaurant's reviews page: the review list's container,
 * the empty state and the loader (the page holds no search bar, pills, footer or sheet). It binds
 * no variables.
 */
public class ReviewDisplayFragmentBinding extends ReviewDisplayBinding {

    private ReviewDisplayFragmentBinding(View root) {
        super(null, root, 0, null,
                (NoContentView) root.findViewById(R.id.no_content_view),
                (LinearLayout) root.findViewById(R.id.review_list_container),
                (ZProgressView) root.findViewById(R.id.review_progress),
                null, null, null, null, null);
    }

    public static ReviewDisplayFragmentBinding bind(View view) {
        return new ReviewDisplayFragmentBinding(view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
