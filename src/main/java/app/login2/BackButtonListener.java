/*
 * Routes a tap on the view it is attached to into the activity's goBack, forwarding the tapped
 * view as it is.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

public class BackButtonListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public BackButtonListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack(v);
    }
}
