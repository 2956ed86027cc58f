package app.base.edition.lib.viewmodel

import android.view.View
import com.zomato.commons.common.APIRequestType
import com.zomato.library.edition.cardsettings.EditionCardSettingsFragment
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionButtonData
import org.json.JSONObject

/**
 * Save on the card settings page: the changed values (headers) and the page's request params are
 * posted to the save button's API action.
 */
class EditionSubmitClickListener(private val fragment: EditionCardSettingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        val apiData = (viewModel.secondaryButton as? EditionButtonData)?.editionActionItemData?.actionData as? EditionAPIData
        val url = apiData?.url ?: return
        val body = JSONObject(apiData.body ?: "{}")
        viewModel.requestParams?.forEach { (key, value) -> body.put(key, value) }
        viewModel.headers.forEach { (key, value) -> body.put(key, value) }
        viewModel.submitForm(url, APIRequestType.POST, body.toString())
    }
}
