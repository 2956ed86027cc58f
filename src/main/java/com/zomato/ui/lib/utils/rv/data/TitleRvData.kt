/*
 * Describes one title row for a recycler list: title and subtitle text, an optional button and
 * image, text styling flags and layout settings, exposed through the title, background colour, id,
 * spacing and position holder interfaces it implements. Only title, subtitle, bg_color and
 * vertical_subtitles carry Gson @SerializedName and @Expose annotations; the other fields are set
 * from code, through the constructor or later for the var ones.
 */
package com.zomato.ui.lib.utils.rv.data

import androidx.lifecycle.LiveData

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import com.zomato.ui.atomiclib.data.interfaces.PositionHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals and hashCode cover every constructor field, including the mutable ones
 * and the LiveData reference, so changing bgColor, spacingConfiguration or position after creation
 * changes equality; position starts at Int.MIN_VALUE, not 0.
 */
data class TitleRvData(
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("subtitle") @Expose val subtitleData: TextData?,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    val buttonData: ButtonData? = null,
    val titleImage: ImageData? = null,
    val isAllCaps: Boolean = false,
    val isTextWrapped: Boolean = false,
    var textData: ZTextData? = null,
    var letterSpacing: Float = 0f,
    val hideRightButtonLD: LiveData<Boolean>? = null,
    @SerializedName("vertical_subtitles") @Expose val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    override val id: String? = null,
    var layoutConfigData: LayoutConfigData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var position: Int = Int.MIN_VALUE,
    val buttonTextSpacing: Int? = null
) : TitleDataHolder, UniversalRvData, BackgroundColorHolder, IdentifiableRvData, SpacingConfigurationHolder, PositionHolder
