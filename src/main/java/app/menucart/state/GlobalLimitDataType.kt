package app.menucart.state

import com.library.zomato.ordering.menucart.models.GlobalLimitData

/**
 * Subclassing keeps GlobalLimitData as a type argument that stays readable at runtime.
 */
class GlobalLimitDataType : f.k.d.b0.a<GlobalLimitData>()
