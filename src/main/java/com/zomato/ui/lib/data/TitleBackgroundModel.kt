/*
 * Wraps one JSON title as a container view model, overriding titleData so code that reads
 * TitleDataProvider gets this title.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

data class TitleBackgroundModel(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?

) : ContainerViewData(), TitleDataProvider
