package app.proplan.model

/** A load the plan page starts: the first page, or the next one for load-more. */
sealed class RalteVioAction {
    object LoadPage : RalteVioAction()
    object LoadMore : RalteVioAction()
}
