/*
 * Keeps one time string per current user and item in item_table. item() is an upsert: it checks
 * whether a row exists, then either replaces its time or inserts a new row. selectItemTime() reads
 * the time back. The user and item ids come from UserKt at each call, so they act as the key for
 * whichever pair is current.
 */
package com.cydanix.pust.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cydanix.pust.App;
import com.cydanix.pust.UserKt;

public class ItemDao {
    private SQLiteDatabase db;
    private MySqLiteHelper helper;
    /**
     * volatile, so that with double-checked locking a thread reading without the lock sees a fully
     * built instance.
     */
    private static volatile ItemDao itemDao;
    public static ItemDao getInstance() {
        if (itemDao == null) {
            synchronized (ItemDao.class) {
                if (itemDao == null) {
                    // Built from App.instance, so the application object must exist before the
                    // first getInstance() call.
                    itemDao = new ItemDao(App.instance);
                }
            }
        }
        return itemDao;
    }
    private ItemDao(Context ctx) {
        //初始化DBHelper
        this.helper = new MySqLiteHelper(ctx);
    }
    /**
     * The existence check and the write are two separate queries keyed on the current user id and
     * item id.
     */
    public void item(String time){
        if(selectItem()){
            updateItem(time);
        }else{
            addItem(time);
        }
    }
    private void addItem(String time) {
        db = this.helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("userId", UserKt.getUserId());
        cv.put("itemId", UserKt.getItemId());
        cv.put("time", time);
        db.insert("item_table", null, cv);
        db.close();
    }
    public String selectItemTime(){
        // Returns the empty string when no row matches; otherwise the break keeps only the first
        // row's time.
        String time="";
        db = this.helper.getWritableDatabase();
        Cursor cursor = db.query("item_table", null, "userId = ? and itemId=? ",  new String[]{ UserKt.getUserId(),UserKt.getItemId()},null, null, null);
        while (cursor.moveToNext()){
            time =cursor.getString(cursor.getColumnIndex("time"));
            break;
        }
        cursor.close();
        return time;
    }
    private boolean selectItem() {

        db = this.helper.getWritableDatabase();
        Cursor cursor = db.query("item_table", null, "userId = ?and itemId=? ",  new String[]{ UserKt.getUserId(),UserKt.getItemId()},null, null, null);
        // The body runs at most once: any matching row is enough to report that a row exists.
        while (cursor.moveToNext()){
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }
    private void updateItem(String time) {
        db = this.helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("time", time);
        // Only the time column changes; the ids in the where clause stay as they are.
        db.update("item_table", cv, "userId = ? and itemId = ?", new String[]{UserKt.getUserId(),UserKt.getItemId()});
        db.close();

    }
}
