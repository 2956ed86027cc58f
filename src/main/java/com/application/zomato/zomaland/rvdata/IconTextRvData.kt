/*
 * Immutable recycler row data pairing a formatted text with an icon string.
 */
package com.application.zomato.zomaland.rvdata

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class IconTextRvData(val formattedText: String, val iconString: String) : UniversalRvData
