/*
 * Serializable holder of a sheet title and an optional list of language choices.
 */
package com.application.zomato.language

import com.library.zomato.ordering.data.LanguageData
import java.io.Serializable

data class LanguageBottomSheetData(val title: String, val languageData: List<LanguageData>? = null) : Serializable
