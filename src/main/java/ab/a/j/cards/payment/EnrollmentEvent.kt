/*
 * Signals enrollment consumers with either enrollment data or an idle state.
 */
package ab.a.j.cards.payment

import payments.zomato.vsckit.models.InitEnrollmentData

sealed class EnrollmentEvent {
    class Data(val data: InitEnrollmentData) : EnrollmentEvent()
    object Idle : EnrollmentEvent()
}
