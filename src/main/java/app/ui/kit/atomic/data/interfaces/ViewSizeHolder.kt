package app.ui.kit.atomic.data.interfaces

/** Snippet data that carries the size its view was laid out at (null until measured). */
interface ViewSizeHolder {
    var viewHeight: Int?
    var viewWidth: Int?
}
