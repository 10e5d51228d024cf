package com.zenvetec.dpboss.model;

import java.io.Serializable;

/**
 * One payment, as a row of the payment notifications shows it.
 */
public class PaymentResponseData implements Serializable {
    String amount;
    String status;
    String date;

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}
