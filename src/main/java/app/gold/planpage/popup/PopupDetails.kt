package app.gold.planpage.popup

/** A two-button confirmation popup a plan page section may carry: title, subtitle and each button's text and colour. */
interface PopupDetails {
    fun getTitle(): String?
    fun getSubtitle(): String?
    fun getLeftButtonText(): String?
    fun getRightButtonText(): String?
    fun getLeftButtonColor(): String?
    fun getRightButtonColor(): String?
}
