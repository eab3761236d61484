/*
 * Empty Serializable class with no fields or behaviour of its own.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import java.io.Serializable;

public final class OnboardSerializableData implements Serializable {
}
