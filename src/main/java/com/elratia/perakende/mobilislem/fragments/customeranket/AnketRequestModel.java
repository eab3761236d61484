/*
 * Holds the fields of a survey request, and Jackson maps each field to a JSON key. Each field also
 * has a getter and a setter. The public fields and the accessors reach the same values, so either
 * can be used to fill or read a request.
 */
package com.elratia.perakende.mobilislem.fragments.customeranket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Keys in incoming JSON that match no property are skipped rather than making deserialization
 * fail, so extra fields sent by the server do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AnketRequestModel implements Serializable {

    @JsonProperty("ContractNumber")
    public String ContractNumber;

    @JsonProperty("CustomerNumber")
    public String CustomerNumber;

    @JsonProperty("InstallationNumber")
    public String InstallationNumber;

    @JsonProperty("InstallationDistrict")
    public String InstallationDistrict;

    @JsonProperty("CustomerName")
    public String CustomerName;

    @JsonProperty("Channel")
    public String Channel;

    @JsonProperty("Recipe")
    public String Recipe;

    /**
     * The JSON key is "Anwser1" exactly as written, not the field name, and the same holds for
     * Answer2 to Answer5. Editing the string changes the key on the wire. Because the field is an
     * int, a missing key leaves it at 0.
     */
    @JsonProperty("Anwser1")
    public int Answer1;

    @JsonProperty("Anwser2")
    public int Answer2;

    @JsonProperty("Anwser3")
    public int Answer3;

    /**
     * Answers 4 and 5 are strings, unlike the first three, so a missing key leaves them null
     * rather than 0.
     */
    @JsonProperty("Anwser4")
    public String Answer4;

    @JsonProperty("Anwser5")
    public String Answer5;

    public int getAnswer1()
    {
        return Answer1;
    }
    public int getAnswer2()
    {
        return Answer2;
    }
    public int getAnswer3()
    {
        return Answer3;
    }

    public String getAnswer4()
    {
        return Answer4;
    }


    public String getAnswer5()
    {
        return Answer5;
    }

    public String getChannel()

    {
        return Channel;
    }

    public String getContractNumber()
    {
        return ContractNumber;
    }

    public String getCustomerName()
    {
        return CustomerName;
    }

    public String getCustomerNumber()
    {
        return CustomerNumber;
    }

    public String getInstallationDistrict()
    {
        return InstallationDistrict;
    }

    public String getInstallationNumber()
    {
        return InstallationNumber;
    }

    public String getRecipe()
    {
        return Recipe;
    }

    public void setAnswer1(int answer1)
    {
        this.Answer1 = answer1;
    }

    public void setAnswer2(int answer2) { this.Answer2 = answer2; }

    public void setAnswer3(int answer3) { this.Answer3 = answer3; }

    public void setAnswer4(String answer4)
    {
        this.Answer4 = answer4;
    }

    public void setAnswer5(String answer5)
    {
        this.Answer5 = answer5;
    }

    public void setChannel(String channel)
    {
        this.Channel = channel;
    }

    public void setContractNumber(String contractNumber)
    {
        this.ContractNumber = contractNumber;
    }

    public void setCustomerName(String customerName)
    {
        this.CustomerName = customerName;
    }

    public void setCustomerNumber(String customerNumber)
    {
        this.CustomerNumber = customerNumber;
    }

    public void setInstallationDistrict(String installationDistrict)
    {
        this.InstallationDistrict = installationDistrict;
    }

    public void setInstallationNumber(String installationNumber)
    {
        this.InstallationNumber = installationNumber;
    }

    public void setRecipe(String recipe)
    {
        this.Recipe = recipe;
    }
}
