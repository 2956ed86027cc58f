/*
 * Redeem page reply, keeping the list shape of EditionGenericListResponse unchanged.
 */
package com.zomato.library.edition.redeem

import com.zomato.library.edition.misc.models.EditionGenericListResponse

class EditionRedeemResponse : EditionGenericListResponse()
