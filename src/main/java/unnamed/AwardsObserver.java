/*
 * Observer bound to a LorneVoFragment that reacts to Boolean signals by kind. Kind 0 clears the
 * fragment's AwardsView state. Kind 1 refreshes the adapter row of the item in the current page
 * state, then asks the AwardsView to fetch nominees with that page state's url, postBody and id.
 * Any other kind throws a NullPointerException.
 */
package unnamed;

import androidx.lifecycle.Observer;
import com.library.zomato.ordering.lorneVo.LorneVoFragment;

import app.lornevo.ui.AwardsView;
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter;

public final class AwardsObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public void onChanged(Object obj) {
        int i = this.kind;
        String str = null;
        if (i != 0) {
            if (i == 1) {
                Boolean bool = (Boolean) obj;
                LorneVoFragment lorneVoFragment = (LorneVoFragment) this.target;
                // lastId is reset each time kind 1 fires, before the row lookup.
                lorneVoFragment.lastId = null;
                AwardsView awardsView = lorneVoFragment.viewModel;
                LorneVoFragment.ExpandedState expandedState;
                // The id comes from the AwardsView page state, and a missing view model or page
                // state passes null to findItemPosition as it is.
                String id = (awardsView == null || (expandedState = awardsView.getPageState()) == null) ? null : expandedState.id;
                Number findItemPosition = lorneVoFragment.findItemPosition(id);
                if (findItemPosition != null) {
                    int intValue = findItemPosition.intValue();
                    UniversalAdapter itemListAdapter = ((LorneVoFragment) this.target).adapter;
                    if (itemListAdapter != null) {
                        // The +1 offset maps the found position to the adapter row, so a found
                        // position of 3 notifies row 4.
                        itemListAdapter.notifyItemChanged(intValue + 1);
                    }
                }
                AwardsView awardsView2 = ((LorneVoFragment) this.target).viewModel;
                if (awardsView2 != null) {
                    LorneVoFragment.ExpandedState pageState = awardsView2.getPageState();
                    String url = pageState != null ? pageState.url : null;
                    AwardsView awardsView3 = ((LorneVoFragment) this.target).viewModel;
                    LorneVoFragment.ExpandedState pageState2;
                    String postBody = (awardsView3 == null || (pageState2 = awardsView3.getPageState()) == null) ? null : pageState2.postBody;
                    AwardsView awardsView4 = ((LorneVoFragment) this.target).viewModel;
                    LorneVoFragment.ExpandedState pageState3;
                    // Each of url, postBody and id is read through a fresh getPageState call. A
                    // null page state makes that argument null, and fetchNominees is still called.
                    if (!(awardsView4 == null || (pageState3 = awardsView4.getPageState()) == null)) {
                        str = pageState3.id;
                    }
                    awardsView2.fetchNominees(url, postBody, str);
                    return;
                }
                return;
            }
            throw null;
        }
        Boolean bool2 = (Boolean) obj;
        AwardsView awardsView5 = ((LorneVoFragment) this.target).viewModel;
        // A null view model makes kind 0 a no-op.
        if (awardsView5 != null) {
            awardsView5.clearState();
        }
    }

    public AwardsObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
