/*
 * Click listener for an EditionRedeemFragment. Kind 0 finishes the hosting activity, kind 1 passes
 * the page data's actionData to the fragment's view model, and any other kind throws a
 * NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.zomato.library.edition.redeem.EditionRedeemFragment;

public final class EditionRedeemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                EditionRedeemFragment editionRedeemFragment = (EditionRedeemFragment) this.target;
                EditionRedeemFragment.Companion companion = EditionRedeemFragment.Companion;
                // pageData is dereferenced at click time, so it must be set before a kind 1 click,
                // or the click throws a NullPointerException.
                editionRedeemFragment.getViewModel().onActionClicked(((EditionRedeemFragment) this.target).pageData.actionData);
                return;
            }
            throw null;
        }
        Activity activity = ((EditionRedeemFragment) this.target).getActivity();
        // getActivity returns null once the fragment is detached, and then the click does nothing.
        if (activity != null) {
            activity.finish();
        }
    }

    public EditionRedeemClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
