/*
 * Binds one entry of the reading lists in InvoiceServiceResult, with its id, message, usage text
 * and this month's value, to String fields via Jackson, ignoring any other keys. Every field is a
 * String, including valueOfThisMonth, so numbers arrive in whatever text form the server sends and
 * stay unparsed.
 */
package com.elratia.perakende.mobilislem.nmodel;

@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class InvoiceCollectionItem {

    @com.fasterxml.jackson.annotation.JsonProperty("id")
    private String mId;
    @com.fasterxml.jackson.annotation.JsonProperty("message")
    private String mMessage;
    @com.fasterxml.jackson.annotation.JsonProperty("usageText")
    private String mUsageText;
    /**
     * Kept as text, so a caller needing arithmetic must parse it and handle null when the key is
     * absent.
     */
    @com.fasterxml.jackson.annotation.JsonProperty("valueOfThisMonth")
    private String mValueOfThisMonth;


    /**
     * @return id
     */
    public String getId() {
        return mId;
    }

    /**
     * @return message
     */
    public String getMessage() {
        return mMessage;
    }

    /**
     * @return usage_text
     */
    public String getUsageText() {
        return mUsageText;
    }

    /**
     * @return value_of_this_month
     */
    public String getValueOfThisMonth() {
        return mValueOfThisMonth;
    }


    public void setId(String id) {
        this.mId = id;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setUsageText(String usageText) {
        this.mUsageText = usageText;
    }

    public void setValueOfThisMonth(String valueOfThisMonth) {
        this.mValueOfThisMonth = valueOfThisMonth;
    }

}
