package app.proplan.model

/** A failed plan-page load: the first page (with its retry) or a load-more. */
sealed class RalteVioActionError {
    class LoadPageError(val retry: () -> Unit) : RalteVioActionError()
    object Generic : RalteVioActionError()
}
