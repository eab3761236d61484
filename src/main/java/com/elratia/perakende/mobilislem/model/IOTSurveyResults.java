/*
 * Wraps a list of product items read from JSON, ignoring any other keys in the payload.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IOTSurveyResults {

    @JsonProperty("products")
    private List<IOTProductsItem> products;

    public List<IOTProductsItem> getProducts() {
        return products;
    }

    public void setProducts(List<IOTProductsItem> products){
        this.products = products;
    }

    @Override
    public String toString(){
        // The list is printed with its own toString, which calls each item's toString; a null list
        // prints as null.
        return
                "IOTSurveyResults{" +
                        "products = '" + products + '\'' +
                        "}";
    }
}
