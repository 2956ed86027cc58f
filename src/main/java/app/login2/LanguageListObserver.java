/*
 * Shows the language bottom sheet each time the observed value changes, treating that value as the
 * language list. LoginStateObserver registers it on LoginRepository.languageData, so a list that
 * is already loaded is delivered once the activity is started.
 */
package app.login2;

import app.resources3.ResourceUtils;
import app.utils.ActivityUtils;
import com.application.zomato.R;
import com.application.zomato.language.LanguageBottomSheet;
import com.application.zomato.language.LanguageBottomSheetData;
import com.application.zomato.login.ZomatoActivity;
import java.util.List;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

public final class LanguageListObserver implements Observer {
    public final ZomatoActivity activity;

    public LanguageListObserver(ZomatoActivity zomatoActivity) {
        this.activity = zomatoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentActivity fragmentActivity = this.activity;
        // The cast is unchecked; a null list is passed on as it is.
        List list = (List) obj;
        if (!ActivityUtils.isActivityInvalid(fragmentActivity)) {
            LanguageBottomSheetData languageBottomSheetData = new LanguageBottomSheetData(ResourceUtils.getString(R.string.change_language), list);
            // Opens with the flag set to true, unlike the tap path in LanguageClickListener.
            LanguageBottomSheet.Companion.newInstance(languageBottomSheetData, true).show(fragmentActivity.getSupportFragmentManager(), "LanguageBottomSheet");
        }
    }
}
