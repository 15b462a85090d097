/*
 * Holds a name and a BillingAddress, which Gson maps to the JSON keys "name" and "billingAddress".
 * The getters and setters read and write the fields directly, with no checks.
 */
package com.cysafen.dev.tools.usecase.enrollment.add.token.model;

import com.google.gson.annotations.SerializedName;

public class PaymentInstrument {

    public void setBillingAddress(BillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName(value = "name")
    private String name;

    public String getName() {
        return name;
    }

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    @SerializedName(value = "billingAddress")
    private BillingAddress billingAddress;
}
