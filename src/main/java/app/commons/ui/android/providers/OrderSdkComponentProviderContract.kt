package app.commons.ui.android.providers

import app.order.lib.core.common.interfaces.InstanceProvider

/**
 * A host (the menu/cart activity) that hands the ordering screens it holds the components they
 * share: the cart data, the restaurant's shared menu model, its coroutine scope. get() answers
 * null for a type the host doesn't provide.
 */
interface OrderSdkComponentProviderContract : InstanceProvider
