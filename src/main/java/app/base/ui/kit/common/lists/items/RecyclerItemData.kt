package app.base.ui.kit.common.lists.items

/**
 * One row of a list: its row kind ([getType]), what it shows ([getContent], compared when the list
 * changes) and who it is ([getId]).
 */
interface RecyclerItemData {
    fun getType(): Int

    fun getContent(): String

    fun getId(): String
}
