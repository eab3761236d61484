package com.obsalio;

import java.util.List;

/**
 * Receives the stored objects once fetchObjects finishes.
 */
public interface PersistenceAdapter$OnFetchCompletedListener {
    void onFetchCompleted(List<StorageObject> storageObjectList);
}
