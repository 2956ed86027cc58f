/*
 * Sends a click on the TV show detail activity to its view model's onActionClicked. Kinds 0 and 1
 * act the same, and each instance holds the activity it reports to.
 */
package unnamed;

import android.view.View;

import app.watch.tvshowdetail.TvShowDetailViewModel;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity;

public final class TvShowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TvShowClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View clickedView) {
        int i = this.kind;
        if (i == 0) {
            TvShowDetailViewModel tvShowDetailViewModel = ((TvShowDetailActivity) this.target).viewModel;
            // The view model is read at click time. If it is still null, the click is ignored.
            if (tvShowDetailViewModel != null) {
                tvShowDetailViewModel.onActionClicked();
            }
        } else if (i != 1) {
            // Any other kind throws a NullPointerException.
            throw null;
        } else {
            TvShowDetailViewModel tvShowDetailViewModel2 = ((TvShowDetailActivity) this.target).viewModel;
            if (tvShowDetailViewModel2 != null) {
                tvShowDetailViewModel2.onActionClicked();
            }
        }
    }
}
