/*
 * Forwards a click to the activity's goBack and passes the clicked view along. The listener keeps
 * no state beyond the activity reference.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

public class BackClickListener2 implements View.OnClickListener {
    public final ZomatoActivity activity;

    public BackClickListener2(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.goBack(v);
    }
}
