package app.login2;

import android.view.View;

import eightbitlab.com.blurview.BlurView;

public final class BlurVisibilityObserver implements q8.r.t {
    public final BlurView blurView;

    public BlurVisibilityObserver(BlurView blurView) {
        this.blurView = blurView;
    }

    @Override
    public final void Jm(Object value) {
        // A null value counts as hidden; hidden means GONE, not INVISIBLE.
        Boolean isBlurViewVisible = (Boolean) value;
        if (isBlurViewVisible != null && isBlurViewVisible) {
            blurView.setVisibility(View.VISIBLE);
        } else {
            blurView.setVisibility(View.GONE);
        }
    }
}
