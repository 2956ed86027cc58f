/*
 * Adapts a ClickListener to a View.OnClickListener by forwarding each click with its view; a null
 * target makes clicks do nothing.
 */
package app.snippet.user.click;

import android.view.View;

import userlogin.events.ClickListener;

public final class DeeplinkTargetClickListener implements View.OnClickListener {

    public final ClickListener target;

    public DeeplinkTargetClickListener(ClickListener target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (target != null) {
            target.onClick(view);
        }

    }
}
