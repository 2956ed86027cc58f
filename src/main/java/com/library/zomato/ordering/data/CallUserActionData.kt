/*
 * @Keep stops code shrinking from removing or renaming this otherwise empty subclass.
 */
package com.library.zomato.ordering.data

import androidx.annotation.Keep

@Keep
class CallUserActionData : BaseUserActionButtonData()
