/*
 * Sealed header, plain and footer row models that share a type, a label and an untyped payload, so
 * a when over them can be exhaustive without an else branch.
 */
package app.restaurant.items

sealed class ListItemModel(val type: String?, val label: String?, val payload: Any?) {

    /**
     * Subclasses require a non-null type even though the base property is nullable.
     */
    class HeaderItem(type: String, label: String?, payload: Any?) :
        ListItemModel(type, label, payload)

    class PlainItem(type: String, label: String?, payload: Any?) :
        ListItemModel(type, label, payload)

    class FooterItem(type: String, label: String?, payload: Any?) :
        ListItemModel(type, label, payload)
}
