package com.zomato.ui.atomiclib.data.zbutton

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.UnderlineButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * One button row of a list: its size in layout params (width/height, e.g. MATCH_PARENT or
 * WRAP_CONTENT), style type and size name, text and subtext, icons, colours, click action and the
 * margins/paddings of the row.
 *
 * Callers name some inputs in several ways (buttonType / type, buttonSize / size, buttonText /
 * text, iconData / prefixIcon, suffixIconData / suffixIcon, subTextData / subText); whichever is
 * given is used. The first seventeen parameters keep the order positional callers pass them in.
 */
open class ZButtonItemData(
    val id: Int? = null,
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    type: String? = null,
    size: String? = null,
    text: TextData? = null,
    prefixIcon: IconData? = null,
    suffixIcon: IconData? = null,
    clickAction: ActionItemData? = null,
    subText: TextData? = null,
    color: ColorData? = null,
    val textColor: ColorData? = null,
    val strokeColor: ColorData? = null,
    /** A fixed colour int used when [color] gives none. */
    val buttonBgColor: Int? = null,
    val gravity: Int = 0,
    val isIconContinuous: Boolean = false,
    layoutConfigData: LayoutConfigData? = null,
    buttonType: String? = null,
    buttonSize: String? = null,
    buttonText: TextData? = null,
    iconData: IconData? = null,
    suffixIconData: IconData? = null,
    subTextData: TextData? = null,
    val isEnabled: Boolean = true,
    val isMarkdown: Int? = null,
    val underlineButtonData: UnderlineButtonData? = null,
    /** A fixed border colour int, used when [strokeColor] is not given. */
    val staticStrokeColor: Int? = null,
    /** What the button is for, when a holder treats it specially (null: a plain button). */
    val identifier: ZButtonItemDataIdentifier? = null,
    /** Corner radius of the button, a dimension resource. */
    val cornerRadius: Int = com.zomato.ui.atomiclib.R.dimen.sushi_corner_radius
) : BaseTrackingData(), Serializable {
    val widthType: Int = width
    val heightType: Int = height
    val buttonType: String? = buttonType ?: type
    val buttonDimension: String? = buttonSize ?: size
    val text: TextData? = buttonText ?: text
    val subtext: TextData? = subTextData ?: subText
    val prefixIcon: IconData? = iconData ?: prefixIcon
    val suffixIcon: IconData? = suffixIconData ?: suffixIcon
    val clickAction: ActionItemData? = clickAction
    val buttonColor: ColorData? = color
    val fontTextColour: ColorData? = textColor
    val staticColor: Int? = buttonBgColor
    val layoutConfigData: LayoutConfigData = layoutConfigData ?: LayoutConfigData()
}
