/*
 * Serializable bubble metadata holding a lifetime, a parent message link, a primary flag and an
 * untyped option payload.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

data class ZiaBaseMetaData(
        val ttl: Long,

        val associatedParentInternalMessageId: String?,

        val isPrimaryZiaMessage: Boolean,

        val ziaOptionData: Any?
): Serializable
