/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

public interface OnboardCallbacks {
}
