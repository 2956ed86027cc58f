package payments.zomato.vsckit.models

import java.io.Serializable

/** What a started one-click (VSC) enrollment hands back: the card it is for and its enrollment reference. */
data class InitEnrollmentData(
    val cardId: String?,
    val enrollmentReference: String?
) : Serializable
