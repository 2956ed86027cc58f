/*
 * A text item for CompositeTextLabel lists that adds an integer strike flag, read from the
 * "strike" key and 0 by default.
 */
package com.zomato.ui.lib.organisms.snippets.deals.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class CompositeTextLabelItem(@SerializedName("strike") @Expose var shouldStrike: Int? = 0) :
    TextData(null), Serializable
