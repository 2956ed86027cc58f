/*
 * Names the tracking list that changed most recently and when, with both fields exposed to Gson.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.google.gson.annotations.Expose
import java.io.Serializable

data class LastModifiedListDTO(
    @Expose val listName: String?,
    @Expose val timestamp: Long?
) : Serializable {

}
