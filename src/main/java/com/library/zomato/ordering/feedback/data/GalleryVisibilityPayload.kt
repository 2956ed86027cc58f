/*
 * Serializable holder for one Android View visibility value.
 */
package com.library.zomato.ordering.feedback.data

import android.view.View
import java.io.Serializable

/**
 * Defaults to View.GONE when built with no arguments.
 */
data class GalleryVisibilityPayload(var visibility : Int = View.GONE): Serializable
