package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * An overlay state (progress, no-content or shimmer) that can also stand as a row of a universal
 * list, so a list screen shows its loading or empty state in place of its rows.
 */
open class UniversalOverlayData : NitroOverlayData(), UniversalRvData
