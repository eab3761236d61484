/*
 * Turns a JSON response string into one LastInvoiceVo by reading the object under the result key.
 * Scalar fields are copied with opt methods, so missing keys give defaults rather than errors. Any
 * failure is printed and the method returns null.
 */
package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.vo.LastInvoiceVo;

import org.json.JSONObject;

public class LastInvoiceModel {

	public LastInvoiceVo GetData(String response)
	{
		LastInvoiceVo LastInvoiceVoObj=null;
		// A null or empty response skips parsing and returns null.
		if(response!=null&&response.length()>0)
		{
			try {
				
				JSONObject RootJsonObj = new JSONObject(response);			
				// If the text is not JSON or has no result object, this throws before the value
				// object is created, so the caught exception leaves the method returning null.
				JSONObject jsonObj = RootJsonObj.getJSONObject("result");
				LastInvoiceVoObj=new LastInvoiceVo();				
				// optString yields an empty string for a missing key, so text fields are never
				// null here.
				LastInvoiceVoObj.setCustomerNumber(jsonObj.optString("customerNumber"));
				LastInvoiceVoObj.setInvoiceDocDate(jsonObj.optString("invoiceDocDate"));
				LastInvoiceVoObj.setInvoiceDueDate(jsonObj.optString("invoiceDueDate"));
				LastInvoiceVoObj.setCompanyCode(jsonObj.optString("companyCode"));
				LastInvoiceVoObj.setDebtType(jsonObj.optString("debtType"));
				// optDouble yields NaN when the key is missing or not numeric, so callers must
				// handle NaN for the amount fields.
				LastInvoiceVoObj.setDebtAmount(jsonObj.optDouble("debtAmount"));
				LastInvoiceVoObj.setPaidAmount(jsonObj.optDouble("paidAmount"));
				LastInvoiceVoObj.setBalanceAmount(jsonObj.optDouble("balanceAmount"));
				LastInvoiceVoObj.setDocumentNumber(jsonObj.optString("documentNumber"));
				LastInvoiceVoObj.setObpelDocumentNumber(jsonObj.optString("obpelDocumentNumber"));
				LastInvoiceVoObj.setTotalUnpaidAamount(jsonObj.optDouble("totalUnpaidAamount"));
				LastInvoiceVoObj.setTotalExpiredAmount(jsonObj.optDouble("totalExpiredAmount"));
				LastInvoiceVoObj.setStatus(jsonObj.optString("status"));
							
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return LastInvoiceVoObj;
	}
}
