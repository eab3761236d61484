/*
 * Holds one sensor reading that Jackson can fill from a JSON payload and that Realm can store,
 * because the class extends RealmObject. Each field is bound by @JsonProperty to a payload key,
 * and the keys mix spellings (deviceId versus CurrentActivePower), so a key is read only when it
 * matches the annotation value exactly. The accessors read and write the fields directly, and
 * toString renders every field as text.
 */
package com.elratia.perakende.mobilislem.mqtt.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;

import java.util.Date;

public class DeviceData extends RealmObject
{
	@JsonProperty("deviceId")
	private int deviceId;

	@JsonProperty("sensorId")
	private String sensorId;

	/**
	 * The JSON key is capitalised while the field is not; the annotation value, not the Java name,
	 * has to match the payload, so renaming a field is harmless but editing the annotation is not.
	 */
	@JsonProperty("CurrentInductivePower")
	private double currentInductivePower;

	@JsonProperty("CurrentActivePower")
	private double currentActivePower;

	/**
	 * Typed as Date, so the payload value must be in a form Jackson can convert to a Date, whereas
	 * InstantConsumption keeps its date as a raw String.
	 */
	@JsonProperty("date")
	private Date date;

	@JsonProperty("TotalEnergy")
	private double totalEnergy;

	@JsonProperty("TotalCurrent")
	private double totalCurrent;

	/**
	 * Primitive fields keep 0, 0.0 or false when their key is absent, so a missing value cannot be
	 * told apart from a real zero or false.
	 */
	@JsonProperty("Historical")
	private boolean historical;

	@JsonProperty("signalLevel")
	private int signalLevel;

	@JsonProperty("SensorType")
	private String sensorType;

	@JsonProperty("batteryLevel")
	private int batteryLevel;

	@JsonProperty("MeanVoltage")
	private double meanVoltage;

	@JsonProperty("CurrentCapacitivePower")
	private double currentCapacitivePower;

	/**
	 * Realm and Jackson both create instances through this public no-argument constructor, so it
	 * must stay public and parameterless.
	 */
	public DeviceData()
	{
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public Date getDate()
	{
		return date;
	}

	public void setSensorType(String sensorType)
	{
		this.sensorType = sensorType;
	}

	public String getSensorType()
	{
		return sensorType;
	}

	public void setMeanVoltage(double meanVoltage)
	{
		this.meanVoltage = meanVoltage;
	}

	public double getMeanVoltage()
	{
		return meanVoltage;
	}

	public void setCurrentCapacitivePower(double currentCapacitivePower)
	{
		this.currentCapacitivePower = currentCapacitivePower;
	}

	public double getCurrentCapacitivePower()
	{
		return currentCapacitivePower;
	}

	public void setCurrentInductivePower(double currentInductivePower)
	{
		this.currentInductivePower = currentInductivePower;
	}

	public double getCurrentInductivePower()
	{
		return currentInductivePower;
	}

	public void setDeviceId(int deviceId)
	{
		this.deviceId = deviceId;
	}

	public int getDeviceId()
	{
		return deviceId;
	}

	public void setSensorId(String sensorId)
	{
		this.sensorId = sensorId;
	}

	public String getSensorId()
	{
		return sensorId;
	}

	public void setSignalLevel(int signalLevel)
	{
		this.signalLevel = signalLevel;
	}

	public int getSignalLevel()
	{
		return signalLevel;
	}

	public void setCurrentActivePower(double currentActivePower)
	{
		this.currentActivePower = currentActivePower;
	}

	public double getCurrentActivePower()
	{
		return currentActivePower;
	}

	public void setTotalEnergy(double totalEnergy)
	{
		this.totalEnergy = totalEnergy;
	}

	public double getTotalEnergy()
	{
		return totalEnergy;
	}

	public void setTotalCurrent(double totalCurrent)
	{
		this.totalCurrent = totalCurrent;
	}

	public double getTotalCurrent()
	{
		return totalCurrent;
	}

	public void setHistorical(boolean historical)
	{
		this.historical = historical;
	}

	/**
	 * The boolean getter uses the is prefix, but the JSON key stays Historical because the field
	 * annotation fixes it.
	 */
	public boolean isHistorical()
	{
		return historical;
	}

	public void setBatteryLevel(int batteryLevel)
	{
		this.batteryLevel = batteryLevel;
	}

	public int getBatteryLevel()
	{
		return batteryLevel;
	}

	@Override
	public String toString()
	{
		// Every value, numbers and booleans included, is wrapped in single quotes, and the order
		// differs from the field declarations, so anything reading this string must assume neither
		// typed values nor declaration order.
		return
				"DeviceData{" +
						"date = '" + date + '\'' +
						",sensorType = '" + sensorType + '\'' +
						",meanVoltage = '" + meanVoltage + '\'' +
						",currentCapacitivePower = '" + currentCapacitivePower + '\'' +
						",currentInductivePower = '" + currentInductivePower + '\'' +
						",deviceId = '" + deviceId + '\'' +
						",sensorId = '" + sensorId + '\'' +
						",signalLevel = '" + signalLevel + '\'' +
						",currentActivePower = '" + currentActivePower + '\'' +
						",totalEnergy = '" + totalEnergy + '\'' +
						",totalCurrent = '" + totalCurrent + '\'' +
						",historical = '" + historical + '\'' +
						",batteryLevel = '" + batteryLevel + '\'' +
						"}";
	}
}
