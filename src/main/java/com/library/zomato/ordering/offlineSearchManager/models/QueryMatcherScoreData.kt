/*
 * Base matcher score; FuzzyMatcherScoreData extends it with the matched text.
 */
package com.library.zomato.ordering.offlineSearchManager.models

import java.io.Serializable

open class QueryMatcherScoreData(open val score: Double) : Serializable
