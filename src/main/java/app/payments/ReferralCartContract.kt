package app.payments

/**
 * Marks the parts of a cart (its view model contract and its payment helper) that a referral cart
 * shares; it asks for no members of its own.
 */
interface ReferralCartContract
