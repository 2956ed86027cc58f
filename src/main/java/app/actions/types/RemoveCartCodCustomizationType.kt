/*
 * Parses "remove_cart_cod_customization" payloads as DeliveryInstructionAction through this Gson
 * token.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction

class RemoveCartCodCustomizationType : TypeToken<DeliveryInstructionAction?>()
