package com.library.zomato.ordering.crystal.tips

/** The tip cart's error overlay action: loads the cart again. */
class DoOnErrorAction(private val viewModel: TipsCartVMImpl) : () -> Unit {
    override fun invoke() {
        viewModel.refreshCart2()
    }
}
