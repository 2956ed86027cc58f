/*
 * Groups a tag list with LiveData for the selected tag, enabling, invalid signals and header
 * hiding, plus mutable tagText; the title default is looked up from a string resource on each
 * construction.
 */
package com.library.zomato.ordering.order.address.v2.models

import androidx.lifecycle.LiveData
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R

class AddressTagField(
        val list: List<AddressTag>,
        val selectedAddressTag: LiveData<AddressTag>,
        val tagsEnabled: LiveData<Boolean>,
        val tagsInvalid: LiveData<Void>,
        var tagText: String,
        val hideHeader: LiveData<Boolean>,
        val title: String = ResourceUtils.getString(R.string.ordersdk_save_tag_for_later_fixed),
        val isOptional: Boolean = true,
        val identifier: String = ""
) : com.library.zomato.ordering.order.address.v2.rv.LocationData(3)
