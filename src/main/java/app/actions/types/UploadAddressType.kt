/*
 * Gson token for UploadAddressData, returned for "upload_address" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.location.model.UploadAddressData

class UploadAddressType : TypeToken<UploadAddressData?>()
