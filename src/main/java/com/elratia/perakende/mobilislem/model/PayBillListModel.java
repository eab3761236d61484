/*
 * Converts a JSON array of bill payment records into PayBillVo objects in array order. Every value
 * except the waiting flag is copied as a string, with empty strings for missing keys. A failure
 * partway prints the error and returns the records already built.
 */
package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.vo.PayBillVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayBillListModel {
    public ArrayList<PayBillVo> GetPayBillInfo(JSONArray jsonArray){
        // The list exists before the loop, so the result is never null: a null array gives an
        // empty list and a bad element stops at that point.
        ArrayList<PayBillVo> PayBillsArr=new ArrayList<PayBillVo>();
        PayBillVo PayBillVoObj=null;
        try {
            for(int i=0;i<jsonArray.length();i++)
            {
                PayBillVoObj=new PayBillVo();
                JSONObject PayBillObj=jsonArray.getJSONObject(i);
                PayBillVoObj.setCompanyCode(PayBillObj.optString("companyCode"));
                PayBillVoObj.setOrderId(PayBillObj.optString("orderId"));
                // The amount is kept as text, so any arithmetic must parse it first.
                PayBillVoObj.setAmount(PayBillObj.optString("amount"));
                PayBillVoObj.setAccountNumber(PayBillObj.optString("accountNumber"));
                PayBillVoObj.setCurrency(PayBillObj.optString("currency"));
                PayBillVoObj.setDueDate(PayBillObj.optString("dueDate"));
                PayBillVoObj.setDocumentNumber(PayBillObj.optString("documentNumber"));
                PayBillVoObj.setUserName(PayBillObj.optString("userName"));
                PayBillVoObj.setUserSurname(PayBillObj.optString("userSurname"));
                PayBillVoObj.setDescription(PayBillObj.optString("description"));

                PayBillVoObj.setOrderOfInstallment(PayBillObj.optString("orderOfInstallment"));
                PayBillVoObj.setPostingDate(PayBillObj.optString("postingDate"));
                PayBillVoObj.setPaymentUserName(PayBillObj.optString("paymentUserName"));
                PayBillVoObj.setPaymentPassword(PayBillObj.optString("paymentPassword"));
                // The JSON key carries the is prefix while the setter does not; optBoolean gives
                // false when the key is missing and also accepts the text true.
                PayBillVoObj.setWaitingToSaveSap(PayBillObj.optBoolean("isWaitingToSaveSap"));
                PayBillsArr.add(PayBillVoObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PayBillsArr;
    }
}
