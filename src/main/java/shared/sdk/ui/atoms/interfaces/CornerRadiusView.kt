package shared.sdk.ui.atoms.interfaces

/** A view whose corners are rounded by a radius (in pixels) that can be read and changed. */
interface CornerRadiusView {
    var cornerRadius: Float
}
