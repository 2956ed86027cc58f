/*
 * Groups the three header sections that ProHomePageData reads from its "header" key; any section
 * may be null, so callers must check each one.
 */
package com.application.zomato.pro.planPage.v1.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Must stay Serializable, since ProHomePageData is Serializable and holds it.
 */
data class RalteVioHeaderData(
    @SerializedName("top_container") @Expose val topContainer: RalteVioHeaderTopContainer? = null,
    @SerializedName("middle_container") @Expose val middleContainer: RalteVioHeaderMiddleContainer? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: RalteVioHeaderBottomContainer? = null
) : Serializable
