/*
 * Decides whether two menu tab entries are the same item and whether their contents match, using
 * the tab's id for identity and its hash code for contents.
 */
package app.menu.rv

import app.ui.rv.DiffCallback
import com.library.zomato.ordering.menucart.rv.data.EDVTabData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class EdvTabDiffCallback : DiffCallback<UniversalRvData>() {
    override fun areItemsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        // Items without a valid id are never treated as the same item
        val oldId = (oldItem as? EDVTabData)?.id ?: -1
        // A non-EDVTabData item maps to -1 here. For example, two such items both give -1 and are
        // never matched.
        val newId = (newItem as? EDVTabData)?.id ?: -1
        return oldId > -1 && newId > -1 && oldId == newId
    }

    override fun areContentsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        // These casts throw ClassCastException for any item that is not EDVTabData.
        val oldData = oldItem as EDVTabData
        val newData = newItem as EDVTabData
        // Contents count as unchanged whenever the two hash codes are equal.
        return oldData.hashCode() == newData.hashCode()
    }
}
