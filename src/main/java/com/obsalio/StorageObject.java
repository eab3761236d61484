/*
 * storageId starts at -1 and is assigned through setStorageId. getContainedIds returns null by
 * default, so a plain object replaces no rows unless a subclass overrides it.
 */
package com.obsalio;

import java.util.List;

/**
 * An object the PersistenceAdapter keeps as one row. The storage id is -1 until the row is
 * written; it is not part of the stored data.
 */
abstract class StorageObject {

    private transient long storageId = -1L;

    long getStorageId() {
        return storageId;
    }

    void setStorageId(long storageId) {
        this.storageId = storageId;
    }

    /** Ids of stored rows that this object replaces; they are removed when it is written. */
    List<Long> getContainedIds() {
        return null;
    }
}
