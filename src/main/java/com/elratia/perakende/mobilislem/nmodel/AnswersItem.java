/*
 * Jackson fills it from the text and isSelected keys. It travels between screens as a Parcelable,
 * and the selection travels with it.
 */
package com.elratia.perakende.mobilislem.nmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One answer choice of a survey question, and whether the user picked it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AnswersItem implements Parcelable {

	@JsonProperty("text")
	private String text;

	@JsonProperty("isSelected")
	private boolean isSelected;

	public AnswersItem() {

	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * The field and both accessors carry the annotation, so all three map to the single JSON key
	 * isSelected.
	 */
	@JsonProperty("isSelected")
	public boolean isIsSelected() {
		return isSelected;
	}

	@JsonProperty("isSelected")
	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.text);
		// The flag travels as one byte, 1 for true and 0 for false, and the read side treats any
		// nonzero byte as true.
		dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
	}

	protected AnswersItem(Parcel in) {
		// Reads in the same order as writeToParcel: text first, then the flag.
		this.text = in.readString();
		this.isSelected = in.readByte() != 0;
	}

	public static final Parcelable.Creator<AnswersItem> CREATOR = new Parcelable.Creator<AnswersItem>() {
		@Override
		public AnswersItem createFromParcel(Parcel source) {
			return new AnswersItem(source);
		}

		@Override
		public AnswersItem[] newArray(int size) {
			return new AnswersItem[size];
		}
	};
}
