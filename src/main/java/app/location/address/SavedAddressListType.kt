/*
 * Gson type token that captures the nullable SavedAddressData type for reflective deserialization.
 */
package app.location.address

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.location.model.SavedAddressData

internal class SavedAddressListType : TypeToken<SavedAddressData?>()
