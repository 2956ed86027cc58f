/*
 * Gson token for the imported signup action data, returned by resolveType for one key.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.home.data.ZomalandSignupActionData

class ZomalandSignupType : TypeToken<ZomalandSignupActionData?>()
