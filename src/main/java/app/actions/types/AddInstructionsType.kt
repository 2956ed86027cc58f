/*
 * Gives Gson the InstructionsDataWrapper type, which resolveType returns for the
 * "add_instructions" action.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper

class AddInstructionsType : TypeToken<InstructionsDataWrapper?>()
