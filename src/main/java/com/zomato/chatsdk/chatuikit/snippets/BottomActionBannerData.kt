/*
 * Holds the banner's text lines, its action button and an optional background colour; because it
 * is Serializable, every field must also be serializable when an instance is written out.
 */
package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomActionBannerData (
    val labels: List<TextData>,
    val actionableButton: ActionableButton,
    val backgroundColor: ColorData? = null
): Serializable
