/*
 * Holds two lists of question groups, installations and products, which are bound from JSON by
 * those keys and passed between Android components as a Parcelable. Both lists are written with
 * writeTypedList and rebuilt with createTypedArrayList in the same order.
 */
package com.elratia.perakende.mobilislem.nmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AnketModal implements Parcelable{

	@JsonProperty("installations")
	private List<AnketQuestionGroup> installations;

	@JsonProperty("products")
	private List<AnketQuestionGroup> products;

	public AnketModal() {

	}

	public List<AnketQuestionGroup> getInstallations() {
		return installations;
	}

	public List<AnketQuestionGroup> getProducts() {
		return products;
	}

	public void setInstallations(List<AnketQuestionGroup> installations) {
		this.installations = installations;
	}

	public void setProducts(List<AnketQuestionGroup> products) {
		this.products = products;
	}

	@Override
	public String toString() {
		return
				"AnketModal{" +
						"installations = '" + installations + '\'' +
						",products = '" + products + '\'' +
						"}";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// installations goes first and products second, matching the constructor. A null list is
		// written as a -1 length and comes back as null, and an empty list comes back empty.
		dest.writeTypedList(this.installations);
		dest.writeTypedList(this.products);
	}

	protected AnketModal(Parcel in) {
		// AnketQuestionGroup.CREATOR builds each element, so that type must be Parcelable with a
		// CREATOR.
		this.installations = in.createTypedArrayList(AnketQuestionGroup.CREATOR);
		this.products = in.createTypedArrayList(AnketQuestionGroup.CREATOR);
	}

	public static final Parcelable.Creator<AnketModal> CREATOR = new Parcelable.Creator<AnketModal>() {
		@Override
		public AnketModal createFromParcel(Parcel source) {
			return new AnketModal(source);
		}

		@Override
		public AnketModal[] newArray(int size) {
			return new AnketModal[size];
		}
	};
}
