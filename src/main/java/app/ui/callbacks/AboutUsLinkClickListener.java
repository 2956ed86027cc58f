/*
 * Click handler that forwards a fixed label and URL, captured at construction, to the about-us
 * activity's openWebPage, so each link view opens its own page.
 */
package app.ui.callbacks;

import android.view.View;

import com.application.zomato.activities.AboutUsActivity;

public final class AboutUsLinkClickListener implements View.OnClickListener {
    public final AboutUsActivity activity;
    public final String label;
    public final String url;

    public AboutUsLinkClickListener(AboutUsActivity activity, String label, String url) {
        this.activity = activity;
        this.label = label;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        activity.openWebPage(label, url);
    }
}
