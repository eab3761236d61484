/*
 * Holds one detail response that Jackson binds from JSON keys of the same names: nine text fields,
 * three doubles and a nested list of IbanModel items. Plain getters and setters expose the fields,
 * and toString prints all of them for logging.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Keys the class does not declare are skipped instead of failing the whole bind, so extra server
 * fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AnlageDetailItem implements Serializable{

	@JsonProperty("msg")
	private String msg;

	/**
	 * This is a primitive double, so a key absent from the JSON leaves 0.0, which cannot be told
	 * apart from a real zero; the same holds for sozguc and dept.
	 */
	@JsonProperty("secdep")
	private double secdep;

	@JsonProperty("sozguc")
	private double sozguc;

	@JsonProperty("anlage")
	private String anlage;

	@JsonProperty("contract")
	private String contract;

	@JsonProperty("dept")
	private double dept;

	@JsonProperty("ilce")
	private String ilce;

	/**
	 * Kept as text, so callers must compare the string itself rather than a boolean.
	 */
	@JsonProperty("success")
	private String success;

	@JsonProperty("buag")
	private String buag;

	/**
	 * Each element of the "ibans" array is bound as an IbanModel. A missing key leaves this list
	 * null, not empty.
	 */
	@JsonProperty("ibans")
	private List<IbanModel> ibans;

	@JsonProperty("adres")
	private String adres;

	@JsonProperty("kondigr")
	private String kondigr;

	@JsonProperty("email")
	private String email;



	public String getAdres ()
	{
		return adres;
	}

	public String getAnlage ()
	{
		return anlage;
	}

	public String getBuag ()
	{
		return buag;
	}

	public String getContract ()
	{
		return contract;
	}

	public double getDept ()
	{
		return dept;
	}

	public String getEmail ()
	{
		return email;
	}

	public List<IbanModel> getIbans ()
	{
		return ibans;
	}

	public String getIlce ()
	{
		return ilce;
	}

	public String getKondigr ()
	{
		return kondigr;
	}

	public String getMsg ()
	{
		return msg;
	}

	public double getSecdep ()
	{
		return secdep;
	}

	public double getSozguc ()
	{
		return sozguc;
	}

	public String getSuccess ()
	{
		return success;
	}

	public void setAdres (String adres){this.adres = adres;}

	public void setAnlage (String anlage){this.anlage = anlage;}

	public void setBuag (String buag){this.buag = buag;}

	public void setContract (String contract){this.contract = contract;}

	public void setDept (double dept){this.dept = dept;}

	public void setEmail (String email){this.email = email;}

	public void setIbans (List<IbanModel> ibans){this.ibans = ibans;}

	public void setIlce (String ilce){this.ilce = ilce;}

	public void setKondigr (String kondigr){this.kondigr = kondigr;}

	public void setMsg (String msg){this.msg = msg;}

	public void setSecdep (double secdep){this.secdep = secdep;}

	public void setSozguc (double sozguc){this.sozguc = sozguc;}

	public void setSuccess (String success){this.success = success;}

	/**
	 * Every value, numbers included, is wrapped in single quotes. The list prints through its own
	 * toString, and null fields print as null.
	 */
	@Override
	public String toString()
	{
		return "AnlageDetailItem{" +
				"msg = '" + msg + '\'' +
				",secdep = '" + secdep + '\'' +
				",sozguc = '" + sozguc + '\'' +
				",anlage = '" + anlage + '\'' +
				",contract = '" + contract + '\'' +
				",dept = '" + dept + '\'' +
				",ilce = '" + ilce + '\'' +
				",success = '" + success + '\'' +
				",buag = '" + buag + '\'' +
				",ibans = '" + ibans + '\'' +
				",adres = '" + adres + '\'' +
				",kondigr = '" + kondigr + '\'' +
				",email = '" + email + '\'' +
				"}";
	}
}
