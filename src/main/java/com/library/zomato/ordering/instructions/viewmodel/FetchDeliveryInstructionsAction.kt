/*
 * Wraps a view model as a no-argument callback that asks its service to fetch delivery
 * instructions with the view model's current data and flags.
 */
package com.library.zomato.ordering.instructions.viewmodel

import app.instructions.viewmodel.InstructionVMImpl

class FetchDeliveryInstructionsAction(private val vm: InstructionVMImpl) : Function0<Unit> {
    override fun invoke() {
        vm.service.fetchDeliveryInstructions(
            vm.instructionsData,
            vm.updateOnNetwork,
            vm.shouldCleanOnUpdate,
            vm.showProgressBar
        )
    }
}
