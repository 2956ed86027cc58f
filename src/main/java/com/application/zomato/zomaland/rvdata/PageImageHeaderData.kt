/*
 * Immutable recycler row data for a header with an image URL, title, subtitle and count text.
 */
package com.application.zomato.zomaland.rvdata

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class PageImageHeaderData(val imageUrl: String, val title: String, val subtitle: String, val countText: String) : UniversalRvData
