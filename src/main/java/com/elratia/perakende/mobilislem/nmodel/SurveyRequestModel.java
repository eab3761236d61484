/*
 * Carries a customer number and an array of integer answer ids as a Jackson-mapped model, and
 * unknown JSON properties are skipped when it is read.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SurveyRequestModel {
    private String CustomerNumber;
    /**
     * Boxed Integers, so single entries as well as the array itself may be null.
     */
    private Integer[] AnswerIds;

    public Integer[] getAnswerIds() {
        return AnswerIds;
    }

    public String getCustomerNumber() {
        return CustomerNumber;
    }

    public void setAnswerIds(Integer[] answerIds) {
        AnswerIds = answerIds;
    }

    public void setCustomerNumber(String customerNumber) {
        CustomerNumber = customerNumber;
    }
}
