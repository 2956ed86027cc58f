package app.ui.kit.atoms.data.holders

import com.zomato.ui.atomiclib.data.CornerRadiusData

/**
 * Data whose card corners are rounded by one radius or per corner.
 */
interface CornerRadiusHolder {
    var cornerRadius: Int?
    var cornerRadiusModel: CornerRadiusData?
}
