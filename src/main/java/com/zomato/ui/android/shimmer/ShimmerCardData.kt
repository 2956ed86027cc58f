package com.zomato.ui.android.shimmer

import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A list row that shows a loading placeholder: the overlay data says which shimmer layout
 * (shimmerLayoutID) to show and its size.
 */
class ShimmerCardData(val overlayData: NitroOverlayData) : UniversalRvData
