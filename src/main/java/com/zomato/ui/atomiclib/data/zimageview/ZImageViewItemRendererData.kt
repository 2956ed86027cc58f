package com.zomato.ui.atomiclib.data.zimageview

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import ui.image.data.ZImageViewItemData

/** List item showing one image ([zImageViewItemData]: its url, size, gravity, margins and background). */
open class ZImageViewItemRendererData(val zImageViewItemData: ZImageViewItemData) : UniversalRvData
