/*
 * Wraps a single TariffItem under the JSON key tariffItem. Unknown sibling keys are ignored, and
 * an absent key leaves the item null.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TariffResult{

    private TariffItem tariffItem;

    public TariffItem getTariffItem() {
        return tariffItem;
    }

    public void setTariffItem(TariffItem tariffItem) {
        this.tariffItem = tariffItem;
    }
}
