// Stand-in for the Midtrans payment SDK's CardTokenRequest (com.midtrans.sdk.corekit.models), written
// for this project's callers: the card (or saved card token) and amount of a card token request.
package com.midtrans.sdk.corekit.models;

public class CardTokenRequest {
    private String cardNumber;
    private String cardCVV;
    private String cardExpiryMonth;
    private String cardExpiryYear;
    private String clientKey;
    private String bank;
    private String savedTokenId;
    private double grossAmount;
    private boolean secure;
    private boolean saved;
    private boolean twoClick;

    public CardTokenRequest() {
    }

    public CardTokenRequest(String cardNumber, String cardCVV, String cardExpiryMonth, String cardExpiryYear,
            String clientKey) {
        this.cardNumber = cardNumber;
        this.cardCVV = cardCVV;
        this.cardExpiryMonth = cardExpiryMonth;
        this.cardExpiryYear = cardExpiryYear;
        this.clientKey = clientKey;
    }

    public String getCardCVV() {
        return cardCVV;
    }

    public void setCardCVV(String cardCVV) {
        this.cardCVV = cardCVV;
    }

    public String getClientKey() {
        return clientKey;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getSavedTokenId() {
        return savedTokenId;
    }

    public void setSavedTokenId(String savedTokenId) {
        this.savedTokenId = savedTokenId;
    }

    public double getGrossAmount() {
        return grossAmount;
    }

    public void setGrossAmount(double grossAmount) {
        this.grossAmount = grossAmount;
    }

    /** Read as both {@code secure} and {@code isSecure} from Kotlin. */
    public boolean getSecure() {
        return secure;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public void setIsSaved(boolean saved) {
        this.saved = saved;
    }

    public boolean getTwoClick() {
        return twoClick;
    }

    public void setTwoClick(boolean twoClick) {
        this.twoClick = twoClick;
    }
}
