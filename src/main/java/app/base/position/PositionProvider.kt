package app.base.position

/** A list item that knows its position in its list. */
interface PositionProvider {
    var position: Int
}
