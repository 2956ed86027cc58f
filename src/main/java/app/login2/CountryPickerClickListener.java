/*
 * On tap, hides the keyboard, sends a country selector analytics event and opens the country
 * chooser screen for a result.
 */
package app.login2;

import android.content.Intent;
import android.view.View;

import com.application.zomato.login.ZomatoActivity;
import com.zomato.ui.android.countrychooser.CountryChooserActivity;

import app.resources3.KeyboardPaddingHelper;
import app.analytics.AnalyticsEvent;

public class CountryPickerClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public CountryPickerClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardPaddingHelper.hideKeyboard(activity);
        AnalyticsEvent.Builder event = AnalyticsEvent.builder();
        event.eventName = "country_selector_tapped";
        event.var1 = "app_login";
        // Unused analytics slots are sent as empty strings rather than left unset.
        event.var2 = "";
        event.var3 = "";
        event.var4 = "";
        event.var5 = "";
        event.var6 = "";
        event.send();
        Intent intent = new Intent(activity.getApplicationContext(), CountryChooserActivity.class);
        // The chooser's reply comes back through the activity's onActivityResult, tagged with
        // request code 1037.
        activity.startActivityForResult(intent, 1037);
    }
}
