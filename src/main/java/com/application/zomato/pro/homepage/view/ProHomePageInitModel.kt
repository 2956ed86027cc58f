/*
 * Startup options for the pro home page. The three flags sit outside the constructor, so
 * data-class equals, hashCode and copy ignore them.
 */
package com.application.zomato.pro.homepage.view

import java.io.Serializable

data class ProHomePageInitModel(
    val deeplinkParams: Map<String, String>? = null
) : Serializable {
    var startedForResult: Boolean? = null
    var useSmallDesign: Boolean? = null
    var shouldHaveBottomSpacing: Boolean? = false
}
