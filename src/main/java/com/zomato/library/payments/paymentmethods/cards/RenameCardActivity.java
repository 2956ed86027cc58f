/*
 * Screen that lets the user rename a saved card. onCreate inflates the layout, looks up the
 * header, the nickname field and the submit button, and builds an EditCardPresenter from the
 * launching intent's extras. On submit, the click handler rejects an empty nickname with a toast,
 * closes at once if the name is unchanged, and otherwise passes the new name to
 * presenter.renameCard. The activity implements EditCardView, so progress, errors, closing and
 * card details are all shown through these view methods.
 */
package com.zomato.library.payments.paymentmethods.cards;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zomato.library.payments.R;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import payments.cardedit.EditCardPresenter;
import payments.cardedit.EditCardView;
import app.common.ui.lib.activity.BaseActivity;
import app.ui.header.view.HeaderViews;
import app.resources3.ResourceUtils;

/**
 * Allows user to rename any saved card
 */
public class RenameCardActivity extends BaseActivity implements EditCardView{

    /**
     * Built only when the launching intent has extras; otherwise it stays null.
     */
    public EditCardPresenter presenter;

    public HeaderViews header;
    public ZEditTextFinal nicknameField;
    public ZUKButton submitButton;

    @Override
    public void setProgressVisible(boolean visible) {
        // Progress is shown as a loading state on the submit button rather than as a separate
        // spinner.
        submitButton.setLoading(visible);
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void close() {
        // Reports RESULT_OK with an empty intent, so the calling screen learns only that the
        // screen finished successfully and receives no data.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_rename_card);

        // Empty toolbar title with a back action that routes to onBackPressed, which behaves like
        // the system back key.
        setUpToolbar("", true, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        header = new HeaderViews(findViewById(R.id.header));
        nicknameField = (ZEditTextFinal)findViewById(R.id.edit_text_nickname);
        submitButton = (ZUKButton)findViewById(R.id.button_submit);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            presenter = new EditCardPresenter(this, intent.getExtras());
        }
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickname = nicknameField.getText();
                // The view comes back through the presenter's viewRef; if that yields null, the
                // click does nothing.
                EditCardView view = presenter.viewRef.get();
                if (view != null) {
                    if (TextUtils.isEmpty(nickname)) {
                        view.showError(ResourceUtils.getString(R.string.card_name_empty_error));
                    } else {
                        // Loading is switched on before the unchanged-name check, so that branch
                        // has to switch it off again before closing.
                        view.setProgressVisible(true);
                        // Unchanged name: nothing to rename, just close
                        if (nickname.equals(presenter.card.getCardName())) {
                            view.setProgressVisible(false);
                            view.close();
                        } else {
                            // A changed, non-empty nickname is handed to the presenter, and the
                            // button keeps its loading state.
                            presenter.renameCard(nickname);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showCardDetails(String title, String nickname) {
        header.bindText(title, null);
        nicknameField.setText(nickname);
        // Places the cursor after the last character so the user can continue typing from the end
        // of the existing nickname.
        nicknameField.setSelection(nickname.length());
    }
}
