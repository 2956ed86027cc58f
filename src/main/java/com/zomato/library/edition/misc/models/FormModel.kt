/*
 * Describes a form read from JSON: its id, an ordered list of field entries and a map of child
 * entries keyed by string, each held as a TypeData.
 */
package com.zomato.library.edition.misc.models

import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.TypeData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because children is declared as a HashMap, Gson creates a HashMap for it.
 */
data class FormModel(
    @Expose @SerializedName("form_id")
    val formID: String?,
    @Expose @SerializedName("fields")
    val formFieldList: List<TypeData>?,
    @Expose @SerializedName("children")
    val mapChildrenSnippets: HashMap<String, TypeData>?
) : Serializable
