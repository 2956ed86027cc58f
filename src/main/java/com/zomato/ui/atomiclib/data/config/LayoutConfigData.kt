/*
 * Carries spacing and alignment settings that Gson can fill from JSON and that can be passed along
 * as a Serializable.
 */
package com.zomato.ui.atomiclib.data.config

import android.view.Gravity
import com.google.gson.annotations.Expose
import com.zomato.ui.atomiclib.R
import java.io.Serializable

/**
 * Margin and padding fields hold dimension resource ids rather than pixel sizes and default to
 * R.dimen.dimen_0; both gravity fields hold Gravity flags and default to START.
 */
data class LayoutConfigData(
        @Expose
        var marginTop: Int = R.dimen.dimen_0,
        @Expose
        var marginBottom: Int = R.dimen.dimen_0,
        @Expose
        var marginStart: Int = R.dimen.dimen_0,
        @Expose
        var marginEnd: Int = R.dimen.dimen_0,
        @Expose
        var paddingTop: Int = R.dimen.dimen_0,
        @Expose
        var paddingBottom: Int = R.dimen.dimen_0,
        @Expose
        var paddingStart: Int = R.dimen.dimen_0,
        @Expose
        var paddingEnd: Int = R.dimen.dimen_0,
        @Expose
        val layoutGravity: Int = Gravity.START,
        @Expose
        val gravity: Int = Gravity.START): Serializable
