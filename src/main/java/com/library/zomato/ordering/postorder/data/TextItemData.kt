/*
 * Serializable, cloneable text item that holds a text string and a colour string, both mutable and
 * Gson-mapped.
 */
package com.library.zomato.ordering.postorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TextItemData : Serializable, Cloneable {

    @SerializedName("text")
    @Expose
    var text: String? = null

    @SerializedName("color")
    @Expose
    var color: String? = null

    /**
     * Object.clone copies both fields shallowly, and because the class implements Cloneable, the
     * declared exception is not thrown here.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
