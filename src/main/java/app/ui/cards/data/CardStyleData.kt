package app.ui.cards.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData

/**
 * How a card is drawn: background (plain colour or gradient), border, corner radius (one value or
 * per corner), elevation, and whether it keeps its outer margin.
 */
interface CardStyleData {
    val bgColor: ColorData?
    val borderColor: ColorData?
    val gradientColorData: GradientColorData?
    var cornerRadius: Int?
    var cornerRadiusModel: CornerRadiusData?
    var hasElevation: Boolean?
    var shouldShowMargin: Boolean?
}
