/*
 * Immutable pair that can only be built through its constructor. It carries no Jackson
 * annotations, so instances come from code rather than from mapping.
 */
package com.elratia.perakende.mobilislem.nmodel;

/**
 * One answer choice of a survey question: its numeric key and display text.
 */
public class SurveyQuestionAnswerModel {

    private int key;
    private String value;

    public SurveyQuestionAnswerModel(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
