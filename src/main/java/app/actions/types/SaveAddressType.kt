/*
 * Gson token for SaveAddressActionData, returned for "save_address" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.SaveAddressActionData

class SaveAddressType : TypeToken<SaveAddressActionData?>()
