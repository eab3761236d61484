/*
 * Package-private marker interface that declares no methods.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

interface PaymentCallback {
}
