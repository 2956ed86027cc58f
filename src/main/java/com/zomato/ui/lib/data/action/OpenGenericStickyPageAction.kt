/*
 * Subclass of ApiCallActionData that adds no members, so only its type sets it apart.
 */
package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class OpenGenericStickyPageAction: ApiCallActionData()
