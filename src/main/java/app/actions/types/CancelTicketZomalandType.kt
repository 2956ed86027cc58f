/*
 * Gson token for TicketCancelActionData, returned by resolveType for a ticket cancellation key.
 */
package app.actions.types

import com.application.zomato.zomaland.v2.data.TicketCancelActionData
import com.google.gson.reflect.TypeToken

class CancelTicketZomalandType : TypeToken<TicketCancelActionData?>()
