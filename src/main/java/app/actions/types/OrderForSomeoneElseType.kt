/*
 * Gson token for OFSEAction, returned for "order_for_someone_else" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.interactions.OFSEAction

class OrderForSomeoneElseType : TypeToken<OFSEAction?>()
