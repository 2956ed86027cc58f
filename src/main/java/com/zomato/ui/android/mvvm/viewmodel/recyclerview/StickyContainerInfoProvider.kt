package com.zomato.ui.android.mvvm.viewmodel.recyclerview

/**
 * What a list with a sticky button container needs from its screen: where the container stands
 * and how tall the header is, to tell when the container should stick.
 */
interface StickyContainerInfoProvider {
    enum class ContainerPosition { TOP, BOTTOM }

    fun getButtonContainerY(): Int
    fun getHeaderHeight(): Int
    fun getTopInset(): Int
    fun isLargeScreen(): Boolean
    fun getContainerPosition(): ContainerPosition
}
