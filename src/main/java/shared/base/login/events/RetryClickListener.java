package shared.base.login.events;

import android.view.View;

/** The retry tap of a failed page. */
public interface RetryClickListener {
    void onClick(View view);
}
