/*
 * Gson-mapped record of a payment the user used before, holding at most what the response supplies
 * among a UPI option, a card, a bank and a UPI collect entry. Each of the four is null when its
 * key is absent, so readers check each getter before use. There is no setter for upiOption.
 */
package com.zomato.library.payments.paymentmethods.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import payments.zomato.paymentkit.banks.ZBank;
import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect;
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi;

import java.io.Serializable;

public class UserUsedPayment implements Serializable {

    @SerializedName("upi_option")
    @Expose
    private ZUpi upiOption;

    @SerializedName("card")
    @Expose
    private ZCard mCard;

    @SerializedName("bank")
    @Expose
    private ZBank mBank;

    public ZUpi getUpiOption() {
        return upiOption;
    }

    public ZBank getBank() {
        return mBank;
    }

    public ZCard getCard() {
        return mCard;
    }

    public void setBank(ZBank bank) {
        this.mBank = bank;
    }

    public void setCard(ZCard card) {
        this.mCard = card;
    }

    /**
     * Declared after the other accessors but bound by Gson like the rest; it is the only entry
     * here with both a getter and a setter besides card and bank.
     */
    @SerializedName("upi_collect")
    @Expose
    private ZUPICollect collectUPI;


    public ZUPICollect getCollectUPI() {
        return collectUPI;
    }

    public void setCollectUPI(ZUPICollect collectUPI) {
        this.collectUPI = collectUPI;
    }
}
