/*
 * Parses an outage response string into TROutage objects, each with the addresses that belong to
 * it. It walks result, then resultObject, then the kesintiler array for outages. For each outage
 * it scans the separate kesintiAdresleri array and keeps the addresses whose talepNo equals the
 * outage's. Parse failures are printed and whatever was built so far is returned.
 */
package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.nmodel.TROutageAdress;
import com.elratia.perakende.mobilislem.nmodel.TROutage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OutagesModel {
	public ArrayList<TROutage> GetDetail(String response)
	{
		ArrayList<TROutage> OutagesVoList=null;
		// A null or empty response returns null, while a parse failure later returns a list, empty
		// or partial.
		if(response!=null&&response.length()>0)
		{
			try {
				
				// Created before parsing, so an invalid string or missing key returns an empty
				// list instead of null.
				OutagesVoList=new ArrayList<TROutage>();
				JSONObject rootJson = new JSONObject(response);	
				JSONObject resultObject = rootJson.getJSONObject("result");
				JSONObject jsonObj = resultObject.getJSONObject("resultObject");
				JSONArray resultObjectJSONArray=jsonObj.getJSONArray("kesintiler");					
				for(int i=0;i<resultObjectJSONArray.length();i++)
				{
					JSONObject resultObjectJsonObject=resultObjectJSONArray.getJSONObject(i);						    
					TROutage	OutagesVoObj=new TROutage();						 
					OutagesVoObj.setTalepNo(resultObjectJsonObject.optString("talepNo")); 
					OutagesVoObj.setStartDate(resultObjectJsonObject.optString("startDate"));
					OutagesVoObj.setStartTime(resultObjectJsonObject.optString("startTime")); 
					OutagesVoObj.setEndDate(resultObjectJsonObject.optString("endDate"));
					OutagesVoObj.setEndTime(resultObjectJsonObject.optString("endTime")); 
					OutagesVoObj.setCityCode(resultObjectJsonObject.optString("cityCode"));	
					OutagesVoObj.setCityName(resultObjectJsonObject.optString("cityName"));	
					OutagesVoObj.setCountyCode(resultObjectJsonObject.optString("countyCode"));	
					OutagesVoObj.setCountyName(resultObjectJsonObject.optString("countyName"));	
					// The address array sits beside kesintiler, not inside each outage, so it is
					// read and scanned in full once per outage, giving work proportional to
					// outages times addresses.
					JSONArray OutageAddressesArr=jsonObj.getJSONArray("kesintiAdresleri");
					ArrayList<TROutageAdress> OutageAddressesVoList=new ArrayList<TROutageAdress>();
					for(int j=0;j<OutageAddressesArr.length();j++)
					{
						JSONObject OutageAddressesObj=OutageAddressesArr.getJSONObject(j);								
							// Matching by talepNo: with outages A and B and addresses A, A, B,
							// outage A gets two addresses and B gets one; optString returns an
							// empty string for a missing key, so an outage without talepNo gathers
							// every address that also lacks one.
							if(OutagesVoObj.getTalepNo().equals(OutageAddressesObj.optString("talepNo")))
							{
							TROutageAdress OutageAddressesVoObj=new TROutageAdress();
							OutageAddressesVoObj.setTalepNo(OutageAddressesObj.optString("talepNo"));
							OutageAddressesVoObj.setTownshipName(OutageAddressesObj.optString("townshipName"));
							OutageAddressesVoObj.setMunvillName(OutageAddressesObj.optString("munvillName"));   
							OutageAddressesVoObj.setCityPart(OutageAddressesObj.optString("cityPart"));
							OutageAddressesVoObj.setStreet(OutageAddressesObj.optString("street"));  
							OutageAddressesVoList.add(OutageAddressesVoObj);
							}
					}
					// Every outage gets a list, empty when no address matched.
					OutagesVoObj.setOutageAddressesList(OutageAddressesVoList);
					OutagesVoList.add(OutagesVoObj);
				}			 
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return OutagesVoList;
	}
}
