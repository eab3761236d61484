package com.obsalio;

/**
 * Storage for StorageObject instances; fetched objects are returned through a listener rather than
 * a return value.
 */
interface PersistenceAdapter {

    void fetchObjects(PersistenceAdapter$OnFetchCompletedListener mOnFetchCompletedListener);

    void saveObject(StorageObject storageObject);

    void removeObject(StorageObject storageObject);
}
