/*
 * Spacer row for a universal RecyclerView list that carries only its height.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class EmptySnippetData(val height: Int) : UniversalRvData
