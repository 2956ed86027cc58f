package p8.a.b.b.g

object k {
    /** j0(view, visible): shows the view when [visible], otherwise removes it from the layout (GONE). */
    @JvmStatic
    fun j0(view: android.view.View?, visible: Boolean) {
        view?.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }
}
