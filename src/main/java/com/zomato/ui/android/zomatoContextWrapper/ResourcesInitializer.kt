/*
 * Supplies VernacularResources on demand as a no-argument function object, where each invoke
 * builds a new instance from the wrapper's current base resources.
 */
package com.zomato.ui.android.zomatoContextWrapper

import app.core.ui.common.vernacular.VernacularResources
import app.core.ui.common.vernacular.VernacularContextWrapper as ZomatoContextWrapper

class ResourcesInitializer(private val contextWrapper: ZomatoContextWrapper) :
    () -> VernacularResources {
    override fun invoke(): VernacularResources {
        return VernacularResources(contextWrapper.baseResources)
    }
}
