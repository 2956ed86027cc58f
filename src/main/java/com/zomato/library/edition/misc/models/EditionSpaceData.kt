package com.zomato.library.edition.misc.models

import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Empty vertical space of [heightPadding] (a dimen) between list items. */
data class EditionSpaceData(val heightPadding: Int = R.dimen.sushi_spacing_extra) : UniversalRvData
