package p8.a.b.b.g

object k {
    /** x(cursor, column) is CursorUtil.getColumnIndexOrThrow. */
    @JvmStatic
    fun x(c: android.database.Cursor, name: String): Int = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, name)

    /** j0(view, visible): shows the view when [visible], otherwise removes it from the layout (GONE). */
    @JvmStatic
    fun j0(view: android.view.View?, visible: Boolean) {
        view?.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }

    /** DrawableCompat.wrap: a drawable that takes tints on every API level. */
    fun o0(drawable: android.graphics.drawable.Drawable): android.graphics.drawable.Drawable =
        androidx.core.graphics.drawable.DrawableCompat.wrap(drawable)
}
