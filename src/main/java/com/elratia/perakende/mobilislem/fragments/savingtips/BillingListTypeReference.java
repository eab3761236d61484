/*
 * Captures the generic type List<TRConsumptionModel> so Jackson can read a JSON array into that
 * list.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import com.elratia.perakende.mobilislem.nmodel.TRConsumptionModel;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

final class BillingListTypeReference extends TypeReference<List<TRConsumptionModel>> {
}
