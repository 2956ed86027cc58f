/*
 * Field-less recycler view item, and as a plain class it compares by identity.
 */
package com.application.zomato.review.display.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SearchBarRendererData : UniversalRvData
