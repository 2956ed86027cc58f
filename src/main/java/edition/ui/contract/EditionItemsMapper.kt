/*
 * Converts on-screen list items into a validation result, and form values into a request body
 * string.
 */
package edition.ui.contract

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import edition.ui.model.EditionFormValidationModel

interface EditionItemsMapper {
    fun mapToFormValidation(
        items: List<UniversalRvData>
    ): EditionFormValidationModel

    fun serializeFormData(
        formData: HashMap<String, Any?>
    ): String
}
