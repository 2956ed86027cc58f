package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Marks list data whose view wants to hear when it becomes completely visible while scrolling.
 */
interface CompletelyVisibleScrollListener
