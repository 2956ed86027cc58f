package app.ui.kit.android.rv.identity

/**
 * A list row that says who it is ([getDataId]) and what it shows ([getContent]), so a list diff can
 * tell moved rows from changed ones; [getType] tells row kinds apart.
 */
interface ContentIdentifiable {
    fun getDataId(): String

    fun getContent(): String

    fun getType(): Int = 0
}
