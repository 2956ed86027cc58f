package app.ui.kit.lib.organisms.snippets.interfaces

import com.zomato.ui.lib.data.MultiTagData

/**
 * Snippet data that carries a multi-tag row.
 */
interface MultiTagContainerData {
    val multiTagData: MultiTagData?
        get() = null
}
