package com.application.zomato.genericHeaderFragmentComponents.data

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/** What a generic header page loads: the api call of its tab. */
data class GenericFragmentConfig(
    val apiData: ApiCallActionData? = null
) : Serializable
