/*
 * Holds one category of notification preferences as a recycler list item: a title, a subtitle, a
 * header toggle, its toggle rows, and optional separators above and below.
 */
package com.application.zomato.notification.data

import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.ui.lib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * titleData and subtitleData override TitleSubtitleData; the rest are var and may be reassigned
 * after construction, and all default to null.
 */
data class NotificationPrefsCategoryData(
    override val titleData: TextData? = null,
    override val subtitleData: TextData? = null,
    var headerToggle: ToggleData? = null,
    var toggleItems: List<NotificationToggleItem>? = null,
    var bottomSeparator: SnippetConfigSeparator? = null,
    var topSeparator: SnippetConfigSeparator? = null
) : UniversalRvData, TitleSubtitleData
