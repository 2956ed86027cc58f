/*
 * Gson token for ShareActionData, returned for "share" and one ticket-share key.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.home.data.ShareActionData

class ShareType : TypeToken<ShareActionData?>()
