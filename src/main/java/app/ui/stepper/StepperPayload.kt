package app.ui.stepper

/** A partial rebind of a stepper row: only its count changed, to [count]. */
class StepperPayload(val count: Int)
