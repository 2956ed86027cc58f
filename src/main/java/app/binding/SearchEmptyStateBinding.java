/*
 * Abstract data-binding base for a place-search screen, driven by a SearchPlaceViewModel. It
 * layers a search field, a progress view, an empty-state view and a retry button inside a frame.
 * These five views are final and set once in the constructor, while the public viewModel field is
 * separate from setViewModel and begins null.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.nitro.editText.SecondarySearchEditText;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.progressView.ZProgressView;

import app.searchplace.SearchPlaceViewModel;

public abstract class SearchEmptyStateBinding extends ViewDataBinding {
    public abstract void setViewModel(SearchPlaceViewModel viewModel);

    public final FrameLayout frameLayout;
    public final NoContentView emptyView;
    public final ZProgressView progressView;
    public final SecondarySearchEditText searchEditText;
    public final ZUKButton retryButton;

    public SearchPlaceViewModel viewModel;

    /**
     * Arguments bind by position, so progressView is the sixth view argument, coming after the
     * three test views. Inserting or reordering an argument in the call would shift every view
     * that follows into the wrong parameter.
     */
    public SearchEmptyStateBinding(Object bindingComponent, View root, int index,
                                       FrameLayout frameLayout,
                                       NoContentView emptyView,
                                       NitroTextView testText,
                                       LinearLayout testLayout,
                                       ZImageView testImage,
                                       ZProgressView progressView,
                                       SecondarySearchEditText searchEditText,
                                       ZUKButton retryButton) {
        super(bindingComponent, root, index);
        this.frameLayout = frameLayout;
        this.emptyView = emptyView;
        this.progressView = progressView;
        this.searchEditText = searchEditText;
        this.retryButton = retryButton;
    }
}
