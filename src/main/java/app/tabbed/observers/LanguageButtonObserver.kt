/*
 * LiveData observer that shows the language button and gives it a click handler when the home data
 * asks for language options; otherwise it hides the button.
 */
package app.tabbed.observers

import android.view.View
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.fragment.TabsFragment
import com.zomato.ui.atomiclib.atom.ZButton
import androidx.lifecycle.Observer

class LanguageButtonObserver<T>(
    val fragment: TabsFragment,
    private val button: ZButton?
) : Observer<T> {

    override fun onChanged(value: T) {
        // The observed value must be HomeData or null, or the cast throws.
        val data = value as HomeData?
        if (data != null && data.showLangOptions == true) {
            val button = button
            val languageButton = button
            languageButton?.setVisibility(View.VISIBLE)
            // Each change attaches a new listener that holds this data, so a click always uses the
            // latest HomeData.
            languageButton?.setOnClickListener(LanguageClickListener(this, data))
        } else {
            // Null data, and a showLangOptions that is false or null, both hide the button.
            button?.setVisibility(View.GONE)
        }
    }
}
