package app.ui.data.interfaces

/** Marks snippet data that address screens may act on. */
interface AddressViewActions
