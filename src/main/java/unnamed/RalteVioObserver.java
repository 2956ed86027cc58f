/*
 * Observer on a RalteVioV2Fragment fed with Void events. Kind 0 asks a GoldRefreshCallback to
 * refresh, kind 1 forwards a retry request to the fragment's Host listener, and any other kind
 * throws a NullPointerException.
 */
package unnamed;

import androidx.lifecycle.Observer;
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment;

import app.quaretix.GoldRefreshCallback;

public final class RalteVioObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public void onChanged(Object obj) {
        int i = this.kind;
        if (i == 0) {
            Void value = (Void) obj;
            // The parent fragment is tried first and the context only when there is no parent. If
            // the chosen object does not implement GoldRefreshCallback nothing is called, even
            // when the other one does.
            Object parentFragment = ((RalteVioV2Fragment) this.target).getParentFragment();
            if (parentFragment == null) {
                parentFragment = ((RalteVioV2Fragment) this.target).getContext();
            }
            if (!(parentFragment instanceof GoldRefreshCallback)) {
                parentFragment = null;
            }
            GoldRefreshCallback goldRefreshCallback = (GoldRefreshCallback) parentFragment;
            if (goldRefreshCallback != null) {
                goldRefreshCallback.onRefresh();
            }
        } else if (i == 1) {
            Void value2 = (Void) obj;
            RalteVioV2Fragment.Host host = ((RalteVioV2Fragment) this.target).listener;
            // A null listener makes the retry a no-op.
            if (host != null) {
                host.onRetryRequested();
            }
        } else {
            throw null;
        }
    }

    public RalteVioObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
