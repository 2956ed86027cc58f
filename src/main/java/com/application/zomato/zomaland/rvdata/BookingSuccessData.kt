/*
 * Immutable recycler row data pairing an image URL with a title.
 */
package com.application.zomato.zomaland.rvdata

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BookingSuccessData(val imageUrl: String, val title: String) : UniversalRvData
