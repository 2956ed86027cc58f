package app.menucart.rv.renderers

import app.menucart.callbacks.MenuItemStepperListener

/**
 * The quantity stepper row of a customisation group's option (StepperCustomisationData), as
 * [MenuItemStepperRenderer] draws it, with the sheet's group stepper [listener].
 */
class CustomisationStepperRenderer(listener: MenuItemStepperListener?) : MenuItemStepperRenderer(listener)
