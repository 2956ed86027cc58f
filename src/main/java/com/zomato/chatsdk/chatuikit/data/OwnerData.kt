/*
 * Describes a chat participant whose identity is its type, id and client id; name and picture
 * affect neither equals nor hashCode, and both use those same three values. Only receivers get a
 * styled name label.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class OwnerData(
    val ownerType: OwnerType,
    val ownerClientId: Int,
    val ownerId: String,
    val ownerName: String,
    val ownerPicture: ImageData? = null
) : Serializable {

    // Owners of the same type are equal when their id and client id match
    override fun equals(other: Any?): Boolean {
        val otherData = other as? OwnerData
        // An object of another class, or an owner of a different type even with matching ids,
        // falls back to reference equality, so it is unequal unless it is the same instance.
        if (otherData == null || ownerType != otherData.ownerType) return super.equals(other)
        return (ownerId == otherData.ownerId && ownerClientId == otherData.ownerClientId)
    }

    override fun hashCode(): Int {
        var result = ownerType.hashCode()
        result = 31 * result + ownerClientId
        result = 31 * result + ownerId.hashCode()
        return result
    }

    val ownerNameTextData: TextData?
        get() = if (ownerType == OwnerType.RECEIVER)
            TextData(
                ownerName,
                ColorData("blue", "700")
            ) else null
}
