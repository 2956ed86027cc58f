package app.edition.interaction

import com.zomato.library.edition.form.models.EditionZInputTypeData
import com.zomato.library.edition.misc.models.EditionRvGridData
import com.zomato.library.edition.misc.models.EditionSelectorData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData.Companion.isValid
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.slider.ZSliderSnippetType1Data
import edition.ui.contract.EditionItemsMapper
import edition.ui.model.EditionFormValidationModel
import org.json.JSONObject

/**
 * Reads a filled edition form from its list rows. Each input row gives its text under its id, each
 * radio grid the id of its selected option under the group id, each slider its value and each
 * selector its choice. The first input that fails its own check (required, or not matching its
 * pattern) stops the reading: the result then holds no values, only that row's position and the
 * input's error text, so the screen can point at it.
 */
class EditionActionHandler : EditionItemsMapper {

    override fun mapToFormValidation(items: List<UniversalRvData>): EditionFormValidationModel {
        val values = HashMap<String, Any>()
        items.forEachIndexed { position, item ->
            when (item) {
                is ZInputTypeData -> {
                    if (!item.isValid()) {
                        return EditionFormValidationModel(null, position, item.inputTextData?.errorText?.text)
                    }
                    val key = (item as? EditionZInputTypeData)?.groupID ?: item.inputTextData?.id
                    val text = item.text
                    if (key != null && text != null) values[key] = text
                }
                is EditionRvGridData -> {
                    val selected = item.horizontalListItems
                        ?.filterIsInstance<ZRadioButtonData>()
                        ?.firstOrNull { it.isSelected }
                    val key = item.groupID
                    val id = selected?.radioButtonData?.id
                    if (key != null && id != null) values[key] = id
                }
                is ZSliderSnippetType1Data -> {
                    val id = item.id
                    val value = item.sliderData?.currentValue
                    if (id != null && value != null) values[id] = value
                }
                is EditionSelectorData -> {
                    val id = item.id
                    val value = item.selectedOption
                    if (id != null && value != null) values[id] = value
                }
            }
        }
        return EditionFormValidationModel(values, null, null)
    }

    /** The values as one JSON object, for example {"pan":"ABCDE1234F","kyc":"video"}. */
    override fun serializeFormData(formData: HashMap<String, Any?>): String =
        JSONObject(formData as Map<*, *>).toString()
}
