/*
 * Says, for one section identifier, whether that section should be hidden and whether that
 * visibility should be cached locally.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * shouldHide is a var, so it can change after parsing; shouldCacheVisibility is false when built
 * in Kotlin without that argument.
 */
data class CrystalSectionVisibility(

        @Expose
        @SerializedName("identifier")
        val identifier: String?,

        @Expose
        @SerializedName("should_hide")
        var shouldHide: Boolean?,

        @Expose
        @SerializedName("should_cache_visibility_locally")
        val shouldCacheVisibility: Boolean? = false
)
