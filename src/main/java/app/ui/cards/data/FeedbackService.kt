/*
 * Declares optional card styling values: colours, gradient, elevation, corner rounding and
 * margins. Every value is nullable, so an implementer may leave any of them unset.
 */
package app.ui.cards.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData

interface FeedbackService {
    val bgColor: ColorData?
    val borderColor: ColorData?
    val gradientColorData: GradientColorData?
    val hasElevation: Boolean?
    val cornerRadius: Int?
    val cornerRadiusModel: CornerRadiusData?
    val shouldShowMargin: Boolean?
}
