package app.ui.selection

/** A single-choice list: [onSelected] for the option picked, [onDeselected] for the one it replaced. */
interface ChooseOneListener<T> {
    fun onSelected(baseModel: T)
    fun onDeselected(baseModel: T)
}
