/*
 * Plain mutable holder for four strings, with no JSON annotations, validation or logic: each field
 * is null until its setter runs, and each getter returns exactly what was set.
 */
package com.elratia.perakende.mobilislem.model;

public class BillForMobileSerialCodeModel
{
    private String endeks;
    private String endeksCode;
    private String serial;
    private String transactionId;

    public String getEndeks()
    {
        return endeks;
    }

    public String getEndeksCode()
    {
        return endeksCode;
    }

    public String getSerial()
    {
        return serial;
    }

    public String getTransactionId()
    {
        return transactionId;
    }

    public void setEndeks(String endeks)
    {
        this.endeks = endeks;
    }

    public void setEndeksCode(String endeksCode)
    {
        this.endeksCode = endeksCode;
    }

    public void setSerial(String serial)
    {
        this.serial = serial;
    }

    public void setTransactionId(String transactionId)
    {
        this.transactionId = transactionId;
    }
}
