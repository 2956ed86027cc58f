/*
 * Placeholder row for a recycler view. It holds only a background color, a span layout config, a
 * placeholder type string and an id, and the interfaces it implements give it its types.
 */
package com.zomato.ui.atomiclib.snippets

import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData

data class DummyViewData(
        override var bgColor: ColorData? = null,
        override var spanLayoutConfig: SpanLayoutConfig? = null,
        val placeHolderType: String? = null,
        override val id: String? = null
) : AnimationMarker, BackgroundColorHolder,SpanLayoutProvider,UniversalRvData,IdentifiableRvData
