/*
 * Jackson type token that keeps the full List<SavingsModel> type, so a JSON array can be read into
 * SavingsModel elements.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import com.elratia.perakende.mobilislem.nmodel.SavingsModel;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

final class SavingsModelListType extends TypeReference<List<SavingsModel>> {
}
