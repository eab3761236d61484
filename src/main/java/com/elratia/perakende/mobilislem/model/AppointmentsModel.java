/*
 * Parses a JSON response into a list of AppointmentDetailVo, one per element of
 * result.resultObject. Each element's flat fields go onto the detail object, and its nested
 * "customer" object becomes a CustomerVo attached with setCustomer. Null or empty input returns
 * null; other input returns a list that is empty or partial when parsing fails.
 */
package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.vo.AppointmentDetailVo;
import com.elratia.perakende.mobilislem.vo.CustomerVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppointmentsModel {
    public ArrayList<AppointmentDetailVo> GetAppointments(String data) {
        ArrayList<AppointmentDetailVo> listData = null;
        if (data != null && data.length() > 0) {
            listData = new ArrayList<AppointmentDetailVo>();
            try {
                JSONArray jArray = new JSONObject(data).getJSONObject("result").getJSONArray("resultObject");
                // These variables are reused across iterations, but new objects are created for
                // each element, so list entries never share state.
                JSONObject jdata = null, customerObject = null;
                AppointmentDetailVo appointmentDetailVo = null;
                CustomerVo customerVo = null;
                for (int i = 0; i < jArray.length(); i++) {
                    jdata = jArray.getJSONObject(i);
                    appointmentDetailVo = new AppointmentDetailVo();

                    appointmentDetailVo.setAppointmentId(jdata.optString("appointmentId"));
                    appointmentDetailVo.setAppointmentDate(jdata.optString("appointmentDate"));
                    // The JSON key "appointmentHour" is stored through setAppointmentTime, so the
                    // names on the two sides differ.
                    appointmentDetailVo.setAppointmentTime(jdata.optString("appointmentHour"));
                    appointmentDetailVo.setProcessType(jdata.optString("processType"));
                    appointmentDetailVo.setProcessTypeId(jdata.optString("processTypeId"));
                    appointmentDetailVo.setMhm(jdata.optString("mhm"));
                    appointmentDetailVo.setMhmAddress(jdata.optString("mhmAddress"));
                    appointmentDetailVo.setReason(jdata.optString("reason"));
                    appointmentDetailVo.setReasonId(jdata.optString("reasonId"));
                    appointmentDetailVo.setBranchId(jdata.optString("branchId"));

                    // Unlike the optString calls, getJSONObject throws when "customer" is missing,
                    // which ends the loop and keeps only the appointments added before it.
                    customerObject = jdata.getJSONObject("customer");
                    customerVo = new CustomerVo();
                    customerVo.setId(customerObject.optString("id"));
                    customerVo.setCustomerName(customerObject.optString("name"));
                    // Key renames: "lastname" goes to the surname, "phone" to the phone number,
                    // "email" to mail and "userType" to the work type.
                    customerVo.setCustomerSurname(customerObject.optString("lastname"));
                    customerVo.setPhoneNumber(customerObject.optString("phone"));
                    customerVo.setMail(customerObject.optString("email"));
                    customerVo.setWorkType(customerObject.optString("userType"));

                    appointmentDetailVo.setCustomer(customerVo);

                    listData.add(appointmentDetailVo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return listData;
    }
}
