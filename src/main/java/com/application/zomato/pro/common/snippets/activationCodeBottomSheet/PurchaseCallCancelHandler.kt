/*
 * Whatever throwable or null it receives, it cancels the wrapped purchase task with true unless
 * the task already reports being cancelled.
 */
package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import app.pro.activation.PurchaseOrderCallback

class PurchaseCallCancelHandler(private val task: PurchaseOrderCallback) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        if (!task.isCancelled) {
            task.cancel(true)
        }
    }
}
