package com.library.zomato.ordering.crystal.network.data

import java.io.Serializable

/**
 * Answer of the tip cart call. Its content is read by the tip cart's view model, which is not in
 * the tree yet; until then it holds no fields.
 */
class TipsCartResponseWrapper : Serializable
