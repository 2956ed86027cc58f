package app.order.base;

import com.library.zomato.ordering.data.LinkPaymentMethod;
import com.library.zomato.ordering.data.PaymentsData;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.promos.ZVoucher;
import com.zomato.library.payments.wallets.EvlaVik;

import payments.zomato.paymentkit.banks.ZBank;
import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi;
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect;
import shared.order.lib.app.nitro.state.CartState;

/**
 * The order's promo and payment state, kept by the menu the cart belongs to: the voucher, zomato
 * credits, the payment method picked (one of card, bank, wallet, UPI, bank transfer, UPI collect,
 * cash or another method) and the special instructions.
 */
public class MenuState extends CartState {
    public String voucherCode = "";
    public boolean voucherApplied;
    public boolean voucherRemoved;
    public ZVoucher voucher;
    /** Whether a voucher is sent even with a cash payment. */
    public boolean allowVoucher;

    public boolean creditsEnabled;
    public boolean applyCredits;
    public boolean creditsRemoved;

    public ZCard card;
    public ZBank bank;
    public EvlaVik wallet;
    public ZUpi upi;
    public ZBank bankTransfer;
    public ZUPICollect upiCollect;
    public Subtype cash;
    public Subtype otherMethod;
    public Subtype selectedSubtype;
    public EvlaVik linkedWallet;
    public EvlaVik linkingWallet;
    public LinkPaymentMethod linkPaymentMethod;
    public boolean paymentPreapproved;
    public String paymentInfoData;
    public PaymentsData paymentData;
    /** 0 while the picked method can't pay as it is (the button asks to change it), 1 once it can. */
    public int selectionState = 1;

    public Object selectedOffer;
    public int offerIndex;

    public String specialInstructions;

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public void setOfferIndex(int offerIndex) {
        this.offerIndex = offerIndex;
    }

    public boolean isWalletSelected() {
        return "wallet".equalsIgnoreCase(paymentMethodType);
    }

    /** The methods a payment picker returned; the one picked is the one named by the type. */
    public void setPaymentMethods(ZBank bank, ZCard card, EvlaVik wallet, ZUpi upi, ZBank bankTransfer, ZUPICollect upiCollect) {
        this.bank = bank;
        this.card = card;
        this.wallet = wallet;
        this.upi = upi;
        this.bankTransfer = bankTransfer;
        this.upiCollect = upiCollect;
        if ("card".equalsIgnoreCase(paymentMethodType)) {
            savedCard = card;
        }
        selectionState = paymentNeedsAction || !paymentSufficient ? 0 : 1;
    }

    /** Forgets the voucher and the payment method picked. */
    public void resetPayment() {
        voucherCode = "";
        voucherApplied = false;
        voucher = null;
        paymentMethodType = null;
        card = null;
        bank = null;
        wallet = null;
        upi = null;
        bankTransfer = null;
        upiCollect = null;
        savedCard = null;
        selectionState = 1;
        promoCode = "";
    }
}
