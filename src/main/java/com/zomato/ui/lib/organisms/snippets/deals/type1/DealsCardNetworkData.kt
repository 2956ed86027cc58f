package com.zomato.ui.lib.organisms.snippets.deals.type1

import java.io.Serializable

/** The deal card's payload as the server sent it, kept beside the card's display data ([ZDealCardDataType1.networkDealData]). */
class DealsCardNetworkData : Serializable
