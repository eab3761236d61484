/*
 * Jackson type token that keeps the three-level generic payment channel response type, which
 * erasure would otherwise lose at runtime.
 */
package app.prefs;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRPaymentChannel;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

final class PaymentChannelListType extends TypeReference<ResponseModel<ResultModel<List<TRPaymentChannel>>>> {
}
