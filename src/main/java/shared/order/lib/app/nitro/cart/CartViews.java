/*
 * Looks up the cart page's views by id once, from the root passed in, and keeps them in final
 * fields for the page. The nested StateView holds the full-page state views (container, no-content
 * view and progress bar). It keeps the loader and the no-content view from both being turned on at
 * the same time.
 */
package shared.order.lib.app.nitro.cart;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.CartButton;
import com.zomato.ui.android.emptyStates.NoContentView;

import shared.base.login.events.RetryClickListener;

/**
 * The order cart page's views, looked up once from its root: the toolbar and its header texts,
 * the list, the loading / no-content state and the place-order button.
 */
public class CartViews {
    public final View toolbar;
    public final TextView headerSubtitle;
    public final TextView headerAction;
    public final RecyclerView recyclerView;
    public final StateView stateView;
    public final CartButton cartButton;

    public CartViews(View root, RetryClickListener retryClickListener) {
        toolbar = root.findViewById(R.id.cart_toolbar);
        headerSubtitle = root.findViewById(R.id.cart_header_subtitle);
        headerAction = root.findViewById(R.id.cart_header_action);
        recyclerView = root.findViewById(R.id.cart_recycler_view);
        cartButton = root.findViewById(R.id.cart_button);
        // The retry listener's onClick is bound here as a method reference, so the listener must
        // be non-null when CartViews is built; a tap on the no-content view passes that view to
        // it.
        stateView = new StateView(root);
        stateView.noContentView.setOnClickListener(retryClickListener::onClick);
    }

    /** The full-page state over the list: a loader, or the no-content view whose tap retries. */
    public static class StateView {
        public final View container;
        public final NoContentView noContentView;
        public final ProgressBar progressBar;

        StateView(View root) {
            container = root.findViewById(R.id.cart_state_container);
            noContentView = root.findViewById(R.id.cart_no_content);
            progressBar = root.findViewById(R.id.cart_progress);
        }

        /**
         * Showing the no-content view hides the loader; hiding the no-content view leaves the
         * loader as it is.
         */
        public void setNoContentVisible(boolean visible) {
            noContentView.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                progressBar.setVisibility(View.GONE);
            }
        }

        /**
         * The reverse rule: setLoading(true) hides the no-content view and setLoading(false)
         * leaves it alone; neither method touches the container's own visibility.
         */
        public void setLoading(boolean loading) {
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            if (loading) {
                noContentView.setVisibility(View.GONE);
            }
        }
    }
}
