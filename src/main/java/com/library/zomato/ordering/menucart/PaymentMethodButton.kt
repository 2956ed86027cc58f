/*
 * Declares PaymentMethodButton, a BaseTrackingData subclass that adds no members.
 */
package com.library.zomato.ordering.menucart

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class PaymentMethodButton : BaseTrackingData()
