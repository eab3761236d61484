package com.elratia.perakende.mobilislem.model;

import z1.a_2;
import z1.c_2;

/**
 * Public fields without getters or setters. Each field carries both annotations, with its key
 * string matching the field name.
 */
public class OnBoardApprovalsPDFRequestModel {

    @a_2
    @c_2("identityNumber")
    public String identityNumber;

    @a_2
    @c_2("taxNumber")
    public String taxNumber;

    @a_2
    @c_2("contractGroup")
    public String contractGroup;

    @a_2
    @c_2("tariff")
    public String tariff;

    @a_2
    @c_2("anglage")
    public String anglage;

    @a_2
    @c_2("daskNo")
    public String daskNo;

    @a_2
    @c_2("ownerLevel")
    public String ownerLevel;

    @a_2
    @c_2("refundChoice")
    public String refundChoice;

}
