/*
 * Serializable pairing of a snippet-update action with a nullable old snippet id.
 */
package com.library.zomato.ordering.menucart.models

import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import java.io.Serializable

data class NotifyWhenResOpenData(val action: UpdateSnippetActionData, val oldSnippetId: String?) : Serializable
