/*
 * Serializable settings for AlertBoxType2Fragment, read from its arguments; a null flag is treated
 * as off, and a null textStyle leaves the layout's text appearance.
 */
package payments.zomato.molecules.alertboxtype2

import java.io.Serializable
import payments.zomato.ui.android.R

class AlertBoxType2Data(
    val iconResource: String? = null,
    val message: String? = null,
    val iconColor: String? = null,
    val subtitle: String? = null,
    val hasRoundedCorners: Boolean? = null,
    val shouldCancelOnTouchOutside: Boolean? = null,
    val shouldFinishActivity: Boolean = false,
    val textStyle: Int? = R.style.PaymentsTextAppearance_Payments_Medium_FifteenSp
) : Serializable
