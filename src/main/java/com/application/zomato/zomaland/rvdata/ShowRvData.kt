/*
 * Immutable recycler row data for a show with title, time text, description and image URL.
 */
package com.application.zomato.zomaland.rvdata

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ShowRvData(val title: String, val timeText: String, val desc: String, val imgUrl: String) : UniversalRvData
