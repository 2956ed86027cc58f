package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/** The cart's special instructions row (type 9): what the user wrote for the restaurant. */
class SpecialInstructionRvData(private var specialInstruction: String?) : CustomRecyclerViewData(9) {

    fun getSpecialInstruction(): String? = specialInstruction

    fun setSpecialIntruction(instruction: String?) {
        specialInstruction = instruction
    }
}
