package app.ui.paymentdivider

import java.io.Serializable
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.DividerSize

/** A divider row of the payment lists; [hasMargin] false draws it edge to edge. */
data class PaymentDivider(
    val id: Long,
    val dividerSize: DividerSize = DividerSize.THIN,
    val hasMargin: Boolean = true
) : Serializable
