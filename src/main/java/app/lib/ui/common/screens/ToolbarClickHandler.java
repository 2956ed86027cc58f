package app.lib.ui.common.screens;

import android.app.Activity;
import android.view.View;

/** A tap on a screen's toolbar back icon: closes the screen. */
public class ToolbarClickHandler implements View.OnClickListener {
    public final Activity activity;

    public ToolbarClickHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
