/*
 * Describes a customisation group of message pills with an optional text box, filled from JSON by
 * Gson through the SerializedName keys and usable as a UniversalRvData entry.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.TextFieldData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable. isGroupHidden defaults to false only through the Kotlin constructor;
 * when Gson builds the object without it and the key is absent, the field can still be null.
 */
data class MenuCustomisationGroupTemplateMessagePills(@Expose @SerializedName("instruction_identifier") val instructionIdentifier: String?,
                                                      @Expose @SerializedName("title") val title: TextData?,
                                                      @Expose @SerializedName("subtitle") val subtitle: TextData?,
                                                      @Expose @SerializedName("pills") val messagePills: List<FilterObject.FilterItem>?,
                                                      @Expose @SerializedName("text_box") val textFieldData: TextFieldData?,
                                                      @Expose @SerializedName("edit_title") val editTitle: TextData?,
                                                      @Expose @SerializedName("is_group_hidden") val isGroupHidden: Boolean? = false): UniversalRvData
