/*
 * Holds an FAQ entry's numeric id and subcategory title; id is a primitive int, so it reads 0
 * until set.
 */
package com.elratia.perakende.mobilislem.vo;

public class FaqVo {
    private int id;
    private String subCategoryTitle;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubCategoryTitle() {
        return subCategoryTitle;
    }

    public void setSubCategoryTitle(String subCategoryTitle) {
        this.subCategoryTitle = subCategoryTitle;
    }
}
