package ab.a.j.cards.payment

import payments.zomato.vsckit.models.InitEnrollmentData

/** How a one-click enrollment started from the CVV page ended. */
sealed class VscEnrollmentState {
    class Initiated(val initEnrollmentData: InitEnrollmentData) : VscEnrollmentState()
    object Failed : VscEnrollmentState()
}
