/*
 * Marker type for entries of ViewPagerData.pagerItems.
 */
package com.zomato.ui.lib.data.pager

import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface ViewPagerItem : UniversalRvData, AnimationMarker
