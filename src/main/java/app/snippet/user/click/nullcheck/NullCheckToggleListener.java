/*
 * Toggle listener that ignores the new state and only throws NullPointerException when its view
 * model reference is null.
 */
package app.snippet.user.click.nullcheck;

import app.toggle.ToggleStateListener;

import java.util.Objects;

public final class NullCheckToggleListener implements ToggleStateListener {

    public final UserSnippetViewModel viewModel;

    public NullCheckToggleListener(UserSnippetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onToggle(boolean isSelected) {
        Objects.requireNonNull(viewModel);
    }
}
