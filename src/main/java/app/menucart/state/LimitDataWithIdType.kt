/*
 * Gson TypeToken subclass that captures LimitDataWithId as a reflective type.
 */
package app.menucart.state

import com.library.zomato.ordering.menucart.models.LimitDataWithId

class LimitDataWithIdType : com.google.gson.reflect.TypeToken<LimitDataWithId>()
