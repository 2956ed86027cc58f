package feature.shared.ui.android.fragments

/** A page shown inside a tab's pager, as handed out by a [ChildFragmentProvider]. */
interface ChildFragment
