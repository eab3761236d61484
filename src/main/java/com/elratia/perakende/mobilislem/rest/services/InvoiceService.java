/*
 * Each method calls one InvoiceApi endpoint as an RxJava 1 Observable. The request runs on the io
 * scheduler and the callbacks arrive on the Android main thread through a ResponseSubscriber that
 * forwards to the listener. Session id and account number are read from AppDataStore at call time,
 * so a change of session or selected account takes effect on the next call. The Subscription that
 * subscribe returns is not kept, so calls cannot be cancelled from this class.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;
import android.util.Base64;

import com.elratia.perakende.mobilislem.model.PaymentLimit;
import com.elratia.perakende.mobilislem.nmodel.DebtItemResultModel;
import com.elratia.perakende.mobilislem.nmodel.ERecieptForPaybill;
import com.elratia.perakende.mobilislem.nmodel.PastInvoicesResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.SendERecieptRequestModel;
import com.elratia.perakende.mobilislem.nmodel.TRInvoiceDetailResult;
import com.elratia.perakende.mobilislem.rest.api.InvoiceApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import subscriber.ResponseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Wraps InvoiceApi calls: invoice details and history, the last invoice, e-receipt mails, the
 * invoice PDF and the payment limit check. Paths that carry the session segment get the stored
 * session id.
 */
public class InvoiceService extends BaseService<InvoiceApi> {

    public InvoiceService(InvoiceApi mApi, Context mContext, AppDataStore mPref) {
        super(mApi, mContext, mPref);
    }

    /**
     * Sends no session id, unlike most other calls here, and passes the server result to the
     * listener unchanged.
     */
    public void getInvoiceDetails(String accountNumber, String documentNumber, final RequestCallback<ResponseModel<TRInvoiceDetailResult>> listener) {
        // subscribeOn moves the request to the io scheduler wherever it sits in the chain, while
        // observeOn moves only the callbacks below it to the main thread, so swapping these two
        // lines changes nothing.
        getApi().getInvoiceDetails(accountNumber, documentNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<TRInvoiceDetailResult>>(listener) {
                    @Override
                    public void onResult(ResponseModel<TRInvoiceDetailResult> result) {
                        listener.onResult(result);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<TRInvoiceDetailResult> result) {
                        listener.onErrorResult(result);
                    }
                });
    }

    /**
     * Pairs the stored session id with the account number passed in, so it can query an account
     * other than the selected one.
     */
    public void getPastInvoices(String accountNumber, final RequestCallback<ResponseModel<PastInvoicesResultModel>> listener) {
        getApi().getPastInvoices(getMySharedPreferences().getSessionId(), accountNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<PastInvoicesResultModel>>(listener) {
                    @Override
                    public void onResult(ResponseModel<PastInvoicesResultModel> result) {
                        listener.onResult(result);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<PastInvoicesResultModel> result) {
                        listener.onErrorResult(result);
                    }
                });
    }

    /**
     * The last invoice of the account the user has selected.
     */
    public void getLastInvoice(final RequestCallback<ResponseModel<DebtItemResultModel>> listener) {
        // Both the session id and the account number are read from AppDataStore when the call is
        // made.
        getApi().getLastInvoices(getMySharedPreferences().getSessionId(), getMySharedPreferences().getAccountNumber())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<DebtItemResultModel>>(listener) {
                    @Override
                    public void onResult(ResponseModel<DebtItemResultModel> result) {
                        listener.onResult(result);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<DebtItemResultModel> result) {
                        listener.onErrorResult(result);
                    }
                });
    }

    /**
     * Mails the receipt of one invoice to the given addresses.
     */
    public void sendEmailForEReciept(String accountNumber, String documentNumber, String mail, final RequestCallback<ResponseModel<Boolean>> listener) {
        // Maps the arguments onto the request: the account number goes into customerId, the
        // document number into opbel and the address text into email.
        SendERecieptRequestModel request = new SendERecieptRequestModel();
        request.setCustomerId(accountNumber);
        request.setOpbel(documentNumber);
        request.setEmail(mail);
        // Both overloads end in subscribeBoolean, so their replies are handled the same way.
        subscribeBoolean(getApi().sendMail4EReceipt(getMySharedPreferences().getSessionId(), request), listener);
    }

    /**
     * Mails the receipt of a bill just paid to the given addresses.
     */
    public void sendEmailForEReciept(ERecieptForPaybill receipt, String mail, final RequestCallback<ResponseModel<Boolean>> listener) {
        // Writes the mail into the caller's receipt object before sending, so the caller sees the
        // changed value afterwards.
        receipt.setMail(mail);
        subscribeBoolean(getApi().sendMail4EReceipt(getMySharedPreferences().getSessionId(), receipt), listener);
    }

    /**
     * Shared subscription for the two mail calls. It runs the request on io and forwards success
     * and error results to the listener on the main thread.
     */
    private void subscribeBoolean(rx.Observable<ResponseModel<Boolean>> request, final RequestCallback<ResponseModel<Boolean>> listener) {
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<Boolean>>(listener) {
                    @Override
                    public void onResult(ResponseModel<Boolean> result) {
                        listener.onResult(result);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<Boolean> result) {
                        listener.onErrorResult(result);
                    }
                });
    }

    /**
     * The server sends the invoice PDF as Base64 text; it is written to the cache folder as
     * invoice_<documentNumber>.pdf and that file reaches the listener.
     */
    public void downloadPdf(String accountNumber, final String documentNumber, final RequestCallback<File> listener) {
        // Unlike the other calls, the listener gets a File rather than the server model, so this
        // subscriber converts the reply before passing it on.
        getApi().downloadPdf(getMySharedPreferences().getSessionId(), accountNumber, documentNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<String>>(listener) {
                    @Override
                    public void onResult(ResponseModel<String> result) {
                        // The name depends only on the document number, so a second download of,
                        // say, document 42 rewrites invoice_42.pdf in cacheDir instead of adding a
                        // file.
                        File file = new File(getContext().getCacheDir(), "invoice_" + documentNumber + ".pdf");
                        // try-with-resources closes the stream on both the success and the failure
                        // path.
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            // This decode and write run in onResult, which observeOn has placed on
                            // the main thread. Base64.decode throws IllegalArgumentException on
                            // malformed input, and the catch below handles it.
                            out.write(Base64.decode(result.getResult(), Base64.DEFAULT));
                        } catch (IOException | IllegalArgumentException e) {
                            // A failed decode or write goes to onError, and the return stops
                            // onResult from also firing. The file may already exist, either empty
                            // or partly written.
                            listener.onError(e);
                            return;
                        }
                        listener.onResult(file);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<String> result) {
                        // A failed server result is turned into an IOException carrying the
                        // server's error message, so this method reports it through onError rather
                        // than onErrorResult.
                        listener.onError(new IOException(result.getErrorMessage()));
                    }
                });
    }

    /**
     * Sends the amount and identifiers without a session id and hands the limit result straight
     * back.
     */
    public void checkPaymentLimit(Double amount, String invoiceNumber, String accountNumber, String installmentOrder, final RequestCallback<ResponseModel<PaymentLimit>> listener) {
        getApi().checkPaymentLimit(amount, invoiceNumber, accountNumber, installmentOrder)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<PaymentLimit>>(listener) {
                    @Override
                    public void onResult(ResponseModel<PaymentLimit> result) {
                        listener.onResult(result);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<PaymentLimit> result) {
                        listener.onErrorResult(result);
                    }
                });
    }
}
