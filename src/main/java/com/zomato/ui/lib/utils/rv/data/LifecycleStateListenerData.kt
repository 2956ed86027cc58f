package com.zomato.ui.lib.utils.rv.data

/**
 * Marks list data whose view wants to hear when the screen is paused or resumed (e.g. to stop and
 * restart a carousel or video).
 */
interface LifecycleStateListenerData
