package app.menucart.callbacks

import app.menu.models.BaseModelItem

/** The quantity stepper of one customisation option. */
interface MenuItemStepperListener {
    /** The option was added (from zero). */
    fun onItemSelected(baseModel: BaseModelItem)
    /** The stepper's minus was tapped. */
    fun onItemRemoved(baseModel: BaseModelItem)
    /** The stepper's plus was tapped. */
    fun onItemUpdated(baseModel: BaseModelItem)
}
