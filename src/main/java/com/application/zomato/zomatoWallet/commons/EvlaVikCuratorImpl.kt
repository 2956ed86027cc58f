/*
 * Prepares wallet page snippets for a RecyclerView list: each method takes one snippet's data,
 * fills in layout values such as spacing, image size, margins, corner radius and colors, and
 * appends the result to the caller's universalList. Most methods change the passed object in place
 * and add that same object. addActionSnippet, addUserDetailsInput, addTextSnippet and
 * addV2ImageTextType30 build new renderer or view data from the input and add those instead. The
 * order of calls decides the order of rows, since every method only appends. Some methods also add
 * separator rows that are read from pageData.snippetConfig.
 */
package com.application.zomato.zomatoWallet.commons

import android.view.Gravity
import android.widget.LinearLayout
import app.resources3.ResourceUtils
import evlavik.curator.EvlaVikSnippetCurator
import wallet.prepaid.ui.WalletUiHelper
import com.application.zomato.R
import com.application.zomato.R.dimen
import com.application.zomato.zomatoWallet.commons.data.EvlaVikCompositeViewData
import com.application.zomato.zomatoWallet.commons.data.EvlaVikImageTextViewData
import com.application.zomato.zomatoWallet.commons.data.EvlaVikResponseData
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartInputDataContainer
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikPillData
import com.application.zomato.zomatoWallet.userdetails.data.ZInputTypeEvlaVikUserDetailsData
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsBannerData
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsDocumentViewData
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsInputData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.getAlignmentGravity
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

/**
 * Implements every add method of EvlaVikSnippetCurator with no state of its own, so one instance
 * can serve any number of pages. The class is open, so a subclass can override single methods and
 * keep the rest. Several overrides take pageData but never read it.
 */
open class EvlaVikCuratorImpl : EvlaVikSnippetCurator {

    override fun addUserDetailsBanner(
        universalList: MutableList<UniversalRvData>,
        pageData: EvlaVikResponseData,
        bannerData: EvlaVikUserDetailsBannerData
    ) {
        // The anonymous SpacingConfiguration evaluates its expression bodies on every call, so
        // each side is looked up again through ResourceUtils whenever the list asks for it. Left,
        // right and top use the macro dimension and bottom uses femto.
        bannerData.spacingConfiguration =
            object : SpacingConfiguration {
                override fun getLeftSpacing(): Int
                    = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                override fun getRightSpacing(): Int
                    = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                override fun getBottomSpacing(): Int
                    = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                override fun getTopSpacing(): Int
                    = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }
        // The banner is appended as is; any spacingConfiguration it already carried has been
        // replaced above.
        universalList.add(bannerData)
    }

    override fun addImageTextType43(universalList: MutableList<UniversalRvData>, pageData: EvlaVikResponseData, type43Data: ImageTextSnippetDataType43) {
        // Width and height both come from the mega spacing dimension, so the image is square and
        // uses the Size variant rather than Offset.
        type43Data.imageHeight = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mega)
        type43Data.imageWidth = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mega)
        // Unlike the banner, top gets femto here and bottom gets macro.
        type43Data.spacingConfiguration =
                object : SpacingConfiguration {
                    override fun getLeftSpacing(): Int
                        = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    override fun getRightSpacing(): Int
                        = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    override fun getBottomSpacing(): Int
                        = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    override fun getTopSpacing(): Int
                        = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                }
        universalList.add(type43Data)
    }

    override fun addUserDetailsDocument(universalList: MutableList<UniversalRvData>, pageData: EvlaVikResponseData, documentData: EvlaVikUserDetailsDocumentViewData) {
        // When items is null the loop is skipped. The document is still given colors and spacing
        // and is still added.
        val items = documentData.items
        if (items != null) {
            for (item in items) {
                // Each non-null item gets new pill data built from its id, selection flag and
                // buttonData. Any pillData the item already had is overwritten. Null entries get
                // nothing, and a null buttonData leaves the text, font and colors null. Only the
                // corner radius is a fixed resource value.
                item?.pillData = EvlaVikPillData(
                    id = item?.id,
                    titleData = TextData(
                        text = item?.buttonData?.text,
                        font = item?.buttonData?.font
                    ),
                    isSelected = item?.isSelected,
                    borderColor = item?.buttonData?.borderColor,
                    bgColor = item?.buttonData?.bgColor,
                    cornerRadius = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_corner_radius_extreme)
                )
            }
        }
        // The result of withDefaultColors replaces the model on the document, so the document
        // holds whatever the helper returns.
        documentData.evlaVikColorDataModel = WalletUiHelper.withDefaultColors(documentData.evlaVikColorDataModel)
        documentData.spacingConfiguration =
            object : SpacingConfiguration {
                override fun getLeftSpacing(): Int
                    = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                override fun getRightSpacing(): Int
                    = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                override fun getBottomSpacing(): Int
                    = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                // Top returns Integer.MIN_VALUE instead of a resource dimension, unlike the other
                // three sides.
                override fun getTopSpacing(): Int
                    = Integer.MIN_VALUE
            }
        universalList.add(documentData)
    }

    override fun addCompositeView(universalList: MutableList<UniversalRvData>, compositeViewData: EvlaVikCompositeViewData) {
        // This is the only spacing block here that uses a base dimension (for top), and it reads
        // all four sides with getDimensionPixelSize.
        compositeViewData.spacingConfiguration =
            object : SpacingConfiguration {
                override fun getLeftSpacing(): Int
                    = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                override fun getRightSpacing(): Int
                    = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                override fun getBottomSpacing(): Int
                    = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                override fun getTopSpacing(): Int
                    = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }
        compositeViewData.cornerRadius = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_corner_radius_base)
        universalList.add(compositeViewData)
    }

    override fun addActionSnippet(universalList: MutableList<UniversalRvData>, pageData: EvlaVikResponseData, actionSnippetType2Data: ActionSnippetType2Data) {

        // A null buttonData still yields a button. Its text and subtext become empty strings, its
        // color falls back to ColorData("red", "500"), and it stays enabled.
        val data = ZButtonItemData(
            buttonType = actionSnippetType2Data.buttonData?.type,
            buttonSize = actionSnippetType2Data.buttonData?.size,
            buttonText = TextData(text = actionSnippetType2Data.buttonData?.text ?: ""),
            iconData = actionSnippetType2Data.buttonData?.prefixIcon,
            clickAction = actionSnippetType2Data.buttonData?.clickAction,
            color = actionSnippetType2Data.buttonData?.color
                ?: ColorData("red", "500"),
            isEnabled = actionSnippetType2Data.buttonData?.isActionDisabled != 1,
            suffixIconData = actionSnippetType2Data.buttonData?.suffixIcon,
            subTextData = TextData(actionSnippetType2Data.buttonData?.subtext?:""),
            layoutConfigData = LayoutConfigData(
                marginStart = dimen.sushi_spacing_macro,
                marginEnd = dimen.sushi_spacing_macro,
                marginBottom = dimen.sushi_spacing_macro,
                marginTop = if (actionSnippetType2Data.titleData != null) {
                    dimen.sushi_spacing_macro_plus
                } else dimen.sushi_spacing_macro
            ),
            width = (LinearLayout.LayoutParams.MATCH_PARENT),
            height = (LinearLayout.LayoutParams.WRAP_CONTENT)
        )
        // Tracking data is taken from buttonData only when buttonData is non-null. With no
        // buttonData the renderer is added without that call.
        val actionSnippetRv = ZButtonItemRendererData(data).apply {
            actionSnippetType2Data.buttonData?.let {
                extractAndSaveBaseTrackingData(it)
            }
        }

        // The button row is appended before the title text row, so in the list the title follows
        // the button.
        universalList.add(actionSnippetRv)

        val horizontalAlignment = actionSnippetType2Data.titleData?.alignment
        // Gravity.START is the fallback when there is no title or the title has no alignment.
        // Otherwise the alignment is turned into a gravity by getAlignmentGravity and used for
        // both gravity and layoutGravity.
        val alignment = if(actionSnippetType2Data.titleData != null && horizontalAlignment != null)
            getAlignmentGravity(horizontalAlignment)
        else Gravity.START

        val textData = ZTextData.create(12, actionSnippetType2Data.titleData)

        // The text row is appended even when titleData is null. It has end, top and bottom margins
        // but no start margin.
        universalList.add(ZTextViewItemRendererData(ZTextViewItemData(textData = textData,
            textColorAttr = android.R.attr.textColorPrimary,
            layoutConfigData = LayoutConfigData(
                marginEnd = dimen.sushi_spacing_macro,
                marginTop = dimen.sushi_spacing_macro, gravity = alignment, layoutGravity = alignment, marginBottom =  dimen.sushi_spacing_macro))))


        // The separator is appended only when both bottomSeparator and its
        // snippetConfigSeparatorType exist. That separator object is given the bottomSeparator
        // colorData and added after the text row.
        pageData.snippetConfig?.bottomSeparator?.let { bottomSeparator ->
            bottomSeparator.snippetConfigSeparatorType?.let {
                it.colorData = pageData.snippetConfig?.bottomSeparator?.colorData
                universalList.add(it)
            } }
    }


    /**
     * Both image sides come from size_48, so the image is square.
     */
    override fun addImageText(universalList: MutableList<UniversalRvData>, itemData: EvlaVikImageTextViewData) {
        itemData.imageWidth = ResourceUtils.getDimensionPixelSize(R.dimen.size_48)
        itemData.imageHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_48)
        itemData.spacingConfiguration =
            object : SpacingConfiguration {
                // Only top spacing is a resource dimension. Bottom, left and right all return
                // Integer.MIN_VALUE.
                override fun getTopSpacing(): Int
                    = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                override fun getBottomSpacing(): Int
                    = Integer.MIN_VALUE
                override fun getLeftSpacing(): Int
                    = Integer.MIN_VALUE
                override fun getRightSpacing(): Int
                    = Integer.MIN_VALUE
            }
        universalList.add(itemData)
    }

    override fun addImageTextType30(universalList: MutableList<UniversalRvData>, pageData: EvlaVikResponseData, imageTextType30: ImageTextSnippetDataType30, showSeparator: Int) {
        // The separator comes before the snippet and is added only when the config has a separator
        // type and showSeparator is non-zero. For example, 0 skips it, while 1 or -1 adds it. Here
        // its color comes from topSeparator.bgColor, not colorData.
        pageData.snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let { separatorType ->
            if(showSeparator != 0) {
                separatorType.colorData = pageData.snippetConfig?.topSeparator?.bgColor
                universalList.add(separatorType)
            }
        }

        // The icon is sized by icon_size_xl on both sides, so it is square.
        imageTextType30.imageHeight = ResourceUtils.getDimensionPixelSize(R.dimen.icon_size_xl)
        imageTextType30.imageWidth = ResourceUtils.getDimensionPixelSize(R.dimen.icon_size_xl)
        imageTextType30.spacingConfiguration =
            object : SpacingConfiguration {
                override fun getLeftSpacing(): Int
                    = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                override fun getRightSpacing(): Int
                    = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                // Top and bottom both use macro_plus and the sides use macro, so the vertical gap
                // is set apart from the horizontal one.
                override fun getBottomSpacing(): Int
                    = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro_plus)
                override fun getTopSpacing(): Int
                    = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro_plus)
            }
        universalList.add(imageTextType30)
        
    }

    override fun addV2ImageTextType30(universalList: MutableList<UniversalRvData>, pageData: EvlaVikResponseData, v2ImageTextType30: V2ImageTextSnippetDataType30) {
        // The network data is converted into a separate Z object, and every later setting goes
        // onto that object, not onto v2ImageTextType30.
        val zType30 = ZV2ImageTextSnippetDataType30.fromNetworkData(v2ImageTextType30)
        // Inner padding of sushi_spacing_mini on all four sides is set only when a background or
        // border color is present. Otherwise layoutConfigData is left as fromNetworkData produced
        // it.
        if (zType30.bgColor != null || zType30.borderColor != null) {
            zType30.layoutConfigData =
                LayoutConfigData(
                    paddingStart = dimen.sushi_spacing_mini,
                    paddingTop = dimen.sushi_spacing_mini,
                    paddingEnd = dimen.sushi_spacing_mini,
                    paddingBottom = dimen.sushi_spacing_mini
                )
        }
        // Image rounding is always turned off here, whatever the converted data held.
        zType30.isImageRounded = false
        zType30.spacingConfiguration =
            object : SpacingConfiguration {
                override fun getLeftSpacing(): Int
                    = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                override fun getRightSpacing(): Int
                    = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                // Bottom uses macro_minus while top uses macro.
                override fun getBottomSpacing(): Int
                    = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro_minus)
                override fun getTopSpacing(): Int
                    = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }
        universalList.add(zType30)
    }

    override fun addUserDetailsInput(universalList: MutableList<UniversalRvData>, pageData: EvlaVikResponseData, item: EvlaVikUserDetailsInputData) {

        // When textFieldObject is null, every field of InputTextData except id ends up null.
        val inputItemData = item.textFieldObject
        val inputTextData = InputTextData(
            id = item.id,
            isOptional = inputItemData?.isOptional,
            inputType = inputItemData?.inputType,
            hint = inputItemData?.hint,
            errorText = inputItemData?.errorText,
            helpText = inputItemData?.helpText,
            valueText = inputItemData?.valueText,
            validationRegex = inputItemData?.validationRegex,
            isSelected = inputItemData?.isSelected
        )
        // The input row gets end, top and bottom margins but no start margin.
        val zInputTypeItem = ZInputTypeEvlaVikUserDetailsData(inputTextData = inputTextData).apply {
            this.layoutConfigData = LayoutConfigData(
                marginEnd = dimen.sushi_spacing_macro,
                marginTop = dimen.sushi_spacing_macro,
                marginBottom = dimen.sushi_spacing_macro)
        }

        universalList.add(zInputTypeItem)
    }

    override fun addCartInput(universalList: MutableList<UniversalRvData>, renderer: EvlaVikCartInputDataContainer) {
        // The cart input gets macro spacing on left, right and top, and Integer.MIN_VALUE for
        // bottom.
        renderer.spacingConfiguration =
            object : SpacingConfiguration {
                override fun getLeftSpacing(): Int
                    = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                override fun getRightSpacing(): Int
                    = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                override fun getTopSpacing(): Int
                    = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                override fun getBottomSpacing(): Int
                    = Integer.MIN_VALUE
            }
        // Colors are passed through withDefaultColors after the spacing is set and before the
        // renderer is added. The returned model replaces the old one.
        renderer.evlaVikColorDataModel = WalletUiHelper.withDefaultColors(renderer.evlaVikColorDataModel)
        universalList.add(renderer)
    }

    override fun addTextSnippet(universalList: MutableList<UniversalRvData>, snippet: TextSnippetType1Data) {
        // Only titleData is carried over from the snippet into the new EvlaVikImageTextViewData.
        // Its other fields are not copied.
        universalList.add(
            EvlaVikImageTextViewData(
                titleData = (snippet.titleData),
                spacingConfiguration = object : SpacingConfiguration {
                    // Left and right use macro and top uses macro_plus, all read with
                    // getDimensionPixelSize. Bottom returns Integer.MIN_VALUE, the same as the
                    // bottom side in addImageText.
                    override fun getLeftSpacing(): Int
                        = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    override fun getRightSpacing(): Int
                        = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    override fun getTopSpacing(): Int
                        = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro_plus)
                    override fun getBottomSpacing(): Int
                        = Integer.MIN_VALUE

                }
            )
        )
    }
}
