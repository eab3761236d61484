/*
 * Pairs an outage with its address as one list entry; getType always reports TYPE_OUTAGE.
 */
package com.elratia.perakende.mobilislem.nmodel;

public class OutageSummary extends OutageListItem {

    private TROutage outage;

    private TROutageAdress address;

    /**
     * Note the argument order: address comes first, then outage, the reverse of the field
     * declarations.
     */
    public OutageSummary(TROutageAdress address, TROutage outage) {
        this.outage = outage;
        this.address = address;
    }

    public TROutageAdress getAddress() {
        return address;
    }

    public TROutage getOutage() {
        return outage;
    }

    public void setAddress(TROutageAdress address) {
        this.address = address;
    }

    public void setOutage(TROutage outage) {
        this.outage = outage;
    }
    @Override
    public int getType() {
        return TYPE_OUTAGE;
    }
}
