/*
 * Describes a failed request as one of five kinds. The constructor is private, so instances come
 * only from the factory methods, and each factory fixes which fields its kind fills.
 */
package com.obsalio;

/**
 * Why a request failed: a kind, a message and, for a server error, the status code and body.
 */
class ObsalioError {

    static final int GENERAL = 0;
    static final int CANCEL = 1;
    static final int NO_CONNECTION = 2;
    static final int INVALID_RESPONSE = 3;
    static final int SERVER_ERROR = 4;

    final int kind;
    /**
     * Null unless it was passed to generalInstance(String) or serverErrorInstance.
     * ObsalioServiceHost logs it, so a lost connection is logged with the text "null".
     */
    final String message;
    /**
     * Zero, with data null, for every kind except SERVER_ERROR, whose factory is the only one that
     * takes them.
     */
    final int statusCode;
    final byte[] data;

    private ObsalioError(int kind, String message, int statusCode, byte[] data) {
        this.kind = kind;
        this.message = message;
        this.statusCode = statusCode;
        this.data = data;
    }

    static ObsalioError generalInstance() {
        return new ObsalioError(GENERAL, null, 0, null);
    }

    static ObsalioError generalInstance(String message) {
        return new ObsalioError(GENERAL, message, 0, null);
    }

    static ObsalioError cancelInstance() {
        return new ObsalioError(CANCEL, null, 0, null);
    }

    static ObsalioError noConnectionInstance() {
        return new ObsalioError(NO_CONNECTION, null, 0, null);
    }

    static ObsalioError invalidResponseInstance() {
        return new ObsalioError(INVALID_RESPONSE, null, 0, null);
    }

    static ObsalioError serverErrorInstance(String message, int statusCode, byte[] data) {
        return new ObsalioError(SERVER_ERROR, message, statusCode, data);
    }
}
