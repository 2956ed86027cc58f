package com.library.zomato.ordering.data

import java.io.Serializable

/**
 * The "data" of a "PAGE_HEADER" row of a review search result (the page's tab header). No code in
 * the tree reads its fields.
 */
class ResTabsHeaderData : Serializable
