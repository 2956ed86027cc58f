/*
 * Sealed root for payment step types, so when expressions can be exhaustive.
 */
package com.library.zomato.ordering.basePaymentHelper

sealed class PaymentProcessStepData
