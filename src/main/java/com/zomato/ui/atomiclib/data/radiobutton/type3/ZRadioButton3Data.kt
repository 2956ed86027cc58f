/*
 * Turns a server RadioButton3Data into a display row with styled text and image models, a mutable
 * selection flag and the option's post body, and carries over the source's tracking data.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type3

import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.ui.rv.AnimationMarker

class ZRadioButton3Data(
    val id: String? = null, val titleData: ZTextData? = null, val subtitleData: ZTextData? = null,
    val imageData: ZImageData? = null, var isSelected: Boolean, val postBody: String? = null
) : BaseTrackingData(), UniversalRvData, AnimationMarker {

    /**
     * Returns true for every instance, whatever tracking data create copied in.
     */
    override fun disableClickTracking(): Boolean = true

    /**
     * Subtitle and image are converted only when present and otherwise stay null, while the title
     * is always passed to ZTextData.create; the tracking copy runs on the finished row.
     */
    companion object {
        /** The row of a server radio_button_snippet_type_3 option: selected when it comes default-selected. */
        @JvmStatic
        fun create(data: RadioButton3Data): ZRadioButton3Data = ZRadioButton3Data(
            id = data.id,
            titleData = ZTextData.create(23, data.titleData),
            subtitleData = data.subtitleData?.let { ZTextData.create(13, it) },
            imageData = data.imageData?.let { ZImageData.create(it) },
            isSelected = data.isDefaultSelected ?: false,
            postBody = data.postBody
        ).also { it.extractAndSaveBaseTrackingData(data) }
    }
}
