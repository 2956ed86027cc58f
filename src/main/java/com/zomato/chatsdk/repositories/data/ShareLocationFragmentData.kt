/*
 * Bundles a parent message ID, a share-location ButtonData and two TextData labels; Java
 * serialization needs those objects serializable too.
 */
package com.zomato.chatsdk.repositories.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class ShareLocationFragmentData(
        val parentMessageId: String?,
        val shareLocationButton: ButtonData?,
        val bottomTitle: TextData?,
        val placeholderText: TextData?) : Serializable
