/*
 * Groups a list of VallaVoType2 items under one background colour. Neither property has Gson
 * annotations, so instances are built in code rather than named in JSON.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class VallaVoType2Items(
    val bgColor: ColorData?,
    val data: List<VallaVoType2>?
) : BaseSnippetData(), UniversalRvData {

    /**
     * The list comparison relies on VallaVoType2.equals for each element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VallaVoType2Items) return false
        return bgColor == other.bgColor &&
                data == other.data
    }

    /**
     * A null list and an empty list hash differently: a null list gives 0, an empty list gives 1.
     */
    override fun hashCode(): Int {
        var result = bgColor?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "" +
            "VallaVoType2Items(" +
            "bgColor=$bgColor, " +
            "data=$data" +
            ")"
}
