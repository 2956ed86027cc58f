/*
 * Maps two edition action type strings to Gson types so their JSON can be parsed into the matching
 * model; any other string gives null.
 */
package app.edition.interaction

import app.bridge.TypeResolver
import com.google.gson.reflect.TypeToken
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionDynamicFormSheetModel
import java.lang.reflect.Type

class EditionTypeResolver : TypeResolver {
    override fun resolveType(type: String): Type? {
        when (type) {
            "edition_generic_form_sheet" -> return EditionDynamicFormSheetType().type
            "edition_generic_sheet" -> return EditionAPIDataType().type
            else -> return null
        }
    }

    /**
     * Subclassing TypeToken captures the generic argument, which resolveType reads back through
     * type.
     */
    class EditionAPIDataType : TypeToken<EditionAPIData?>()

    class EditionDynamicFormSheetType : TypeToken<EditionDynamicFormSheetModel?>()
}
