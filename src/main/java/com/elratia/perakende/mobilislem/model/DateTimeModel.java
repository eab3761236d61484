/*
 * Parses JSON text of dates and their time slots into a list of DateTimeVo, one per element of the
 * result.resultObject array. Each date gets its own TimeListVo entries from timeList and plain
 * strings from fixedTime. Null or empty input returns null. A failure partway is caught and
 * printed, and the days parsed before it are returned.
 */
package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.vo.DateTimeVo;
import com.elratia.perakende.mobilislem.vo.TimeListVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DateTimeModel {
	public ArrayList<DateTimeVo> GetDetail(String jsonUserString) {
		ArrayList<DateTimeVo> tempDateTimeVoList = null;
		try {
			if (jsonUserString != null && jsonUserString.length() > 0) {
				tempDateTimeVoList = new ArrayList<DateTimeVo>();
				DateTimeVo tempDateTimeVo = null;
				JSONObject jsonObject = new JSONObject(jsonUserString);
				JSONArray tempArrayDate = jsonObject.getJSONObject("result").getJSONArray("resultObject");
				for (int i = 0; i < tempArrayDate.length(); i++) {
					JSONObject jsonDate = tempArrayDate.getJSONObject(i);
					tempDateTimeVo = new DateTimeVo();
					tempDateTimeVo.setMhmName(jsonDate.optString("mhmName"));
					tempDateTimeVo.setMhmAddress(jsonDate.optString("mhmAddress"));
					tempDateTimeVo.setDate(jsonDate.optString("date"));
					tempDateTimeVo.setDay(jsonDate.optString("day"));
					tempDateTimeVo.setBranchId(jsonDate.optInt("branchId"));
					// timeList and fixedTime are read with getJSONArray, so a day lacking either
					// throws and ends the whole parse. The day is only added at the end, so it
					// never appears half filled.
					JSONArray tempArrayTimes = tempArrayDate.getJSONObject(i).getJSONArray("timeList");
					ArrayList<TimeListVo> tempTimeList = new ArrayList<TimeListVo>();
					for (int k = 0; k < tempArrayTimes.length(); k++) {
						JSONObject jsonTimes = tempArrayTimes.getJSONObject(k);
						TimeListVo tempTimeListVo = new TimeListVo();
						tempTimeListVo.setTime(jsonTimes.optString("time"));
						tempTimeListVo.setAvailable(jsonTimes.optBoolean("isAvailable"));
						tempTimeList.add(tempTimeListVo);
					}
					tempDateTimeVo.setTimeList(tempTimeList);

					JSONArray tempArrayFixedTime = jsonDate.getJSONArray("fixedTime");
					ArrayList<String> tempFixedTime = new ArrayList<String>();
					for (int k = 0; k < tempArrayFixedTime.length(); k++) {
						// Each fixedTime element must be a JSON string. A number or object fails
						// this cast and stops parsing, just like a missing array.
						tempFixedTime.add((String)tempArrayFixedTime.get(k));
					}
					tempDateTimeVo.setFixedTime(tempFixedTime);



					tempDateTimeVoList.add(tempDateTimeVo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tempDateTimeVoList;
	}
}
