/*
 * Declares Retrofit endpoints for invoice, e-receipt mail, PDF download and payment-limit calls,
 * each returning an RxJava Observable of a ResponseModel envelope. The first five calls carry a
 * session id inside the first path segment, while getInvoiceDetails and checkPaymentLimit use
 * plain paths without one.
 */
package com.elratia.perakende.mobilislem.rest.api;

import com.elratia.perakende.mobilislem.model.PaymentLimit;
import com.elratia.perakende.mobilislem.nmodel.DebtItemResultModel;
import com.elratia.perakende.mobilislem.nmodel.ERecieptForPaybill;
import com.elratia.perakende.mobilislem.nmodel.PastInvoicesResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.SendERecieptRequestModel;
import com.elratia.perakende.mobilislem.nmodel.TRInvoiceDetailResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface InvoiceApi {
    /**
     * The two sendMail4EReceipt overloads share a name but differ by body type: a
     * SendERecieptRequestModel goes to SendMail4EReceipt and an ERecieptForPaybill goes to
     * SendMail4EReceiptAfterSuccess, so the argument's static type picks the endpoint.
     */
    @POST("/(S({sid}))/api/payment/SendMail4EReceipt")
    Observable<ResponseModel<Boolean>> sendMail4EReceipt(
            @Path(value = "sid", encoded = true) String sid,
            @Body SendERecieptRequestModel item);

    @POST("/(S({sid}))/api/payment/SendMail4EReceiptAfterSuccess")
    Observable<ResponseModel<Boolean>> sendMail4EReceipt(
            @Path(value = "sid", encoded = true) String sid,
            @Body ERecieptForPaybill item);

    /**
     * The sid path value and both query values are marked encoded, so Retrofit inserts them
     * without percent-encoding and callers must pass already escaped text.
     */
    @GET("/(S({sid}))/api/contract/downloadpdf")
    Observable<ResponseModel<String>> downloadPdf(
            @Path(value = "sid", encoded = true) String sid,
            @Query(value = "vkont", encoded = true) String vkont,
            @Query(value="opbel", encoded = true) String opbel);

    @GET("/(S({sid}))/api/invoice/pastinvoices")
    Observable<ResponseModel<PastInvoicesResultModel>> getPastInvoices(
            @Path(value = "sid", encoded = true) String sid,
            @Query(value = "accountnumber", encoded = true) String accountNumber);

    @GET("/(S({sid}))/api/invoice/lastinvoice")
    Observable<ResponseModel<DebtItemResultModel>> getLastInvoices(
            @Path(value = "sid", encoded = true) String sid,
            @Query(value = "accountnumber", encoded = true) String accountNumber);

    /**
     * The same two values downloadPdf sends as vkont and opbel go out here under the query keys id
     * and op.
     */
    @GET("/api/contract/invoice")
    Observable<ResponseModel<TRInvoiceDetailResult>> getInvoiceDetails(
            @Query(value = "id", encoded = true) String vkont,
            @Query(value = "op", encoded = true) String opbel);

    /**
     * Retrofit turns the Double amount into text with its string form, so 150.0 is sent as
     * "150.0"; a null query argument is left out of the URL.
     */
    @GET("/api/payment/checkapprovalstateandgetpaymentparams")
    Observable<ResponseModel<PaymentLimit>> checkPaymentLimit(
            @Query(value = "amount", encoded = true) Double amount,
            @Query(value = "invoiceNumber", encoded = true) String invoiceNumber,
            @Query(value = "accountnumber", encoded = true) String accountnumber,
            @Query(value = "installmentOrder", encoded = true) String installmentOrder
    );

}
