/*
 * Contract for showing, cancelling and querying an in-app message overlay.
 */
package com.obsalio;

interface InAppMessageProvider {

	void show(InAppMessage inAppMessage);

	void cancel();

	boolean isShowing();
}
