/*
 * Renders one language row with a radio button, a display name and an optional disclaimer. setData
 * stores the item and fills the views from it. Taps on either the row or its radio button report
 * the stored item to the interaction, and the listener decides what a selection means. The radio
 * starts checked only when the default locale's language equals the item's displayCode; for
 * example, "en" against "en" is checked, while "en" against "hi" is not.
 */
package language.selection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.rv.DataSettable
import app.resources3.ResourceUtils
import com.application.zomato.R
import com.library.zomato.ordering.data.LanguageData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZTextView
import java.util.Locale

class LanguageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: LanguageInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataSettable<LanguageData?> {

    /**
     * Item from the last setData call; it stays null before the first call or after setData(null),
     * and taps then report null.
     */
    var selectedLanguage: LanguageData? = null

    init {
        inflate(context, R.layout.item_language_select, this)
        findViewById<ZRadioButton>(R.id.language_radio).setButtonTintList(
            ViewUtils.createColorStateList(
                ResourceUtils.getColor(R.color.sushi_red_500),
                ResourceUtils.getColor(R.color.sushi_grey_700)
            )
        )
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setOnClickListener {
            interaction?.onLanguageSelected(selectedLanguage)
        }
        // The radio button handles its own clicks, so it needs the same callback as the row.
        findViewById<ZRadioButton>(R.id.language_radio).setOnClickListener {
            interaction?.onLanguageSelected(selectedLanguage)
        }
    }

    override fun setData(data: LanguageData?) {
        selectedLanguage = data
        // With null data, the views keep whatever the previous item set.
        data?.let {
            findViewById<ZRadioButton>(R.id.language_radio).isChecked =
                Locale.getDefault().language == selectedLanguage?.displayCode
            if (selectedLanguage?.displayName != null) {
                findViewById<ZTextView>(R.id.display_name).apply {
                    visibility = View.VISIBLE
                    text = selectedLanguage?.displayName
                }
            } else
                findViewById<ZTextView>(R.id.display_name).visibility = View.GONE
            // Unlike the display name, an empty disclaimer also hides its view.
            if (!selectedLanguage?.disclaimerMessage.isNullOrEmpty()) {
                findViewById<ZTextView>(R.id.language_disclaimer).apply {
                    visibility = View.VISIBLE
                    text = selectedLanguage?.disclaimerMessage
                }
            } else
                findViewById<ZTextView>(R.id.language_disclaimer).visibility = View.GONE

        }
    }
}
