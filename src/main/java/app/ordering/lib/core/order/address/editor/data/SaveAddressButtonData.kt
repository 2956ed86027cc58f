package app.ordering.lib.core.order.address.editor.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The save button row of the editor list: the address template's primary button. */
class SaveAddressButtonData(val button: ButtonData) : UniversalRvData
