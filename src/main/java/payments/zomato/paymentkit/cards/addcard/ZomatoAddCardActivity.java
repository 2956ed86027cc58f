/*
 * Collects a new payment card's holder name, number, expiry and a label (personal, business or a
 * typed nickname) and hands them to an AddCardPresenter to save. onCreate binds the views, builds
 * the presenter from the intent extras, starts its data fetch and wires the listeners. The
 * card-number watcher matches the input against the presenter's card types, regroups the digits,
 * validates them and toggles the promo warning, while the name and expiry listeners feed the flags
 * that updateSubmitButton combines. The presenter calls back through the AddCardView methods for
 * loading, errors, card icons and results, and a tokenised card opens a follow-up screen whose OK
 * result is passed back to the caller.
 */
package payments.zomato.paymentkit.cards.addcard;

import ab.a.j.base.BaseActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import shared.lib.analytics.tracking.ListUtils;
import app.cards.addcard.AddCardPresenter;
import app.cards.addcard.AddCardView;
import sdk.core.kit.cards.addcard.ExpiryDateTextWatcher;
import sdk.core.kit.cards.config.CardTypeConfig;
import payments.cards.validation.CardValidationModel;

import sdk.core.ui.common.dialog.CustomDialog;
import sdk.core.ui.common.utils.ViewUtils2;
import sdk.core.commons.collections.CollectionUtils;
import sdk.core.commons.image.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;

import payments.zomato.baseui.atoms.buttons.PaymentsButton;
import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.baseui.molecules.inputfields.PaymentsCheckBox;
import payments.zomato.baseui.molecules.inputfields.PaymentsTextInputField;
import payments.zomato.molecules.PaymentsNoContentView;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.cards.response.AddCardButtonData;
import payments.zomato.paymentkit.cards.response.PromoElibleBinData;
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity;
import payments.zomato.ui.android.separatorNew.RenamedNitroZSeparator;

public class ZomatoAddCardActivity extends BaseActivity implements AddCardView,
        ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Request code used by showTokenisedCard to start the follow-up screen; onActivityResult acts
     * only on results carrying this code together with RESULT_OK.
     */
    public static final Integer ADD_CARD_REQUEST_CODE = 10;

    public LinearLayout scrollLayout;
    public LinearLayout bottomView;
    public PaymentsTextInputField nameOnCardField;
    public PaymentsTextInputField cardNumberField;
    public PaymentsTextInputField expiryDateField;
    public PaymentsTextInputField nicknameField;
    public PaymentsButton personalButton;
    public PaymentsButton businessButton;
    public PaymentsButton otherButton;
    public PaymentsCheckBox saveCardCheckBox;
    public PaymentsButton payButton;
    public RenamedNitroZSeparator separator;
    public PaymentsNoContentView noContentView;
    public PaymentsTextView pageDescriptionText;
    public PaymentsTextView securityNoteText;
    public PaymentsTextView bottomTitleText;
    public PaymentsTextView promoWarningText;

    public AddCardPresenter presenter;

    /**
     * Set only by the ExpiryDateTextWatcher callback; updateSubmitButton needs it only when the
     * matched card type has expiryMandatory equal to 1.
     */
    public boolean expiryValid = false;
    /**
     * Set by the card-number watcher, by hideProgress (true) and by showNoPaymentMethods (false);
     * the pay button stays disabled while this is false.
     */
    public boolean cardNumberValid = false;
    /**
     * -1 means the bottom view's space has not been measured yet, so onGlobalLayout measures it at
     * most once; after that a positive value is reapplied as the scroll padding whenever the
     * keyboard closes.
     */
    public int bottomPadding = -1;

    /**
     * At most one of these three flags is true, because each toggle handler clears the other two.
     * All three can be false if the selected button is tapped again, which disables the pay
     * button.
     */
    public boolean personalSelected = false;
    public boolean businessSelected = false;
    public boolean otherSelected = false;
    /**
     * Passed to getPageType for every tracking event; "1" reports the page as "manage" and any
     * other value, including null, as "select".
     */
    public String paymentSettingsPage = "";

    /**
     * Kept so onActivityResult can put the card into the result it returns once the follow-up
     * screen succeeds.
     */
    public ZCard selectedCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Prevents screenshot/screen recording when this activity is rendered
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.renamedactivity_zomato_add_card_renamed);
        setPageTitle(getString(R.string.renamedpayments_add_a_card));

        scrollLayout = findViewById(R.id.renamedll_scroll);
        nameOnCardField = findViewById(R.id.renamededit_text_name_on_card);
        cardNumberField = findViewById(R.id.renamededit_text_card_number);
        expiryDateField = findViewById(R.id.renamededit_text_expiry_date);
        nicknameField = findViewById(R.id.renamededit_text_other_nickname);
        personalButton = findViewById(R.id.renamedtoggle_button_personal);
        businessButton = findViewById(R.id.renamedtoggle_button_business);
        otherButton = findViewById(R.id.renamedtoggle_button_other);
        saveCardCheckBox = findViewById(R.id.renamedcheck_label_save_card);
        payButton = findViewById(R.id.renamedbutton_pay);
        separator = findViewById(R.id.renamedseparator);
        noContentView = findViewById(R.id.renamedoverlay_viewholder_renamed);
        pageDescriptionText = findViewById(R.id.page_description);
        securityNoteText = findViewById(R.id.add_card_security_text);
        promoWarningText = findViewById(R.id.promo_warning_txt);
        bottomTitleText = findViewById(R.id.bottom_title);
        bottomView = findViewById(R.id.ll_bottom_view);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // app_id is added to the extras before they reach the presenter's constructor, so the
            // presenter receives it with the caller's values.
            extras.putString("app_id", getPackageName());
            paymentSettingsPage = extras.getString("payment_settings_page");

            presenter = new AddCardPresenter(this, extras);
            WeakReference<AddCardView> viewReference = presenter.viewReference;
            // The loading overlay is shown before the fetch starts; showError hides it again
            // through setLoading(false).
            if (viewReference != null && viewReference.get() != null) {
                presenter.viewReference.get().setLoading(true);
                presenter.fetchAddCardData(presenter.cardConfig.getType(), 2);
            }
        } else {
            finish();
        }

        cardNumberField.getEditText().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        cardNumberValid = false;

        // Caps the expiry text at five characters, whatever the expiry watcher inserts while the
        // user types.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(5);
        expiryDateField.getEditText().setFilters(FilterArray);


        personalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an already selected button turns it off, leaving no label chosen; the
                // other two flags are cleared either way.
                personalSelected = ! personalSelected;
                businessSelected = false;
                otherSelected = false;

                updateToggleButtons(ZomatoAddCardActivity.this);
                // The custom nickname field is shown only for the "other" label, so choosing
                // personal or business always hides it.
                setOtherFieldVisible(ZomatoAddCardActivity.this, false);
                updateSubmitButton();

                ListUtils.trackEvent("SDKAddCardPersonalTapped", null, null, null, getPageType(paymentSettingsPage));

            }
        });

        businessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                businessSelected = ! businessSelected;
                personalSelected = false;
                otherSelected = false;

                updateToggleButtons(ZomatoAddCardActivity.this);
                setOtherFieldVisible(ZomatoAddCardActivity.this, false);
                updateSubmitButton();

                ListUtils.trackEvent("SDKAddCardBusinessTapped", null, null, null, getPageType(paymentSettingsPage));
            }
        });

        otherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otherSelected = ! otherSelected;
                personalSelected = false;
                businessSelected = false;

                updateToggleButtons(ZomatoAddCardActivity.this);
                setOtherFieldVisible(ZomatoAddCardActivity.this, otherSelected);
                updateSubmitButton();

                ListUtils.trackEvent("SDKAddCardOtherTapped", null, null, null, getPageType(paymentSettingsPage));
            }
        });

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter's view reference points back to this activity. A payment method's
                // confirmation message is passed on; with no payment method the empty string makes
                // confirmAddCard submit at once.
                AddCardView view = presenter.viewReference.get();
                if (view != null) {
                    CardValidationModel paymentMethod = presenter.paymentMethod;
                    view.confirmAddCard(paymentMethod != null ? paymentMethod.getConfirmationMessage() : "");
                }
                ListUtils.trackEvent("SDKAddCardSubmitTapped", null, null, null, getPageType(paymentSettingsPage));
            }
        });

        nameOnCardField.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the pay button after each edit, because a non-empty name is one of its
                // conditions.
                updateSubmitButton();
            }
        });

        expiryDateField.getEditText().addTextChangedListener(new ExpiryDateTextWatcher(expiryDateField.getEditText(), new ExpiryDateTextWatcher.Callback() {
            @Override
            public void onExpiryValidated(boolean valid) {
                // The watcher reports validity on each change, so the pay button tracks the expiry
                // as it is typed.
                expiryValid = valid;
                updateSubmitButton();
            }
        }));

        expiryDateField.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String expiryDate = expiryDateField.getEditText().getText().toString();
                // The error appears only when focus leaves a non-empty expiry that the watcher
                // marked invalid; the tracking event fires only in that same case.
                if (!hasFocus && expiryDate.length() > 0 && !expiryValid) {
                    expiryDateField.setError(getApplication()
                        .getResources().getString(R.string.renamedpayments_invalid_expiry_date));
                    ListUtils.trackEvent("SDKAddCardExpiryEntered", null, null, null, getPageType(paymentSettingsPage));
                }
            }
        });

        cardNumberField.getEditText().addTextChangedListener(new TextWatcher() {
            public String previousText;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // previousText and currentText hold the text before and after each edit so
                // afterTextChanged can detect a single deleted separator space.
                previousText = s.toString();
            }
            public String currentText;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any earlier error is cleared on every edit; later steps may set the number valid
                // or leave it invalid.
                cardNumberField.setError("");

                if (s.length() == 0) {
                    // An emptied field drops the card icon and counts as invalid, and skips the
                    // matching and formatting below.
                    cardNumberField.getEditText().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    cardNumberValid = false;
                    updateSubmitButton();
                } else {
                    // match the entered number against the known card types
                    String enteredText = s.toString();
                    if (!CollectionUtils.isEmpty(presenter.cardTypes)) {
                        AddCardView view = presenter.viewReference.get();
                        if (view != null) {
                            String cleanNumber = presenter.cleanCardNumber(enteredText);
                            // The first card type whose BIN pattern is found in the cleaned number
                            // wins. Each non-matching type resets matchedCardType to null, so
                            // after the loop it is null unless a break happened.
                            for (CardTypeConfig cardType : presenter.cardTypes) {
                                if (Pattern.compile(cardType.getBinRegex()).matcher(cleanNumber).find()) {
                                    presenter.matchedCardType = cardType;
                                    break;
                                }
                                presenter.matchedCardType = null;
                            }
                            CardTypeConfig matchedCardType = presenter.matchedCardType;
                            if (matchedCardType != null) {
                                // A match shows the type's icon at the field's end and shows the
                                // expiry field only when that type's expiryMandatory is 1.
                                view.showMessage(matchedCardType.getImageUrl());
                                view.setSaveEnabled(presenter.matchedCardType.getExpiryMandatory() == 1);
                            } else {
                                // With no matching type, the invalid-BIN event fires only once at
                                // least 16 characters are entered, sending the first six and the
                                // length; the expiry field is shown.
                                if (cleanNumber.length() >= 16) {
                                    ListUtils.trackEvent("SDKPaymentMethodInvalidBinEntered", cleanNumber.substring(0, 6),
                                            String.valueOf(cleanNumber.length()), null, getPageType(presenter.paymentSettingsPage));
                                }
                                view.setSaveEnabled(true);
                            }
                        }
                    }

                    // The watcher removes itself so the setText calls below do not re-enter it; it
                    // is added back at the end of this branch.
                    cardNumberField.getEditText().removeTextChangedListener(this);

                    // Deleting a trailing separator space alone would be undone by the reformat,
                    // so the character before it is removed too. Example: previous "4111 1111 "
                    // (10 chars), current "4111 1111" (9 chars) gives "4111 111".
                    if (previousText.length() != 0 && currentText.length() != 0 &&
                            previousText.charAt(previousText.length() - 1) == ' ' && currentText.length() + 1 == previousText.length()) {
                        cardNumberField.getEditText().setText(currentText.substring(0, currentText.length() - 1));
                    }

                    String formattedCardNumber = presenter.cleanCardNumber(cardNumberField.getEditText().getText().toString());
                    CardTypeConfig currentType = presenter.matchedCardType;
                    if (currentType != null) {
                        // join the groups of the card type's format pattern with spaces
                        Matcher matcher = Pattern.compile(currentType.getFormatRegex()).matcher(formattedCardNumber);
                        StringBuilder builder = new StringBuilder();
                        while (matcher.find()) {
                            int groupCount = matcher.groupCount();
                            for (int group = 1; group <= groupCount; group++) {
                                String part = matcher.group(group);
                                if (part != null) {
                                    builder.append(part);
                                    builder.append(" ");
                                }
                            }
                        }
                        formattedCardNumber = builder.toString().trim();
                    }
                    cardNumberField.getEditText().setText(formattedCardNumber);
                    // The text is re-read after setText and the cursor moved to its end, so an
                    // edit in the middle of the number still leaves the cursor at the end.
                    formattedCardNumber = cardNumberField.getEditText().getText().toString();
                    cardNumberField.getEditText().setSelection(formattedCardNumber.length());

                    // A valid number moves focus straight to the expiry field; an invalid one only
                    // disables the pay button and shows no error here.
                    if (presenter.isValidCardNumber(formattedCardNumber, "SDKSourceTextEntered")) {
                        cardNumberValid = true;
                        cardNumberField.setError("");
                        updateSubmitButton();
                        expiryDateField.getEditText().requestFocus();
                    } else {
                        cardNumberValid = false;
                        updateSubmitButton();
                    }

                    CardValidationModel paymentMethod = presenter.paymentMethod;
                    boolean showPromoWarning;
                    // The promo warning needs a payment method with a non-empty bin list and at
                    // least six digits. It is shown when the first six digits are not in the list.
                    // Example: bins {411111} and input starting "5105 10" parse to 510510, which
                    // is not in the list, so the warning shows. Text that fails to parse hides it.
                    if (paymentMethod != null) {
                        PromoElibleBinData binData = paymentMethod.getPromoEligibleBinData();
                        String digits = presenter.cleanCardNumber(formattedCardNumber).replace(" ", "");
                        if (binData != null && binData.getBins() != null && binData.getBins().length != 0
                                && !TextUtils.isEmpty(digits) && digits.length() >= 6) {
                            Integer[] bins = binData.getBins();
                            try {
                                // warn when the card's first six digits are not among the promo bins
                                showPromoWarning = !ArraysKt.contains(bins, Integer.valueOf(presenter.cleanCardNumber(digits).substring(0, 6)));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                showPromoWarning = false;
                            }
                        } else {
                            showPromoWarning = false;
                        }
                    } else {
                        showPromoWarning = false;
                    }

                    ZomatoAddCardActivity activity = ZomatoAddCardActivity.this;
                    // The warning message itself is set by bindPaymentMethod; this line only
                    // toggles its visibility.
                    activity.promoWarningText.setVisibility(showPromoWarning ? View.VISIBLE : View.GONE);
                    cardNumberField.getEditText().addTextChangedListener(this);
                }
            }
        });

        cardNumberField.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String cardNumber = cardNumberField.getEditText().getText().toString();
                // On leaving a non-empty number field with a matched type, the number is checked
                // again. Valid clears the error and marks it valid; invalid shows the
                // invalid-number error. Without a matched type only the tracking event fires.
                if (!hasFocus && cardNumber.length() != 0) {
                    AddCardView view = presenter.viewReference.get();
                    if (view != null && presenter.matchedCardType != null) {
                        if (presenter.isValidCardNumber(cardNumber, "SDKSourceFocusChange")) {
                            view.hideProgress();
                        } else {
                            view.showNoPaymentMethods();
                        }
                    }
                    ListUtils.trackEvent("SDKAddCardNumberEntered", null, null, null, getPageType(paymentSettingsPage));
                }
            }
        });

        nameOnCardField.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String name = nameOnCardField.getEditText().getText().toString();
                // Tracking only: fires when focus leaves a non-empty name field.
                if (!hasFocus && !TextUtils.isEmpty(name)) {
                    ListUtils.trackEvent("SDKAddCardNameEntered", null, null, null, getPageType(paymentSettingsPage));
                }
            }
        });

        nicknameField.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String name = nicknameField.getEditText().getText().toString();
                // Tracking only: fires when focus leaves a non-empty custom nickname field.
                if (!hasFocus && !TextUtils.isEmpty(name)) {
                    ListUtils.trackEvent("SDKAddCardNickNameEntered", null, null, null, getPageType(paymentSettingsPage));
                }
            }
        });

        saveCardCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Tracking only. Checking the box through setSaveCardVisibility also fires the
                // checked event.
                if (isChecked) {
                    ListUtils.trackEvent("SDKAddCardSaveCardCheckboxChecked", null, null, null, getPageType(paymentSettingsPage));
                } else {
                    ListUtils.trackEvent("SDKAddCardSaveCardCheckboxUnChecked", null, null, null, getPageType(paymentSettingsPage));
                }
            }
        });

        ListUtils.trackEvent("SDKAddCardScreenOpened", null, null, null, getPageType(paymentSettingsPage));
        // personalSelected starts false, so this simulated tap makes personal the default label,
        // hides the nickname field and also sends the personal-tapped event.
        personalButton.performClick();
    }

    @Override
    public void onDestroy() {
        ViewUtils2.release(this);
        super.onDestroy();
    }

    @Override
    public void bindPaymentMethod(CardValidationModel paymentMethod) {
        // A null payment method closes the screen with a generic error toast. Otherwise the
        // warning text is replaced only when the promo bin data carries a non-empty message.
        if (paymentMethod != null) {
            PromoElibleBinData binData = paymentMethod.getPromoEligibleBinData();
            if(binData != null && !TextUtils.isEmpty(binData.getWarnMsg())) {
                promoWarningText.setText(binData.getWarnMsg());
            }
        } else {
            finish();
            Toast.makeText(ZomatoAddCardActivity.this, getString(R.string.renamederror_message), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void setSubtitle(String msg) {
        pageDescriptionText.setText(msg);
    }

    @Override
    public void setLoading(boolean show) {
        // The overlay view serves as the loading state, covering the form while shown.
        if (show) {
            noContentView.setVisibility(View.VISIBLE);
        } else {
            noContentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void confirmAddCard(String message) {

        // A non-empty message builds a non-cancelable confirmation dialog: OK submits the card,
        // and No only dismisses. An empty message submits the card with no dialog.
        if (!TextUtils.isEmpty(message)) {
            CustomDialog.AlertDialogBuilder builder = new CustomDialog.AlertDialogBuilder(ZomatoAddCardActivity.this);
            builder.message = message;
            builder.positiveButtonText = getApplication().getResources().getString(R.string.renamedok);
            builder.negativeButtonText = getApplication().getResources().getString(R.string.renamedno);
            builder.listener = new CustomDialog.CustomDialogListener() {
                @Override
                public void onPositiveClick(CustomDialog customDialog) {
                    submitCard();
                    customDialog.dismiss();
                }

                @Override
                public void onNegativeClick(CustomDialog customDialog) {
                    customDialog.dismiss();
                }
            };

            CustomDialog dialog = builder.build();
            dialog.setCancelable(false);
        } else {
            submitCard();
        }
    }

    @Override
    public void setSaveEnabled(boolean enable) {
        // Controls only the expiry field's visibility. The card-number watcher passes true when
        // the matched type needs an expiry or when no type matches.
        expiryDateField.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideProgress() {
        // Called when a re-check passes: the number counts as valid, its error clears and the pay
        // button is re-evaluated.
        cardNumberValid = true;
        cardNumberField.setError("");
        updateSubmitButton();
    }

    @Override
    public void showMessage(String imageUrl) {
        // The image at the URL becomes the end-side drawable of the card-number field. The start
        // and failure callbacks do nothing, so a failed load leaves the previous drawable in
        // place.
        ImageLoader.load(ZomatoAddCardActivity.this, imageUrl, new ImageLoader.Callback() {
            @Override
            public void onImageLoaded(View targetView, Bitmap loadedBitmap) {
                BitmapDrawable rightDrawable = new BitmapDrawable(getResources(), loadedBitmap);
                cardNumberField.getEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            }

            @Override
            public void onLoadingStarted(View targetView) {
            }

            @Override
            public void onLoadingFailed(View targetView) {
            }
        });
    }

    @Override
    public void showNoPaymentMethods() {
        // Marks the number invalid and shows the invalid-number error, which disables the pay
        // button.
        cardNumberValid = false;
        cardNumberField.setError(getApplication()
                .getResources().getString(R.string.renamedpayments_invalid_card_number));
        updateSubmitButton();
    }

    @Override
    public void showError(String errorMessage) {
        // Always hides the loading overlay; the toast appears only for a non-empty message.
        setLoading(false);
        if(!TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(ZomatoAddCardActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean isCardSaveChecked() {
        // A checkbox that is not visible reports false whatever its checked state.
        if(saveCardCheckBox.getVisibility() == View.VISIBLE) {
            return saveCardCheckBox.isChecked();
        } else {
            return false;
        }
    }

    @Override
    public void setSaveCardVisibility(int visibility) {
        saveCardCheckBox.setVisibility(visibility);
        // Making the checkbox visible also checks it by default; other visibility values leave its
        // checked state unchanged.
        if (visibility == View.VISIBLE) {
            saveCardCheckBox.setChecked(true);
        }
    }

    @Override
    public void setTitle(String secureString) {
        // A null or empty string hides the security note; any other value shows it with that text.
        if (secureString==null || secureString.isEmpty()) {
            securityNoteText.setVisibility(View.GONE);
        } else {
            securityNoteText.setVisibility(View.VISIBLE);
            securityNoteText.setText(secureString);
        }
    }

    public final void updateSubmitButton() {
        // The pay button needs all four of these: a non-empty name, a valid number, a valid expiry
        // when the matched type has expiryMandatory 1, and a chosen label. Example: name filled,
        // valid number, mandatory expiry not yet valid, personal chosen gives disabled.
        String enteredName = nameOnCardField.getEditText().getText().toString();
        boolean enable = enteredName != null && enteredName.length() != 0;
        enable = enable && cardNumberValid; // must
        enable = enable && (expiryValid || presenter.matchedCardType == null
                || presenter.matchedCardType.getExpiryMandatory() != 1); // expiry needed only when the card type asks for it
        enable = enable && (personalSelected || businessSelected || otherSelected); // at least one true
        payButton.setEnabled(enable);
    }

    @Override
    public void showButtonData(AddCardButtonData buttonData) {
        // Null fields keep the layout's defaults. The bottom title is only ever shown here, never
        // hidden again.
        if(buttonData.getButtonTitle() != null){
            payButton.setText(buttonData.getButtonTitle());
        }
        if(buttonData.getBottomTitle()!= null){
            bottomTitleText.setVisibility(View.VISIBLE);
            bottomTitleText.setText(buttonData.getBottomTitle());
        }
    }

    public static void updateToggleButtons(ZomatoAddCardActivity activity) {
        // Button type 0 marks the selected label and 1 the unselected ones; the three buttons are
        // set independently from their flags.
        if (activity.personalSelected) {
            activity.personalButton.setButtonType(0);
        } else {
            activity.personalButton.setButtonType(1);
        }

        if (activity.businessSelected) {
            activity.businessButton.setButtonType(0);
        } else {
            activity.businessButton.setButtonType(1);
        }

        if (activity.otherSelected) {
            activity.otherButton.setButtonType(0);
        } else {
            activity.otherButton.setButtonType(1);
        }
    }

    public static void setOtherFieldVisible(ZomatoAddCardActivity activity, boolean visible) {
        // The nickname field and the separator swap places; showing the field also gives it focus
        // so the user can type right away.
        if (visible) {
            activity.separator.setVisibility(View.GONE);
            activity.nicknameField.setVisibility(View.VISIBLE);
            activity.nicknameField.getEditText().requestFocus();
        } else {
            activity.nicknameField.setVisibility(View.GONE);
            activity.separator.setVisibility(View.VISIBLE);
        }
    }

    public final void submitCard() {
        // The card number is sent as displayed, with the separator spaces the watcher inserted.
        String name = nameOnCardField.getEditText().getText().toString();
        String cardNumber = cardNumberField.getEditText().getText().toString();
        String expiry = expiryDateField.getEditText().getText().toString();
        String nickname = null;
        // Personal and business send fixed resource strings; "other" sends the typed nickname, or
        // a default string when it is empty. With no label chosen the nickname stays null.
        if (personalSelected) {
            nickname =getApplication().getResources()
                    .getString(R.string.renamedpayments_nickname_personal);
        } else if (businessSelected) {
            nickname = getApplication().getResources()
                    .getString(R.string.renamedpayments_nickname_business);
        } else if (otherSelected) {
            nickname = nicknameField.getEditText().getText().toString();
            if (TextUtils.isEmpty(nickname)) {
                nickname = getApplication().getResources()
                        .getString(R.string.renamedpayments_nickname_other);
            }
        }
        // retainCard is read straight from the checkbox here, not through isCardSaveChecked. When
        // the payment method's showRetainCard is anything but 1, the method's default retain value
        // replaces the checkbox choice.
        boolean isSaveChecked = saveCardCheckBox.isChecked();
        int retainCard = isSaveChecked ? 1 : 0;
        CardValidationModel paymentMethod = presenter.paymentMethod;
        if(paymentMethod != null && paymentMethod.getShowRetainCard() != (1L)){
            retainCard = paymentMethod.getDefaultRetainCardValue();
        }
        getApplication().getResources();
        presenter.saveLocalCard(name, cardNumber, expiry, nickname, retainCard);
    }

    @Override
    public void onGlobalLayout() {

        //scroll layout bottom padding
        if (bottomPadding == -1 && bottomView.getVisibility() == View.VISIBLE) {
            int top = bottomView.getTop();
            int bottom = bottomView.getBottom();
            int height = scrollLayout.getHeight();

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomView.getLayoutParams();
            int margin = params.bottomMargin;

            bottom += margin;
            int bottomSpace = bottom - top;

            int padding = height > top ? bottomSpace : 0;
            if (padding != 0) {
                bottomPadding = padding;
                scrollLayout.setPadding(scrollLayout.getPaddingStart(), 0, scrollLayout.getPaddingEnd(), bottomPadding);
            }
        }

        //keyboard showing logic
        final View rootView = scrollLayout.getRootView();
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // The gap between the root view's bottom and the visible window frame is treated as the
        // keyboard when it exceeds 128 dp. Example: at density 3.0 the threshold is 384 px.
        int heightDiff = rootView.getBottom() - r.bottom;
        if (heightDiff > 128 * dm.density) {
            // While the keyboard is up, the bottom view is hidden and the reserved padding removed
            // so the form can use the space.
            bottomView.setVisibility(View.GONE);
            if (bottomPadding > 0) {
                scrollLayout.setPadding(scrollLayout.getPaddingStart(), 0, scrollLayout.getPaddingEnd(), 0);
            }
        } else {
            if (bottomView.getVisibility() == View.GONE) {
                // The bottom view comes back after a 50 ms delay. The check for GONE keeps
                // repeated layout passes from posting more than while it is already visible.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bottomView.setVisibility(View.VISIBLE);
                        if (bottomPadding > 0) {
                            scrollLayout.setPadding(scrollLayout.getPaddingStart(), 0, scrollLayout.getPaddingEnd(), bottomPadding);
                        }
                    }
                }, 50);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so keyboard tracking runs only while the
        // activity is visible.
        scrollLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        scrollLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void returnResult(Bundle result) {

        Intent returnIntent = new Intent();
        // section_title from the launching intent is copied into the result only when that intent
        // has extras; otherwise an empty result intent is returned. The activity finishes in both
        // cases.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            result.putString("section_title", extras.getString("section_title", null));
            returnIntent.putExtras(result);
        }
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void showTokenisedCard(ZCard card) {
        // A null card is ignored; otherwise the card is kept in selectedCard before the follow-up
        // screen starts, so its result can refer to it.
        if(card != null){
            Intent intent = PaymentsFragmentContainerActivity.newIntent(
                    this,
                    card,
                    "add_card",
                    "add_card");
            selectedCard = card;
            startActivityForResult(intent, ADD_CARD_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request is forwarded. The launching extras are returned with
        // the tokenisation flag, the kept card and, when the follow-up screen returned data, its
        // payment response.
        if(requestCode == ADD_CARD_REQUEST_CODE && resultCode == Activity.RESULT_OK){
            Intent intent = new Intent();
            Bundle exractions = getIntent().getExtras();
            exractions.putSerializable("is_tokenisation_flow", true);
            exractions.putSerializable("tokenisation_card_object", selectedCard);
            if(data != null ) {
                exractions.putSerializable("make_payment_response", data.getSerializableExtra("make_payment_response"));
            }
            intent.putExtras(exractions);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static String getPageType(String paymentSettingsPage) {
        // Maps the settings-page flag to the page type used in every tracking event: only "1"
        // gives "manage".
        return paymentSettingsPage != null && paymentSettingsPage.equals (
                "1")
                ? "manage" : "select";
    }
}
