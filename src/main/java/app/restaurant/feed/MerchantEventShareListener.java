/*
 * Click listener that delegates a tap on the share control to its owning MerchantEventViewModel's
 * onShareClicked.
 */
package app.restaurant.feed;

import android.view.View;

public final class MerchantEventShareListener implements View.OnClickListener {

    public final MerchantEventViewModel owner;

    public MerchantEventShareListener(MerchantEventViewModel owner) {
        this.owner = owner;
    }

    @Override public final void onClick(View view) {
        owner.onShareClicked();
    }
}
