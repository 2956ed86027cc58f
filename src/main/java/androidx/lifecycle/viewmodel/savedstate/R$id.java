/*
 * Holds two view-tree owner view IDs as integer constants.
 */
package androidx.lifecycle.viewmodel.savedstate;

public final class R$id {
    public static final int view_tree_saved_state_registry_owner = 2131367537;
    public static final int view_tree_view_model_store_owner = 2131367538;
}
