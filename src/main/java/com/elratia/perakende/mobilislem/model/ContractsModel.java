/*
 * Builds contract value objects from a JSON response string. It reads only the first element of
 * the ResultObjects array and nests each contract's installations inside it.
 */
package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.vo.ContractsVo;
import com.elratia.perakende.mobilislem.vo.InstallationsVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContractsModel {

    public ContractsModel(){

    }

    public ArrayList<ContractsVo> GetContracts(String response)
    {

        ArrayList<ContractsVo> list = null;
        // Null or empty text returns null rather than an empty list, so callers must check for
        // null.
        if(response != null && response.length() >0){
            list =  new ArrayList<ContractsVo>();
            ArrayList<InstallationsVo> installationlist =  new ArrayList<InstallationsVo>();
            try
            {
                // These get calls throw if ResultObjects or Contracts is missing or empty. The
                // throw lands in the catch, and the method returns the still-empty list.
                JSONObject object = new JSONObject(response).getJSONArray("ResultObjects").getJSONObject(0);
                JSONArray contracts = object.getJSONArray("Contracts");
                for(int i = 0; i < contracts.length(); i++)
                {
                    JSONObject contract =  contracts.getJSONObject(i);
                    ContractsVo c = new ContractsVo();
                    c.setContractAccountNumber(contract.optString("ContractAccountNumber"));
                    c.setJointInvoices(contract.optBoolean("JointInvoices"));
                    c.setCustomerId(contract.optString("CustomerId"));
                    // Installations is required. If a contract lacks it, the throw skips that
                    // contract and every one after it, while contracts already added remain in the
                    // list.
                    JSONArray installations = contracts.getJSONObject(i).getJSONArray("Installations");
                    // A fresh list for each contract gives each ContractsVo its own installations;
                    // reusing one list would give every contract the same growing set.
                    installationlist = new ArrayList<InstallationsVo>();
                    for (int j = 0; j < installations.length(); j++)
                    {
                        JSONObject installation = installations.getJSONObject(j);
                        InstallationsVo iVo = new InstallationsVo();
                        // Every installation value, the debt amount included, is read as a string,
                        // and a missing key becomes empty text.
                        iVo.setOpenDebtAmount(installation.optString("OpenDebtAmount"));
                        iVo.setInstallmentNo(installation.optString("InstallmentNo"));
                        iVo.setInstallationName(installation.optString("InstallationName"));
                        iVo.setCustomerId(installation.optString("CustomerId"));
                        iVo.setCompanyCode(installation.optString("CompanyCode"));
                        iVo.setAddress(installation.optString("Address"));
                        iVo.setContractAccountNumber(installation.optString("ContractAccountNumber"));
                        iVo.setContractNumber(installation.optString("ContractNumber"));
                        installationlist.add(iVo);
                    }

                    c.setInstallations(installationlist);
                    list.add(c);
                }
            }

            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return  list;
    }
}
