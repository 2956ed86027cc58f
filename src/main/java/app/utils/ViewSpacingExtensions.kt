package app.utils

import android.view.View
import app.common.utils.applySpacingConfig
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/** Pads this view by the spacings of [config]; see [applySpacingConfig]. */
fun View.setPadding(config: SpacingConfiguration?) = applySpacingConfig(config)
