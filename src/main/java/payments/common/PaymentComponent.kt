package payments.common

/** The payments part a legacy payments screen belongs to; the methods list only keeps a reference. */
interface PaymentComponent
