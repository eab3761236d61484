/*
 * Jackson type token that keeps the nested generic account response type for readValue.
 */
package app.prefs;

import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.fasterxml.jackson.core.type.TypeReference;

final class AccountResultType extends TypeReference<ResponseModel<AccountResultModel>> {
}
