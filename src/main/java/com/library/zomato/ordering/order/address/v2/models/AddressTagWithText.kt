/*
 * A tag row that also carries an input field and passes 5 as its type; showEditText starts false.
 */
package com.library.zomato.ordering.order.address.v2.models

import androidx.lifecycle.LiveData

class AddressTagWithText(addressTag: AddressTag, selectedAddressTag: LiveData<AddressTag>, enabled: LiveData<Boolean>, val addressField: AddressField) : AddressTagWithSelection(addressTag, selectedAddressTag, enabled, 5) {

    var showEditText = false
}
