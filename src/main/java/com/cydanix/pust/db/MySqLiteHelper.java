/*
 * Opens the SQLite database file "lzy" at schema version 4 with seven tables. Every column is
 * declared with the type name var, except img_table's integer type and BLOB img. For a new file,
 * onCreate runs all seven create statements. For an older file, onUpgrade runs them again in a
 * form that skips tables that already exist.
 */
package com.cydanix.pust.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySqLiteHelper extends SQLiteOpenHelper {
    private static String CREATER_SQLITE =
            "create table polling_table (userId var," +
                    "id var,depId var,bean var)";
    private static String CREATER_IMG_SQL =
            "create table img_table(userId var,id " +
                    "var,type integer,img BLOB,bean var)";
    private static String CREATE_DEP_SQL =
            "create table dep_table (companyId var," +
                    "depId var,bean var)";
    private static String CREATE_MESSAGE_LIST =
            "create table message_table (userId var," +
                    "messageTypeID var,bean var,topTime var,publicTime var,unread var)";
    private static String CREATE_MESSAGE_TIME =
            "create table message_table_time (userId var," +
                    "messageTypeID var,time var)";
    private static String CREATE_ITEM_SQL =
            "create table item_table (userId var," +
                    "itemId var,time var)";
    private static String CREATE_MESSAGE_DETAIL_LIST =
            "create table message_detail_table (userId var," +
                    "messageTypeID var,publicTime var,messageId var,bean var,readState var)";

    /**
     * Package-private, so only classes in this package can build it; ItemDao and MessageDao each
     * make their own helper on the same file. Raising the version number is what triggers
     * onUpgrade.
     */
    MySqLiteHelper(Context context) {
        super(context, "lzy", null, 4);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATER_SQLITE);
        db.execSQL(CREATER_IMG_SQL);
        db.execSQL(CREATE_DEP_SQL);
        db.execSQL(CREATE_MESSAGE_LIST);
        db.execSQL(CREATE_MESSAGE_DETAIL_LIST);
        db.execSQL(CREATE_MESSAGE_TIME);
        db.execSQL(CREATE_ITEM_SQL);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every upgrade creates whichever of the seven tables are missing and leaves the
        // existing ones as they are.
        if (newVersion > oldVersion) {
            for (String sql : new String[]{CREATER_SQLITE, CREATER_IMG_SQL, CREATE_DEP_SQL,
                    CREATE_MESSAGE_LIST, CREATE_MESSAGE_DETAIL_LIST, CREATE_MESSAGE_TIME,
                    CREATE_ITEM_SQL}) {
                // The rewritten prefix turns a create statement for an existing table into a no-op
                // instead of an error. Columns added to an existing table's statement therefore
                // never reach databases created before the change.
                db.execSQL(sql.replaceFirst("create table", "create table if not exists"));
            }
        }
    }
}
