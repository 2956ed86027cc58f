/*
 * Gson token for the nested LocationPrompt type, returned for "show_bottom_prompt".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.location.model.ZomatoLocation

class ShowBottomPromptType : TypeToken<ZomatoLocation.LocationPrompt?>()
