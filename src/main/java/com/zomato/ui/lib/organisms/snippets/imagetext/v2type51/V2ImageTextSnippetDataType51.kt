/*
 * Holds the JSON payload for a second image-text snippet. Besides the title, subtitle and image
 * exposed through the holder interfaces, it adds a prefix icon, tags and a click action. All of
 * these are nullable and default to null when their key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type51

import app.ui.data.SnippetDataHolder
import app.ui.data.SnippetTextImageHolder
import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * tags may be null, and its entries may be null too, so readers must check both levels. dummyData
 * has no Gson annotations and is a mutable reference of this same type. As a constructor property,
 * it takes part in the generated equals, hashCode, toString and copy.
 */
data class V2ImageTextSnippetDataType51 (

  @SerializedName("title")
  @Expose
  override val titleData: TextData? = null,

  @SerializedName("subtitle")
  @Expose
  override val subtitleData: TextData? = null,

  @SerializedName("image")
  @Expose
  override val imageData: ImageData? = null,

  @SerializedName("prefix_icon")
  @Expose
  val prefixIcon: IconData? = null,

  @SerializedName("tags")
  @Expose
  val tags: List<TagData?>? = null,

  @SerializedName("click_action")
  @Expose
  val clickAction: ActionItemData? = null,
  var dummyData : V2ImageTextSnippetDataType51? = null

): BaseSnippetData(), SnippetTextImageHolder, SnippetDataHolder, UniversalRvData, AnimationMarker
