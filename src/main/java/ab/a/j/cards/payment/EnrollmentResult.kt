/*
 * Outcomes of an enrollment step: a toggle state that defaults to enabled, loaded data, nothing,
 * or a failure message.
 */
package ab.a.j.cards.payment

import payments.zomato.vsckit.models.InitEnrollmentData

sealed class EnrollmentResult {
    class Toggle(val enabled: Boolean = true) : EnrollmentResult()
    class Success(val data: InitEnrollmentData) : EnrollmentResult()
    object Empty : EnrollmentResult()
    class Failure(val message: String) : EnrollmentResult()
}
