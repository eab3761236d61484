/*
 * Turns a raw JSON response string into an AppointmentResponseModel by reading fields from its
 * "result" object with optString, which yields an empty string for any missing key.
 */
package com.elratia.perakende.mobilislem.model;

import org.json.JSONObject;

public class AppointmentModel {

    public AppointmentResponseModel GetData(String jObject) {
        AppointmentResponseModel newAppointmentVo = null;
        if (jObject != null && jObject.length() > 0) {
            try {
                // Throws if the text is not valid JSON or has no "result" object; the catch then
                // leaves the method returning null, just as null or empty input does.
                JSONObject jdata = new JSONObject(jObject).getJSONObject("result");
                newAppointmentVo = new AppointmentResponseModel();
                newAppointmentVo.setMhm(jdata.optString("mhm"));
                newAppointmentVo.setProcessType(jdata.optString("processType"));
                newAppointmentVo.setProcessTypeId(jdata.optString("processTypeId"));
                newAppointmentVo.setAppointmentHour(jdata.optString("appointmentHour"));
                newAppointmentVo.setAppointmentDate(jdata.optString("appointmentDate"));
                newAppointmentVo.setAppointmentId(jdata.optString("appointmentId"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return newAppointmentVo;
    }
}
