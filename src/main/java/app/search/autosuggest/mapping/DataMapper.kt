/*
 * Maps an input of type T, plus optional extra context, into recycler rows.
 */
package app.search.autosuggest.mapping

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface DataMapper<in T> {
    fun map(data: T, extra: Any?): List<UniversalRvData>
}
