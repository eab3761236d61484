package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.vo.NewAppointmentVo;

import org.json.JSONObject;

public class AppointmentModel {

    /**
     * Returns null for null or empty input, unparseable JSON, or a missing "result" object.
     * Exceptions are only printed, never rethrown.
     */
    public NewAppointmentVo GetData(String jObject) {
        NewAppointmentVo newAppointmentVo = null;
        if (jObject != null && jObject.length() > 0) {
            try {
                JSONObject jdata = new JSONObject(jObject).getJSONObject("result");
                newAppointmentVo = new NewAppointmentVo();
                // optString gives an empty string, not null, for absent keys.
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
