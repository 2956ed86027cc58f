/*
 * Watches a Boolean login state. When the state is true and the language list is already loaded,
 * it starts observing that list with a LanguageListObserver.
 */
package app.login2;

import com.application.zomato.login.ZomatoActivity;
import androidx.lifecycle.Observer;

public final class LoginStateObserver implements Observer {
    public final ZomatoActivity activity;

    public LoginStateObserver(ZomatoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onChanged(Object obj) {
        ZomatoActivity zomatoActivity = this.activity;
        Boolean bool = (Boolean) obj;
        if (bool != null && bool.booleanValue() && LoginRepository.languageData.getValue() != null) {
            // The list already holds a value, so the new observer receives it once the activity is
            // started and shows the sheet.
            LoginRepository.languageData.observe(zomatoActivity, new LanguageListObserver(zomatoActivity));
        }
    }
}
