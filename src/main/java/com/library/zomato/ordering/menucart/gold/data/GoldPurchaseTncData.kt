package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/** The terms a membership cart asks the buyer to accept ("tnc_acceptance"); nothing reads its fields. */
class GoldPurchaseTncData : Serializable
