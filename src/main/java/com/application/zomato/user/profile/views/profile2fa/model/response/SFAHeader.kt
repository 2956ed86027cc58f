/*
 * Wraps the title text for a two-factor header, read from the title key; both response types embed
 * it.
 */
package com.application.zomato.user.profile.views.profile2fa.model.response

import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SFAHeader(@Expose
@SerializedName("title")
val title : TextData?) : Serializable
