/*
 * Opens the language bottom sheet on tap, titled with the change-language string and filled with
 * the list currently held in LoginRepository.languageData.
 */
package app.login2;

import android.view.View;
import app.resources3.ResourceUtils;
import app.utils.ActivityUtils;
import com.application.zomato.R;
import com.application.zomato.language.LanguageBottomSheet;
import com.application.zomato.language.LanguageBottomSheetData;
import com.application.zomato.login.ZomatoActivity;

public class LanguageClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public LanguageClickListener(ZomatoActivity zomatoActivity) {
        this.activity = zomatoActivity;
    }

    @Override
    public void onClick(View view) {
        // Skips when the list has not loaded yet or when ActivityUtils reports the activity
        // invalid.
        if (LoginRepository.languageData.getValue() != null && !ActivityUtils.isActivityInvalid(this.activity)) {
            LanguageBottomSheetData languageBottomSheetData = new LanguageBottomSheetData(ResourceUtils.getString(R.string.change_language), LoginRepository.languageData.getValue());
            // Passes false as the second flag, where LanguageListObserver passes true; both paths
            // use the tag LanguageBottomSheet.
            LanguageBottomSheet.Companion.newInstance(languageBottomSheetData, false).show(this.activity.getSupportFragmentManager(), "LanguageBottomSheet");
        }
    }
}
