/*
 * Exercises the app's two request paths against the local backend, in one sequence whose order
 * matters. A PreLoginAsyncTask posts the login and hands the reply to a callback, and
 * CustomerInfoModel stores it. An AlarmService built on Retrofit then saves a budget and reads it
 * back through the application's HTTP client. Calls records each callback as a string, so each
 * request's whole sequence can be compared with one list.
 */
package com.elratia.perakende.mobilislem.rest.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.constants.ServerConfig;
import com.elratia.perakende.mobilislem.model.CustomerInfoModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.api.AlarmApi;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.hash.Hashing;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.migration.ApiRequests;
import app.network.RequestCallback;
import app.prefs.AppDataStore;
import backend.Backend;
import network.PreLoginAsyncTask;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * The app's two ways to the server, against the backend stand-in: a URL-string task logs in, then
 * a Retrofit service, through the subscriber, uses the session the login opened.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendRequestTest {
    /**
     * The Robolectric application serves as the context for the task, the model, the store and the
     * HTTP client alike.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    @Test
    public void loginTaskOpensTheSessionTheBudgetServiceUses() throws Exception {
        // A one-element array lets the callback lambda set the reply; it stays null until the task
        // answers.
        String[] reply = new String[1];
        JSONObject login = new JSONObject().put("CustomerNumber", "100000001").put("Phone", "5321112233")
                .put("Password", Hashing.sha256().hashString("Elektrik1", StandardCharsets.UTF_8).toString().toUpperCase())
                .put("DeviceId", "device-1");
        new PreLoginAsyncTask(context, message -> reply[0] = (String) message.obj)
                .execute(ApiRequests.buildApiUrl(context, "prelogin/login"), "POST", login.toString());
        waitFor(() -> reply[0] != null);
        // Storing the login reply is what sets the customer number, and that number being
        // 100000001 shows the reply was stored.
        new CustomerInfoModel(context).LoginWithData(reply[0]);
        assertEquals("100000001", new AppDataStore(context).getCustomerNumber());

        // Built as ServiceModule.provideRetrofit builds it.
        AlarmApi api = new Retrofit.Builder().baseUrl(ServerConfig.url("https://api2.energy-retail.example/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create(new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)))
                .client(((MyApplication) context).getHttpClient()).build().create(AlarmApi.class);
        AlarmService service = new AlarmService(api, context, new AppDataStore(context));

        Calls<ResultModel<Boolean>> saved = new Calls<>();
        // setAlarm stores 1500 for installation 2000000001, and getBudget later reads the same
        // 1500 back.
        service.setAlarm(1500, "2000000001", saved);
        // Callbacks arrive asynchronously, so the test waits for finish; comparing the whole list
        // then checks that the order is start, result, finish and that no error came in.
        waitFor(() -> saved.contains("finish"));
        assertEquals(List.of("start", "result true", "finish"), saved);

        Calls<ResultModel<Integer>> budget = new Calls<>();
        service.getBudget("2000000001", budget);
        waitFor(() -> budget.contains("finish"));
        assertEquals(List.of("start", "result 1500", "finish"), budget);

        // An installation of another customer is refused and reaches onErrorResult.
        Calls<ResultModel<Integer>> other = new Calls<>();
        // The 404 arrives through onErrorResult, not onError, so the list holds the status code
        // and no throwable.
        service.getBudget("2000000003", other);
        waitFor(() -> other.contains("finish"));
        assertEquals(List.of("start", "error result 404", "finish"), other);
    }

    /** Records what a request callback hears. */
    private static final class Calls<T extends ResultModel<?>> extends ArrayList<String> implements RequestCallback<ResponseModel<T>> {
        public boolean isActive() {
            return true;
        }

        public void onRequestStart() {
            add("start");
        }

        public void onRequestFinish() {
            add("finish");
        }

        public void onResult(ResponseModel<T> response) {
            // Only the result object is recorded, e.g. "result true" for the save and "result
            // 1500" for the budget.
            add("result " + ((ResultModel<?>) response.getResult()).getResultObject());
        }

        public void onError(Throwable th) {
            // The throwable's toString is recorded, so an unexpected failure shows up in the
            // assertion's message.
            add("error " + th);
        }

        public void onErrorResult(ResponseModel<T> response) {
            add("error result " + response.getStatusCode());
        }
    }

    /**
     * Callbacks posted to the main looper only run when it is idled, so each of up to 500 rounds
     * idles it and sleeps 10 ms, about 5 s in all; the final assert fails the test instead of
     * letting it hang.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
