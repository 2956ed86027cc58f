/*
 * Serializable pair of text items forming one row of a card's item list.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZiaCardItemContent(val key: TextData, val value: TextData): Serializable
