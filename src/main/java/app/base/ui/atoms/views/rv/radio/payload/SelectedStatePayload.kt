package app.base.ui.atoms.views.rv.radio.payload

/** A list row's partial rebind: its radio option is now [isSelected]. */
data class SelectedStatePayload(val isSelected: Boolean)
