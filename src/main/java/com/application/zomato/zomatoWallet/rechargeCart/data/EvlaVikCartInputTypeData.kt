/*
 * Holds the mutable state of the amount input, copying its text, amount and prefix from an
 * EvlaVikCartInputTextData.
 */
package com.application.zomato.zomatoWallet.rechargeCart.data

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider

class EvlaVikCartInputTypeData(val inputTextData: EvlaVikCartInputTextData?) : LayoutConfigProvider, UniversalRvData {
    /**
     * These initializers run once at construction, so later changes to inputTextData are not
     * reflected. A null inputTextData gives text null, amount 0F and prefix ₹.
     */
    var text: String? = inputTextData?.valueText?.text
    var isValid = false
    var amount = inputTextData?.fieldValue ?: 0F
    var prefix = inputTextData?.prefixSymbol?.text ?: "₹"
    var showLoader = false
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()

    companion object
}
