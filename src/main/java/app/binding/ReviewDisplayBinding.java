/*
 * Abstract binding base for a review list screen: it keeps the ReviewDisplayViewModel variable and
 * the empty-state NoContentView for subclasses, and hands the binding component, root view and
 * local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.review.display.viewmodel.ReviewDisplayViewModel;
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.molecules.VSearchBar;

public abstract class ReviewDisplayBinding extends ViewDataBinding {
    
    public ReviewDisplayViewModel viewModel;
    
    public final NoContentView noContentView;
    
    /**
     * The view model field starts null and is set elsewhere; of the view arguments, only
     * noContentView is stored here.
     */
    public ReviewDisplayBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final FrameLayout bottomSheetLayoutContainer, final NoContentView noContentView, final LinearLayout reviewListContainer, final ZProgressView reviewProgress, final ZButton reviewsCTA, final LinearLayout reviewsFooter, final VSearchBar searchBar, final View searchTopDivider, final HorizontalPillView suggestionsPills) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noContentView = noContentView;
    }
}
