/*
 * Captures AddDeliveryInstructionAction for Gson; resolveType hands it out for
 * "add_delivery_instructions" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddDeliveryInstructionAction

class AddDeliveryInstructionType : TypeToken<AddDeliveryInstructionAction?>()
