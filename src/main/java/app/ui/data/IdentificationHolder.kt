package app.ui.data

/** An item that carries its server identity. */
interface IdentificationHolder {
    val identificationData: IdentificationData?
}
