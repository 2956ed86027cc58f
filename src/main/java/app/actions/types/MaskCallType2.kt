/*
 * Gson token for MaskCallAction, returned for "mask_call" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction

class MaskCallType2 : TypeToken<MaskCallAction?>()
