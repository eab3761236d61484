/*
 * Jackson type token that keeps the generic List<TRConsumptionModel> type at runtime, so JSON
 * arrays can be read into that element type.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import com.elratia.perakende.mobilislem.nmodel.TRConsumptionModel;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

final class TRConsumptionModelListType extends TypeReference<List<TRConsumptionModel>> {
}
