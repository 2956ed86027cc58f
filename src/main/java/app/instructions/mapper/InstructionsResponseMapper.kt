/*
 * Contract for turning an instructions fetch response into recycler view row data.
 */
package app.instructions.mapper

import com.library.zomato.ordering.instructions.data.InstructionsFetchResponse
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface InstructionsResponseMapper {
    fun map(response: InstructionsFetchResponse): List<UniversalRvData>
}
