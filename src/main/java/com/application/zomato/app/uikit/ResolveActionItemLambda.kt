/*
 * Wraps stored action item data as a one-argument callback that, when invoked, hands it to
 * AndroidUtils.handleActionItemData.
 */
package com.application.zomato.app.uikit

import android.app.Activity
import android.content.Context
import app.utils.AndroidUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.jvm.internal.Lambda

class ResolveActionItemLambda(
    val data: ActionItemData,
    val context: Context,
    val actionData: Any?
) : Lambda<Unit>(1), (Context) -> Unit {
    override fun invoke(p1: Context) {
        // The argument p1 is ignored and the stored context is used; the Activity slot gets null
        // when that context is not an Activity.
        AndroidUtils.handleActionItemData(data, context as? Activity, context)
    }
}
