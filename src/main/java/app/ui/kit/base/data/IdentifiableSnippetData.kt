package app.ui.kit.base.data

import com.zomato.ui.atomiclib.data.interfaces.IdentificationData

/**
 * Snippet data a list can match across updates: by id, by content hash, or by its identity block.
 */
interface IdentifiableSnippetData {
    val id: String?
        get() = null
    val comparisonHash: String?
        get() = null
    val identificationData: IdentificationData?
        get() = null
}
