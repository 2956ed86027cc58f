/*
 * Gson token for UpdateSectionVisibilityAction, returned for "update_section_visibility" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.interactions.UpdateSectionVisibilityAction

class UpdateSectionVisibilityType : TypeToken<UpdateSectionVisibilityAction?>()
