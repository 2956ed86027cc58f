/*
 * Gson token for CartDeliveryInstructionData, used for the "instruction_snippet_type_1" layout.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData

class InstructionSnippetType1Type : TypeToken<CartDeliveryInstructionData?>()
