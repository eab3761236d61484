/*
 * Converts a JSON array of log records into LogListVo objects, one per element, in array order.
 */
package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.vo.LogListVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogListModel {
	public ArrayList<LogListVo> GetLogList(JSONArray LoglistJson){
		// The list exists before the loop, so the method never returns null: a null array or a
		// failing element stops the loop and returns the records built so far.
		ArrayList<LogListVo> LogListVoList=new ArrayList<LogListVo>();
		
		LogListVo LogListVoObj=null;
		try {
			for(int i=0;i<LoglistJson.length();i++)
			{
				JSONObject object=LoglistJson.getJSONObject(i);
				LogListVoObj=new LogListVo();	
				// optInt gives 0 when the id is missing or not numeric.
				LogListVoObj.setId(object.optInt("id"));
				LogListVoObj.setCustomerId(object.optString("customerId"));
				LogListVoObj.setSessionId(object.optString("sessionId"));
				LogListVoObj.setDescription(object.optString("description"));
				LogListVoObj.setLogData(object.optString("logData"));
				LogListVoObj.setOperationCategory(object.optString("operationCategory"));
				LogListVoObj.setOperationCode(object.optString("operationCode"));
				LogListVoObj.setIpAddress(object.optString("ipAddress"));
				LogListVoObj.setOperationDate(object.optString("operationDate"));
				LogListVoList.add(LogListVoObj);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return LogListVoList;
	}
}
