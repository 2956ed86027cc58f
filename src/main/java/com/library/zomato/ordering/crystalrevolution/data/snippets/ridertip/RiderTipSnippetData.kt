package com.library.zomato.ordering.crystalrevolution.data.snippets.ridertip

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The rider-tip row of the order tracking sheet.
 */
class RiderTipSnippetData : BaseSnippetData(), UniversalRvData
