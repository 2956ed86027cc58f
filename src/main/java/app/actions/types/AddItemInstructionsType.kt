/*
 * Gives Gson the AddCookingInstructionAction type, which resolveType uses for
 * "add_item_instructions".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddCookingInstructionAction

class AddItemInstructionsType : TypeToken<AddCookingInstructionAction?>()
