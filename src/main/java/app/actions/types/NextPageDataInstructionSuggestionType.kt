/*
 * Gson token for InstructionsFetchResponse, returned for "next_page_data_instruction_suggestion"
 * actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.instructions.data.InstructionsFetchResponse

class NextPageDataInstructionSuggestionType : TypeToken<InstructionsFetchResponse?>()
