/*
 * Click listener whose only effect is to throw NullPointerException when its view model is null;
 * the clicked view is ignored.
 */
package app.snippet.user.click.nullcheck;

import android.view.View;

import userlogin.events.ClickListener;

import java.util.Objects;

public final class NullCheckClickListener implements ClickListener {

    public final UserSnippetViewModel viewModel;

    public NullCheckClickListener(UserSnippetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(viewModel);
    }
}
