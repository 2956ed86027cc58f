/*
 * Carries a nullable status flag for a bookmark click, defaulting to false.
 */
package com.library.zomato.ordering.data

data class BookmarkClickActionData(var status: Boolean? = false)
