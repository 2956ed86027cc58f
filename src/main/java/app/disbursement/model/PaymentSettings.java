/*
 * Gson-mapped settings block that sits under "payment_methods" in PaymentMethodsData. It carries
 * bank account details, banks, transfer options, UPI options, payment categories, card vault
 * settings, contact data and a page header. Gson fills each field from the JSON key in its
 * SerializedName. The getters hand back the parsed references unchanged, so an absent key reads as
 * null, or as 0 for countryId.
 */
package app.disbursement.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.banks.BankTransferOptionContainer;
import payments.zomato.paymentkit.banks.ZBank;
import com.zomato.library.payments.paymentmethods.model.data.BankAccountDetailContainer;
import com.zomato.library.payments.paymentmethods.model.data.PaymentCategory;

import java.util.List;

@SuppressWarnings({"UnusedDeclaration", "WeakerAccess"})
public class PaymentSettings {

    // The explicit null initializers equal the default value; Gson replaces them only when the key
    // is present.
    @SerializedName("bank_account_details")
    @Expose
    private BankAccountDetailContainer bankAccountDetails = null;
    @SerializedName("banks")
    @Expose
    private List<ZBank> banks;
    @SerializedName("bank_transfer_options")
    @Expose
    private List<BankTransferOptionContainer> bankTransferOptions = null;
    // Parsed as untyped objects, and no getter is shown for them.
    @SerializedName("valid_card_types_data")
    @Expose
    private List<Object> validCardTypesData;
    // Flags such as show_retain_card and email_required arrive as numbers rather than booleans,
    // and stay null when absent.
    @SerializedName("show_retain_card")
    @Expose
    private Long showRetainCard;
    @SerializedName("email_required")
    @Expose
    private Long emailRequired;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("card_info_payments_page")
    @Expose
    private String cardInfoPaymentsPage;
    @SerializedName("card_info_payments_settings")
    @Expose
    private String cardInfoPaymentsSettings;
    @SerializedName("send_verification_value")
    @Expose
    private Long sendVerificationValue;
    @SerializedName("card_reverse_transaction_message")
    @Expose
    private String cardReverseTransactionMessage;
    @SerializedName("payment_categories")
    @Expose
    private List<PaymentCategory> paymentCategories;
    @SerializedName("upi_options")
    @Expose
    private List<UpiOptionResponse> upiOptions;
    @SerializedName("card_vault_settings")
    @Expose
    private CardVault cardVaultSettings;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    // A primitive int, so a missing country_id reads as 0 rather than null.
    @SerializedName("country_id")
    @Expose
    private int countryId;

    // The type is written with its full package name because it is not imported.
    @SerializedName("page_header")
    @Expose
    private com.zomato.library.payments.wallets.model.PageHeaderData pageHeader;
    @SerializedName("country_isd_code")
    @Expose
    private String countryIsdCode;

    public BankAccountDetailContainer getBankAccountDetails() {
        return bankAccountDetails;
    }

    public List<BankTransferOptionContainer> getBankTransferOptions() {
        return bankTransferOptions;
    }

    public List<ZBank> getBanks() {
        return banks;
    }

    public CardVault getCardVaultSettings() {
        return cardVaultSettings;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryIsdCode() {
        return countryIsdCode;
    }

    public String getEmail() {
        return email;
    }

    public List<PaymentCategory> getPaymentCategories() {
        return paymentCategories;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    // Returns the parsed list as it is; callers see null, not an empty list, when "upi_options" is
    // missing.
    public List<UpiOptionResponse> getUpiOptions() {
        return upiOptions;
    }

    /** The page's title block ("page_header"); null when the answer has none. */
    public com.zomato.library.payments.wallets.model.PageHeaderData getPageHeader() {
        return pageHeader;
    }
}
