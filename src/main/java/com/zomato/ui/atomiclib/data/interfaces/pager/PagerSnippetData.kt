package com.zomato.ui.atomiclib.data.interfaces.pager

/**
 * Marks snippet data shown as a swipeable pager.
 */
interface PagerSnippetData
