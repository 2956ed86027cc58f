package app.base.android.views.nocontent

/**
 * The no-content state of a list page with a button style and a text. Types 4 and 6 are the empty
 * review list (6 when the app may not read the location), shown with their own words; the text
 * handed in stays the state's code.
 */
class NoContentViewData : com.zomato.ui.android.nocontent.NoContentViewData() {

    /** The look of the state's button (ButtonStyles). */
    var style: Int = 0

    var text: String? = null
        private set

    fun setText(text: String) {
        this.text = text
        message = text
    }

    override fun getTitle(): String? = if (type == 4 || type == 6) "No reviews yet" else super.getTitle()

    override fun getMessage(): String? = when (type) {
        4 -> "Reviews you write will show here. Tap below to review a place."
        6 -> "Reviews you write will show here. Allow location to find places to review."
        else -> super.getMessage()
    }
}
