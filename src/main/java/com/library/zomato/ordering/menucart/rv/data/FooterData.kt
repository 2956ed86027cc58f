/*
 * Marks a list item by type alone, since it has no fields.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FooterData : UniversalRvData
