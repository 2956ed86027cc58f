/*
 * Holds the JSON payload for one image-text snippet. Gson fills each annotated property from its
 * key (title, subtitle, image, button, bg_color), and a key left out stays null. The holder
 * interfaces let shared snippet code read the title, subtitle, image and background colour without
 * knowing this concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type48

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.ui.data.SnippetDataHolder
import app.ui.data.SnippetTextImageHolder
import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor. bgColor
 * is the only var, so it can be reassigned after parsing. bottomButton overrides nothing, so
 * callers must reach it through this type.
 */
data class V2ImageTextSnippetDataType48 (

  @SerializedName("title")
  @Expose
  override val titleData: TextData? = null,

  @SerializedName("subtitle")
  @Expose
  override val subtitleData: TextData? = null,

  @SerializedName("image")
  @Expose
  override val imageData: ImageData? = null,

  @SerializedName("button")
  @Expose
  val bottomButton: ButtonData? = null,

  @SerializedName("bg_color")
  @Expose
  override var bgColor: ColorData? = null

): BaseSnippetData(), SnippetTextImageHolder, SnippetDataHolder, UniversalRvData, AnimationMarker, BackgroundColorHolder {}
