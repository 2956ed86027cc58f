/*
 * Gson token for TelvoTiaActionItemData, returned for "open_contact_permissions_page".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.TelvoTiaActionItemData

class OpenTelvoTiaPageType : TypeToken<TelvoTiaActionItemData?>()
