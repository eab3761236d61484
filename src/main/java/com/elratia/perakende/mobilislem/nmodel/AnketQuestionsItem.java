/*
 * Models one question with its answers and nested sub-questions; it is bound from JSON and passed
 * between Android components as a Parcelable. uuid, hasError and errorMessage are client-side
 * state: JSON ignores them and the Parcel leaves them out, so a copy rebuilt from a Parcel has
 * uuid and errorMessage null and hasError false. Writing to and reading from the Parcel follow the
 * same field order.
 */
package com.elratia.perakende.mobilislem.nmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AnketQuestionsItem implements Parcelable{

	@JsonProperty("subQuestionHeaderText")
	private String subQuestionHeaderText;

	@JsonProperty("answers")
	private List<AnswersItem> answers;

	/**
	 * The list holds the same type, so questions can nest to any depth, and both JSON binding and
	 * parcelling recurse through it.
	 */
	@JsonProperty("subQuestions")
	private List<AnketQuestionsItem> subQuestions;

	@JsonProperty("text")
	private String text;

	@JsonProperty("mustHaveAnswer")
	private boolean mustHaveAnswer;

	@JsonProperty("type")
	private int type;

	@JsonIgnore
	private String uuid;

	/**
	 * This starts false and changes only through setHasError.
	 */
	@JsonIgnore
	private boolean hasError=false;

	@JsonIgnore
	private String errorMessage;

	public AnketQuestionsItem() {

	}

	public List<AnswersItem> getAnswers() {
		return answers;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getSubQuestionHeaderText() {
		return subQuestionHeaderText;
	}

	public List<AnketQuestionsItem> getSubQuestions() {
		return subQuestions;
	}

	public String getText() {
		return text;
	}

	public int getType() {
		return type;
	}

	public String getUuid() {
		return uuid;
	}

	public boolean isHasError() {
		return hasError;
	}

	public boolean isMustHaveAnswer() {
		return mustHaveAnswer;
	}

	public void setAnswers(List<AnswersItem> answers) {
		this.answers = answers;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setHasError(boolean hasError) {
		this.hasError = hasError;
	}

	public void setMustHaveAnswer(boolean mustHaveAnswer) {
		this.mustHaveAnswer = mustHaveAnswer;
	}

	public void setSubQuestionHeaderText(String subQuestionHeaderText) {
		this.subQuestionHeaderText = subQuestionHeaderText;
	}

	public void setSubQuestions(List<AnketQuestionsItem> subQuestions) {
		this.subQuestions = subQuestions;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	@Override
 	public String toString(){
		return 
			"AnketQuestionsItem{" +
			"subQuestionHeaderText = '" + subQuestionHeaderText + '\'' + 
			",answers = '" + answers + '\'' + 
			",subQuestions = '" + subQuestions + '\'' + 
			",text = '" + text + '\'' + 
			",mustHaveAnswer = '" + mustHaveAnswer + '\'' + 
			",type = '" + type + '\'' + 
			"}";
		}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.subQuestionHeaderText);
		dest.writeTypedList(this.answers);
		// Sub-questions go through writeList, which writes each element as a generic value tagged
		// with its type, unlike answers, which use the typed-list form.
		dest.writeList(this.subQuestions);
		dest.writeString(this.text);
		// The boolean goes out as one byte, 1 for true and 0 for false, and any non-zero byte is
		// read back as true.
		dest.writeByte(this.mustHaveAnswer ? (byte) 1 : (byte) 0);
		dest.writeInt(this.type);
	}

	protected AnketQuestionsItem(Parcel in) {
		this.subQuestionHeaderText = in.readString();
		this.answers = in.createTypedArrayList(AnswersItem.CREATOR);
		// A fresh list is made before readList fills it, so a null list written earlier comes back
		// empty rather than null, while answers keeps null as null.
		this.subQuestions = new ArrayList<AnketQuestionsItem>();
		in.readList(this.subQuestions, AnketQuestionsItem.class.getClassLoader());
		this.text = in.readString();
		this.mustHaveAnswer = in.readByte() != 0;
		this.type = in.readInt();
	}

	public static final Parcelable.Creator<AnketQuestionsItem> CREATOR = new Parcelable.Creator<AnketQuestionsItem>() {
		@Override
		public AnketQuestionsItem createFromParcel(Parcel source) {
			return new AnketQuestionsItem(source);
		}

		@Override
		public AnketQuestionsItem[] newArray(int size) {
			return new AnketQuestionsItem[size];
		}
	};
}
