/*
 * Gson TypeToken subclass that captures GlobalLimitData as a reflective type.
 */
package app.menucart.state

import com.library.zomato.ordering.menucart.models.GlobalLimitData

class GlobalLimitDataType : com.google.gson.reflect.TypeToken<GlobalLimitData>()
