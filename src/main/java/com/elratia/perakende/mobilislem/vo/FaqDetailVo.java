/*
 * Serializable holder for a question and its answer text, plus an int sub-category id.
 */
package com.elratia.perakende.mobilislem.vo;

import java.io.Serializable;

/**
 * One question of a FAQ sub-category and its answer.
 */
public class FaqDetailVo implements Serializable {

    private String question;
    private String answer;
    /**
     * subCategoryId has a setter only and stays 0 until set, since int fields default to zero.
     */
    private int subCategoryId;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }
}
