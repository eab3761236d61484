/*
 * Describes the payment channels for one customer type and channel type, with the channels held as
 * a list of BankModel entries. Jackson binds it through default accessor naming and ignores
 * unknown keys.
 */
package com.elratia.perakende.mobilislem.nmodel;

import java.io.Serializable;
import java.util.List;

@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentChannelModel implements Serializable {
    private String customerType;
    private String paymentChannelType;
    /**
     * Null until set; Jackson fills it from the paymentChannels key.
     */
    private List<BankModel> paymentChannels;

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getPaymentChannelType() {
        return paymentChannelType;
    }

    public void setPaymentChannelType(String paymentChannelType) {
        this.paymentChannelType = paymentChannelType;
    }

    public List<BankModel> getPaymentChannels() {
        return paymentChannels;
    }

    public void setPaymentChannels(List<BankModel> paymentChannels) {
        this.paymentChannels = paymentChannels;
    }
}
