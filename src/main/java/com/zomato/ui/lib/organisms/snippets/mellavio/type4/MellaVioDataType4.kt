/*
 * Wraps the type-4 items read from "items" as snippet data that also implements BaseMellaVio.
 */
package com.zomato.ui.lib.organisms.snippets.mellavio.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVio

/**
 * Unlike type 3, the list element type is non-null and there is no tab configuration.
 */
data class MellaVioDataType4(@SerializedName("items") @Expose override val items: List<MellaVioItemDataType4>? = null): BaseSnippetData(), BaseMellaVio
