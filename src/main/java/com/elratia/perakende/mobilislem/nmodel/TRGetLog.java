/*
 * Carries one operation log record from JSON, holding ids for the record, session and customer, an
 * operation category and code, an IP address, a description, a timestamp and a free-text data
 * payload. It has no logic beyond accessors. Moving it between Android components goes through a
 * single JSON string that writeToParcel writes and CREATOR reads back with the mapper from
 * ServiceModule.
 */
package com.elratia.perakende.mobilislem.nmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.dagger.ServiceModule;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.Date;

/**
 * Keys not declared here are skipped while reading instead of causing a parse error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TRGetLog implements Parcelable {
    private int id;
    private String sessionId;
    private String customerId;
    private String operationCategory;
    private String operationCode;
    private String ipAddress;
    private String description;
    /**
     * Held as a java.util.Date, so its JSON form on both read and write depends on how the shared
     * mapper handles dates.
     */
    private Date operationDate;
    private String logData;

    public String getCustomerId() {
        return customerId;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getLogData() {
        return logData;
    }

    public String getOperationCategory() {
        return operationCategory;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public Date getOperationDate() {
        return operationDate;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLogData(String logData) {
        this.logData = logData;
    }

    public void setOperationCategory(String operationCategory) {
        this.operationCategory = operationCategory;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    /**
     * Stores the given Date reference itself, so later changes to that Date object show through
     * this record.
     */
    public void setOperationDate(Date operationDate) {
        this.operationDate = operationDate;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes the record to one JSON string; on failure the exception goes to Crashlytics and
     * nothing is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeString(ServiceModule.createObjectMapper().writeValueAsString(this));
        } catch (JsonProcessingException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Parses the string from writeToParcel back into a record; on IOException it logs to
     * Crashlytics and returns null.
     */
    public static final Creator<TRGetLog> CREATOR = new Creator<TRGetLog>() {
        @Override
        public TRGetLog createFromParcel(Parcel in) {
            try {
                return ServiceModule.createObjectMapper().readValue(in.readString(), TRGetLog.class);
            } catch (IOException e) {
                Crashlytics.logException(e);
            }

            return null;
        }

        @Override
        public TRGetLog[] newArray(int size) {
            return new TRGetLog[size];
        }
    };
}
