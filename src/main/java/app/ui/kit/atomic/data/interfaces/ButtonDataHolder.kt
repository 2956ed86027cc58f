package app.ui.kit.atomic.data.interfaces

/** Marks snippet data that carries a button. */
interface ButtonDataHolder
