package com.valnora.laifucun.domain;

/**
 * What the payment init reply carried: a token id, an error message or bill info (only one of
 * them is set, see ParseResultFromPayinit).
 */
public class PaymentInfo {
    private String tokenID;
    private String errorMsg;
    private String billInfo;

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setBillInfo(String billInfo) {
        this.billInfo = billInfo;
    }
}
