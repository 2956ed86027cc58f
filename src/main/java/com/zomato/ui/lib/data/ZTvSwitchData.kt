/*
 * Pairs a mutable selected index with an optional title list, typed as UniversalRvData.
 */
package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZTvSwitchData(var selectedPosition : Int,
                    var titles : List<TextData>? =null,
                        ): UniversalRvData
