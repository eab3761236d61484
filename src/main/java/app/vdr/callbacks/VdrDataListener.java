/*
 * Callback interface with one method that is handed a VdrData object.
 */
package app.vdr.callbacks;

import vdr.VdrData;

public interface VdrDataListener {
    void onVdrDataReceived(VdrData vdrModel);
}
