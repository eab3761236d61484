package com.elratia.perakende.mobilislem.fragments.onboard;

/**
 * Fields are private with no accessors, so nothing in this class reads or writes them.
 */
public class Result {
    @z1.c_2("data")
    private boolean data;
    @z1.c_2("isSuccess")
    private boolean isSuccess;
    @z1.c_2("message")
    private String message;
    @z1.c_2("statusCode")
    private int statusCode;
}
