package app.membership.plans.rv.viewholders

import app.membership.plans.rv.EnterCodeSnippetData

/** The code entry row; a submitted code goes to [Interaction]. */
class EnterCodeViewHolder {
    interface Interaction {
        fun onEnterCodeSubmitted(text: String, enterCodeSnippetData: EnterCodeSnippetData)
    }
}
