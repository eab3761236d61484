/*
 * Holds one product name and its percentage as read from JSON or built directly in code, and is
 * the element type of the survey results list.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IOTProductsItem {

    /**
     * A primitive int, so if the key is absent from the JSON the value stays 0 rather than null.
     */
    @JsonProperty("percentage")
    private int percentage;

    @JsonProperty("productName")
    private String productName;

    /**
     * The empty constructor lets Jackson create the object before it fills fields from JSON.
     */
    public IOTProductsItem(){

    }

    /**
     * Builds an item directly, for example new IOTProductsItem("x", 40) gives productName x and
     * percentage 40.
     */
    public IOTProductsItem(String productName, int percentage){
        this.productName = productName;
        this.percentage = percentage;
    }

    public int getPercentage() {
        return percentage;
    }

    public String getProductName() {
        return productName;
    }

    public void setPercentage(int percentage){
        this.percentage = percentage;
    }

    public void setProductName(String productName){
        this.productName = productName;
    }

    @Override
    public String toString(){
        return
                "IOTProductsItem{" +
                        "percentage = '" + percentage + '\'' +
                        ",productName = '" + productName + '\'' +
                        "}";
    }
}
