package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData as IdHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The id from the "id" key satisfies IdHolder and may be null; sectionType names the kind of
 * section (SectionType) to scroll to.
 */
class AutoScrollToSectionData(
    @SerializedName("id")
    @Expose
    override val id: String?,
    @SerializedName("section_type")
    @Expose
    val sectionType: String? = null): Serializable, IdHolder
