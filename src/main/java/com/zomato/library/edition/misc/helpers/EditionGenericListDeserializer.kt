package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionBulletTextModel
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.library.edition.misc.models.EditionCrystalSnippetType6Data
import com.zomato.library.edition.misc.models.EditionTextSnippetBoxModel
import com.zomato.ui.atomiclib.data.checkbox.CheckBox2Data
import com.zomato.ui.atomiclib.data.checkbox.CheckBox3Data
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.data.cell.CellData
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.AnimatedSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import java.io.Serializable

/**
 * Each nested class wraps one snippet payload under its exact JSON key. A key that is absent
 * leaves its field null, so callers must handle null.
 */
class EditionGenericListDeserializer {
    data class EditionButtonFAQData(
        @SerializedName("faq_popup_button") @Expose val buttonFAQModel: ButtonFAQModel?
    ) : TypeData.APIData

    /**
     * This class is the body under "faq_popup_button", not a top-level APIData entry.
     */
    data class ButtonFAQModel(
        @SerializedName("button") @Expose val buttonData: EditionButtonData?,
        @SerializedName("popup_type") @Expose val itemType: String?
    ) : Serializable

    data class EditionBoxedTextData(
        @SerializedName("edition_box_text") @Expose val boxedData: EditionTextSnippetBoxModel?
    ) : TypeData.APIData

    data class EditionBulletPointData(
        @SerializedName("edition_image_text_bullet") @Expose val bulletData: EditionBulletTextModel?
    ) : TypeData.APIData

    data class CheckBoxSnippetType1Data(
        @SerializedName("check_box_snippet_type_1") @Expose val checkBoxData: CheckBox2Data?,
        @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?
    ) : TypeData.APIData

    /**
     * The key here is "checkbox_snippet_type_2", without the underscore that
     * "check_box_snippet_type_1" has. Payload keys must match each spelling exactly.
     */
    data class CheckBoxType2Data(
        @SerializedName("checkbox_snippet_type_2") @Expose val checkboxSnippet: SnippetItemListResponse<CheckBox3Data>?,
        @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?
    ) : TypeData.APIData

    data class AnimatedSnippetType1Data(
        @SerializedName("animated_snippet_type_1") @Expose val animatedData: AnimatedSnippetDataType1?
    ) : TypeData.APIData

    data class CrystalSnippetType6Data(
        @SerializedName("crystal_snippet_type_6") @Expose val crystalSnippet: EditionCrystalSnippetType6Data?,
        @SerializedName("snippet_config") @Expose val snippetConfig: SnippetConfig?
    ) : TypeData.APIData

    /**
     * Gson fills cellList from either "cell_snippet_type_1" or "z_cell_snippet_type_2". If a
     * payload carries both keys, the one read last wins. Gson keeps the types of the two lists the
     * same.
     */
    data class CellSnippetType1Data(
        @SerializedName(value = "cell_snippet_type_1", alternate = ["z_cell_snippet_type_2"]) @Expose val cellList: SnippetItemListResponse<CellData>?,
        @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?
    ) : TypeData.APIData
}
