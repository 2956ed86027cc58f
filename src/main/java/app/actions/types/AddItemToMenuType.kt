/*
 * Captures DishSearchCartDataModel so Gson can parse the "add_item_to_menu" action payload.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.home.data.DishSearchCartDataModel

class AddItemToMenuType : TypeToken<DishSearchCartDataModel?>()
