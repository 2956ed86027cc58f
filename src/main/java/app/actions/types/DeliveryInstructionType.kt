/*
 * Gson token for DeliveryInstructionAction, returned for "delivery_instruction" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction

class DeliveryInstructionType : TypeToken<DeliveryInstructionAction?>()
