package ab.a.j.cards.payment

import payments.zomato.vsckit.models.InitEnrollmentData

/** What the CVV page shows after a recache: done (and whether the page may close), an error, or a one-click outcome. */
sealed class CardRecacheState {
    class Success(val shouldFinish: Boolean = true) : CardRecacheState()
    class Failure(val message: String) : CardRecacheState()
    class VscEnrollmentInitiated(val initEnrollmentData: InitEnrollmentData) : CardRecacheState()
    object VscEnrollmentFailed : CardRecacheState()
}
