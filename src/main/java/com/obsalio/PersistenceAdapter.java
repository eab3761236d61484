/*
 * Declares the storage contract: fetch hands the stored StorageObject list to a completion
 * listener, while save and remove each act on one object.
 */
package com.obsalio;

import java.util.List;

interface PersistenceAdapter {

    void fetchObjects(OnFetchCompletedListener mOnFetchCompletedListener);

    void saveObject(StorageObject storageObject);

    void removeObject(StorageObject storageObject);

    public interface OnFetchCompletedListener {
        void onFetchCompleted(List<StorageObject> storageObjectList);
    }
}
