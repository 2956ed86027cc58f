package com.zomato.ui.android.zomatoContextWrapper

import app.core.ui.common.vernacular.VernacularResources
import app.base.android.ui.contextwrapper.ZomatoContextWrapper

class ResourcesInitializer(private val contextWrapper: ZomatoContextWrapper) :
    () -> VernacularResources {
    /**
     * Each call builds a new VernacularResources over the wrapper's base resources.
     */
    override fun invoke(): VernacularResources {
        return VernacularResources(contextWrapper.baseResources)
    }
}
