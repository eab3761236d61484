package com.elratia.perakende.mobilislem.fragments.onboard;

public class SendSmsResponseModel {
    /**
     * errorCode, errorMessage and validationErrorMessages are typed Object. Callers must check the
     * runtime type before casting.
     */
    @z1.c_2("errorCode")
    private Object errorCode;
    @z1.c_2("errorMessage")
    private Object errorMessage;
    @z1.c_2("isMaintenance")
    private boolean isMaintenance;
    @z1.c_2("logUrl")
    private String logUrl;
    @z1.c_2("requestId")
    private String requestId;
    @z1.c_2("result")
    private Result result;
    @z1.c_2("sid")
    private String sid;
    @z1.c_2("statusCode")
    private int statusCode;
    @z1.c_2("validationErrorMessages")
    private Object validationErrorMessages;
}
