/*
 * Holds one consumption reading that Jackson deserialises from JSON, with each field bound to its
 * payload key by @JsonProperty. Unlike DeviceData it is a plain object rather than a Realm model,
 * and it keeps both timestamps as unparsed strings, so callers must parse them themselves. With no
 * explicit constructor, Jackson relies on the implicit no-argument one.
 */
package com.elratia.perakende.mobilislem.mqtt.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown payload keys are skipped instead of failing the read, so any extra fields the sender
 * adds are silently dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InstantConsumption
{

	@JsonProperty("deviceId")
	private int deviceId;

	@JsonProperty("sensorId")
	private String sensorId;

	@JsonProperty("signalLevel")
	private int signalLevel;

	/**
	 * Latitude and longitude stay 0.0 when absent, which is also a valid coordinate, so a missing
	 * position cannot be detected from the value alone.
	 */
	@JsonProperty("latitude")
	private double latitude;

	@JsonProperty("date")
	private String date;

	@JsonProperty("CurrentPower")
	private double currentPower;

	/**
	 * The JSON key uses an underscore while the field is camelCase; the annotation carries the
	 * mapping, and toString prints the underscore form.
	 */
	@JsonProperty("server_time")
	private String serverTime;

	@JsonProperty("MeanVoltage")
	private double meanVoltage;

	@JsonProperty("batteryLevel")
	private int batteryLevel;

	@JsonProperty("TotalCurrent")
	private double totalCurrent;

	@JsonProperty("longitude")
	private double longitude;

	public void setSignalLevel(int signalLevel)
	{
		this.signalLevel = signalLevel;
	}

	public int getSignalLevel()
	{
		return signalLevel;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public String getDate()
	{
		return date;
	}

	public void setServerTime(String serverTime)
	{
		this.serverTime = serverTime;
	}

	public String getServerTime()
	{
		return serverTime;
	}

	public void setMeanVoltage(double meanVoltage)
	{
		this.meanVoltage = meanVoltage;
	}
	public double getMeanVoltage()
	{
		return meanVoltage;
	}
	public void setLatitude(double latitude)
	{
		this.latitude = latitude;
	}
	public double getLatitude()
	{
		return latitude;
	}

	public void setTotalCurrent(double totalCurrent){
		this.totalCurrent = totalCurrent;
	}
	public double getTotalCurrent(){
		return totalCurrent;
	}
	public void setDeviceId(int deviceId){
		this.deviceId = deviceId;
	}
	public int getDeviceId(){
		return deviceId;
	}
	public void setSensorId(String sensorId){
		this.sensorId = sensorId;
	}
	public String getSensorId(){
		return sensorId;
	}
	public void setCurrentPower(double currentPower){
		this.currentPower = currentPower;
	}
	public double getCurrentPower(){
		return currentPower;
	}
	public void setBatteryLevel(int batteryLevel){
		this.batteryLevel = batteryLevel;
	}
	public int getBatteryLevel(){
		return batteryLevel;
	}
	public void setLongitude(double longitude){
		this.longitude = longitude;
	}
	public double getLongitude(){
		return longitude;
	}

	@Override
 	public String toString(){
		// Values are quoted and listed in a different order from the field declarations, so output
		// must not be read as typed or ordered data.
		return 
			"InstantConsumption{" + 
			"signalLevel = '" + signalLevel + '\'' + 
			",date = '" + date + '\'' + 
			",server_time = '" + serverTime + '\'' + 
			",meanVoltage = '" + meanVoltage + '\'' + 
			",latitude = '" + latitude + '\'' + 
			",totalCurrent = '" + totalCurrent + '\'' + 
			",deviceId = '" + deviceId + '\'' + 
			",sensorId = '" + sensorId + '\'' + 
			",currentPower = '" + currentPower + '\'' + 
			",batteryLevel = '" + batteryLevel + '\'' + 
			",longitude = '" + longitude + '\'' + 
			"}";
		}
}
