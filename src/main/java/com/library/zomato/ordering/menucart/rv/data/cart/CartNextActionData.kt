/*
 * Pairs a next-action type with an optional Bundle of extra arguments.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import android.os.Bundle

class CartNextActionData(val nextActionType: NextActionType, val bundle: Bundle?)
