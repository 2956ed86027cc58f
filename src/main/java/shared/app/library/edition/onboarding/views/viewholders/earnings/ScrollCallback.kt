package shared.app.library.edition.onboarding.views.viewholders.earnings

/** The estimated earnings of the onboarding calculator need adding up again. */
interface ScrollCallback {
    fun onEarningsChanged()
}
