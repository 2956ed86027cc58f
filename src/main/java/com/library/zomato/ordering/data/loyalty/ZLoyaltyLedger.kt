package com.library.zomato.ordering.data.loyalty

import java.io.Serializable

/** The cart's loyalty ledger. */
class ZLoyaltyLedger : Serializable
