/*
 * Content of an interactive child: an ordered list of ZiaLabelText entries.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

data class ZiaInteractiveChildContent(
    val labels: List<ZiaLabelText>
) : Serializable
