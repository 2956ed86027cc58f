package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.dranovik.data.DranoVikActionData

/**
 * "open_post_order_cart" parses into DranoVikActionData.
 */
class OpenDranoVikType : TypeToken<DranoVikActionData?>()
