/*
 * Item model for a checkable list of text entries with integer ids. Static helpers build lists
 * from plain strings, or reduce existing items to their checked state and id.
 */
package com.elratia.perakende.mobilislem.nmodel;

import java.util.ArrayList;
import java.util.List;

public class SavingsModel {
    private String text;
    private boolean isChecked=false;
    private int id;

    public SavingsModel() {
    }

    /**
     * Builds new items that carry only isChecked and id, with text set to "". An empty list gives
     * an empty list, and a null list throws.
     */
    public static List<SavingsModel> convertSimpleModel(List<SavingsModel> model) {
        List<SavingsModel> mData=new ArrayList<>();
        if(model.size()>0){
            for(SavingsModel data:model){
                mData.add(new SavingsModel(
                        data.isChecked, data.getId()
                ));
            }
        }
        return mData;
    }

    /**
     * Each string becomes an unchecked item's text, and its array position becomes its id, so
     * {"a","b"} gives ("a",0) and ("b",1).
     */
    public static List<SavingsModel>  convertToModel(String[] savingIds){
        List<SavingsModel> mData=new ArrayList<>();
        int ind=0;
        for(String id:savingIds){
            mData.add(
                    new SavingsModel(id,ind)
            );
            ind++;
        }
        return mData;
    }
    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setText(String text) {
        this.text = text;
    }

    public SavingsModel(String text, boolean isChecked, int id) {
        this.isChecked = isChecked;
        this.text = text;
        this.id = id;
    }

    public SavingsModel(String text, int id) {
        this.text = text;
        this.id = id;
    }

    public SavingsModel(boolean isChecked,int id) {
        this.isChecked = isChecked;
        this.text="";
        this.id = id;
    }
}
