package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

/** A widget's colour settings (its background among them). */
class ColorConfigurationData(@SerializedName("bg_color") @Expose val bgColor: ColorData? = null) : java.io.Serializable
