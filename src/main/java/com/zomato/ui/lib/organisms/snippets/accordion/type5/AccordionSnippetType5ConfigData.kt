/*
 * Holds the accordion config for this snippet: a title plus a flag for keeping that title once it
 * expands, on top of AccordionBaseConfigData.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.accordion.utils.AccordionBaseConfigData

/**
 * shouldKeepTitleOnExpand stays null when the key is missing, so readers must handle null apart
 * from false.
 */
data class AccordionSnippetType5ConfigData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("should_keep_title_on_expand") @Expose val shouldKeepTitleOnExpand: Boolean? = null
) : AccordionBaseConfigData()
