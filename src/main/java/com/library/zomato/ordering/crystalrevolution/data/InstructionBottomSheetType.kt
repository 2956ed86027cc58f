/*
 * Lists the instruction sheet and field types Gson can map from JSON strings.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each value repeats its SerializedName string; DELIVERY_INSTRUCTION_BOTTOM_SHEET maps to
 * "DELIVERY", not to its own name.
 */
enum class InstructionBottomSheetType(val value: String) {
    @SerializedName("DELIVERY")
    @Expose
    DELIVERY_INSTRUCTION_BOTTOM_SHEET("DELIVERY"),

    @SerializedName("cooking_instruction_bottom_sheet")
    @Expose
    COOKING_INSTRUCTION_BOTTOM_SHEET("cooking_instruction_bottom_sheet"),

    @SerializedName("delivery_instruction_text_field_identifier")
    @Expose
    DELIVERY_INSTRUCTION_TEXT_FIELD_IDENTIFIER("delivery_instruction_text_field_identifier")
}
