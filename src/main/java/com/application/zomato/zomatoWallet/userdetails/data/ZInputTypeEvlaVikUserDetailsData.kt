/*
 * Wraps an InputTextData as a ZInputTypeData subtype by passing it straight to the parent
 * constructor.
 */
package com.application.zomato.zomatoWallet.userdetails.data

import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData

class ZInputTypeEvlaVikUserDetailsData(inputTextData: InputTextData?) : ZInputTypeData(inputTextData)
