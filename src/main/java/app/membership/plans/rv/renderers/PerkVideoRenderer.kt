package app.membership.plans.rv.renderers


/** Shows a perk video row; its taps go to [Interaction]. */
class PerkVideoRenderer {
    interface Interaction {

    }
}
