/*
 * Binds a past-invoices response through Jackson: a list of contract entries plus one debt list
 * value and one statement list value, each under its own key. Unknown keys are ignored.
 */
package com.elratia.perakende.mobilislem.nmodel;

import java.util.List;

@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class PastInvoicesResultModel {

    @com.fasterxml.jackson.annotation.JsonProperty("contractsInfoForCombo")
    private List<ContractsInfoForCombo> mContractsInfoForCombo;
    /**
     * Bound to a single DebtList value rather than a Java list; its shape is set by that class.
     */
    @com.fasterxml.jackson.annotation.JsonProperty("debtList")
    private DebtList mDebtList;
    @com.fasterxml.jackson.annotation.JsonProperty("statementList")
    private StatementList mStatementList;

    /**
     * @return contractsInfoForCombo
     */
    public List<ContractsInfoForCombo> getContractsInfoForCombo() {
        return mContractsInfoForCombo;
    }

    public void setContractsInfoForCombo(List<ContractsInfoForCombo> contractsInfoForCombo) {
        this.mContractsInfoForCombo = contractsInfoForCombo;
    }

    /**
     * @return debtList
     */
    public DebtList getDebtList() {
        return mDebtList;
    }

    public void setDebtList(DebtList debtList) {
        this.mDebtList = debtList;
    }

    /**
     * @return statementList
     */
    public StatementList getStatementList() {
        return mStatementList;
    }

    /**
     * Absent keys leave each field null, and nothing supplies defaults.
     */
    public void setStatementList(StatementList statementList) {
        this.mStatementList = statementList;
    }

}
