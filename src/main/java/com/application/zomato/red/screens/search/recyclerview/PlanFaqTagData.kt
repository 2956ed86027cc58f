package com.application.zomato.red.screens.search.recyclerview

import com.application.zomato.red.data.FaqTagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One FAQ tag of the plan page's tag row. */
class PlanFaqTagData(val data: FaqTagData) : UniversalRvData
