/*
 * Click handler that builds a language bottom sheet from the HomeData it was given and shows it
 * through the activity of the fragment that owns the observer.
 */
package app.tabbed.observers

import android.view.View
import app.resources3.ResourceUtils
import com.application.zomato.R
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.language.LanguageBottomSheetData
import com.application.zomato.tabbed.data.HomeData

class LanguageClickListener(
    private val owner: LanguageButtonObserver<*>,
    private val homeData: HomeData
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The title comes from the change-language string, and the options come from the captured
        // HomeData.
        val title = ResourceUtils.getString(R.string.change_language)
        val languageData = homeData.languageData
        val bsData = LanguageBottomSheetData(title, languageData)
        val selectLanguageDialog = LanguageBottomSheet.Companion.newInstance(bsData, false)
        // If the fragment is detached, activity is null, and the click opens nothing.
        val activity = owner.fragment.activity
        if (activity != null) {
            val fm = activity.getSupportFragmentManager()
            if (fm != null) {
                // The sheet is shown under the tag "LanguageBottomSheet".
                selectLanguageDialog.show(fm, "LanguageBottomSheet")
            }
        }
    }
}
