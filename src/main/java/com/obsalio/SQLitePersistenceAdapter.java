/*
 * Persists StorageObject instances as JSON rows in one SQLite table, storing each object's class
 * name beside its JSON so a row can be rebuilt as the right type. The public fetch, save and
 * remove calls only queue work on one background thread, so that work runs one task at a time in
 * submission order. Fetch results reach the listener on that thread. Saving records the new row id
 * on the object as its storage id, and removal deletes by that id. Saving an object that lists
 * contained ids also deletes those rows in the same transaction.
 */
package com.obsalio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
class SQLitePersistenceAdapter implements PersistenceAdapter {

    /**
     * Creates the database and its single table on first open, with an autoincrement id, the JSON
     * text and the class name, in that column order.
     */
    static class SQLiteHelper extends SQLiteOpenHelper {
        public static final String TABLE_REQUESTS = "requests";
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_DATA = "data";
        public static final String COLUMN_CLASS_NAME = "class_name";

        private static final String DATABASE_NAME = "obsalio.db";
        private static final int DATABASE_VERSION = 1;

        // Database creation sql statement
        private static final String DATABASE_CREATE = "create table " + TABLE_REQUESTS +
                " (" + COLUMN_ID + " integer primary key autoincrement, " +
                COLUMN_DATA + " text not null, " + COLUMN_CLASS_NAME + " text not null);";

        public SQLiteHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            database.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Opened writable once in the constructor and shared by every queued task.
     */
    private final SQLiteDatabase database;
    private final ExecutorService executorService;
    private final Gson gson;

    @Inject
    SQLitePersistenceAdapter(Context context, @Named("gsonForStorage") Gson gson) {
        database = new SQLiteHelper(context).getWritableDatabase();
        // A single worker thread means the public operations never run their database work at the
        // same time.
        executorService = Executors.newSingleThreadExecutor();
        this.gson = gson;
    }

    @Override
    public void fetchObjects(final PersistenceAdapter.OnFetchCompletedListener onFetchCompletedListener) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // The listener gets null when the whole query failed, otherwise the list of rows
                // that could be rebuilt.
                onFetchCompletedListener.onFetchCompleted(fetchObjectsInDatabase());
            }
        });
    }

    @Override
    public void saveObject(final StorageObject object) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                insertObjectToDatabase(object);
            }
        });
    }

    @Override
    public void removeObject(final StorageObject object) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                removeObjectFromDatabase(object);
            }
        });
    }

    /**
     * Columns are read by index, matching the creation order _id, data, class_name. Each row's
     * JSON is parsed into the class named in column 2, and its storage id is set from column 0.
     */
    final List<StorageObject> fetchObjectsInDatabase() {
        List<StorageObject> storageObjects;
        try {
            storageObjects = new ArrayList<StorageObject>();

            Cursor cursor = database.query(SQLiteHelper.TABLE_REQUESTS,
                    null, null, null, null, null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String className = cursor.getString(2);
                try {
                    // A row that throws an Exception while its class loads or its JSON parses is
                    // skipped and stays in the table.
                    StorageObject storageObject = (StorageObject) gson.fromJson(cursor.getString(1), Class.forName(className));
                    storageObject.setStorageId(cursor.getInt(0));
                    storageObjects.add(storageObject);
                } catch (Exception e) {
                } catch (Error error) {
                    // On an Error the row is reported as an error event carrying its class name
                    // and data, then deleted so later fetches do not meet it again.
                    try {
                        EventError errorQueryEvent = new EventError(error,
                                new String[]{"object", "data"},
                                new String[]{cursor.getString(2), cursor.getString(1)});
                        ObsalioKoinJavaComponent.get(ObsalioRequestSender.class)
                                .sendRequestEvent(errorQueryEvent);
                        removeObjectFromDatabase(cursor.getInt(0));
                        Obsalio.logger().d("Fetch \"" + cursor.getString(2) + "\" object failed with data \n" + cursor.getString(1));
                    } catch (Exception ignored) {
                    }
                }
                cursor.moveToNext();
            }

            cursor.close();
        } catch (Exception exception) {
            Obsalio.logger().d("Fetch query failed.");
            // Null rather than an empty list lets callers tell a failed query apart from an empty
            // table.
            storageObjects = null;
        }

        return storageObjects;
    }

    /**
     * Only objects with storage id -1 count as unsaved and are inserted; any other id returns
     * false without touching the database.
     */
    final boolean insertObjectToDatabase(StorageObject object) {
        boolean objectInserted = false;
        if (object.getStorageId() == -1L) {
            String json = gson.toJson(object);
            // The transaction ties the insert to the deletion of contained rows, so both take
            // effect or neither does.
            database.beginTransaction();
            ContentValues values = new ContentValues(2);
            values.put(SQLiteHelper.COLUMN_DATA, json);
            values.put(SQLiteHelper.COLUMN_CLASS_NAME, object.getClass().getName());

            long insertedId = database.insert(SQLiteHelper.TABLE_REQUESTS, null, values);
            // insert returns -1 on failure, and ending without setTransactionSuccessful rolls the
            // transaction back.
            if (insertedId == -1) {
                database.endTransaction();
            } else {
                object.setStorageId(insertedId);

                List<Long> containedIds = object.getContainedIds();
                // Example: contained ids [4, 7] with only row 4 present delete one row, and 1 is
                // not 2, so the whole save rolls back.
                if (containedIds == null || containedIds.size() <= 0 || removeObjectsFromDatabaseViaIdList(containedIds)) 
                {
                    database.setTransactionSuccessful();
                    objectInserted = true;
                } else {
                    // Resets the id after the rollback so the object counts as unsaved again and a
                    // later save can retry.
                    object.setStorageId(-1L);
                }
                database.endTransaction();
            }
        }

        return objectInserted;
    }

    private boolean removeObjectFromDatabase(StorageObject object) {
        String where = SQLiteHelper.COLUMN_ID + "=" + object.getStorageId();

        int deleted = database.delete(SQLiteHelper.TABLE_REQUESTS, where, null);
        return deleted > 0;
    }

    /**
     * Succeeds only when the deleted count equals the list size. For example, [3, 3] deletes one
     * row against a size of 2 and returns false.
     */
    private boolean removeObjectsFromDatabaseViaIdList(List<Long> ids) {
        String where = SQLiteHelper.COLUMN_ID + " IN " + prepareIdSet(ids);

        int deletedCount = database.delete(SQLiteHelper.TABLE_REQUESTS, where, null);
        return deletedCount == ids.size();
    }

    /**
     * Deletes by raw row id, used when a row cannot be rebuilt into an object.
     */
    private boolean removeObjectFromDatabase(Integer id) {
        String where = SQLiteHelper.COLUMN_ID + "=" + id;

        int deleted = database.delete(SQLiteHelper.TABLE_REQUESTS, where, null);

        return deleted > 0;
    }

    /**
     * Builds the SQL IN list, so [3, 8, 12] becomes (3,8,12), and a null or empty list gives ().
     */
    String prepareIdSet(List<Long> ids) {
        String set = "()";
        if (ids != null && ids.size() != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append('(');
            for (Long id : ids) {
                sb.append(id);
                sb.append(',');
            }
            // Drops the trailing comma the loop leaves after the last id.
            sb.setLength(sb.length() - 1);
            sb.append(')');

            set = sb.toString();
        }

        return set;
    }

}
