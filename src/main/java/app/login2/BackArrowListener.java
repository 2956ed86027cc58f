/*
 * Click listener that passes every tap straight to the held activity's goBack, forwarding the
 * tapped view unchanged.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

public class BackArrowListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public BackArrowListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack(v);
    }
}
