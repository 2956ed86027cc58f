package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder

/** An item with a title and two subtitles. Members an item does not have stay null. */
interface TitleSubtitleData : TitleSubtitleHolder, Subtitle2DataHolder
