/*
 * Jackson builds it through the public no-argument constructor and skips unknown JSON properties.
 * The group travels between screens as a Parcelable.
 */
package com.elratia.perakende.mobilislem.nmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One titled group of survey questions.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AnketQuestionGroup implements Parcelable {

	@JsonProperty("title")
	private String title;

	@JsonProperty("questions")
	private List<AnketQuestionsItem> questions;

	public AnketQuestionGroup() {

	}

	public String getTitle() {
		return title;
	}

	public List<AnketQuestionsItem> getQuestions() {
		return questions;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the read order in the Parcel constructor: title first, then
		// the list.
		dest.writeString(this.title);
		// writeTypedList writes a -1 length for a null list, which createTypedArrayList reads back
		// as null, so null survives the round trip.
		dest.writeTypedList(this.questions);
	}

	protected AnketQuestionGroup(Parcel in) {
		this.title = in.readString();
		// Each question is rebuilt through AnketQuestionsItem.CREATOR, so that class must stay
		// Parcelable.
		this.questions = in.createTypedArrayList(AnketQuestionsItem.CREATOR);
	}

	public static final Parcelable.Creator<AnketQuestionGroup> CREATOR = new Parcelable.Creator<AnketQuestionGroup>() {
		@Override
		public AnketQuestionGroup createFromParcel(Parcel source) {
			return new AnketQuestionGroup(source);
		}

		@Override
		public AnketQuestionGroup[] newArray(int size) {
			return new AnketQuestionGroup[size];
		}
	};
}
