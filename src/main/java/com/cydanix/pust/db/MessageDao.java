/*
 * Caches the current user's messages in SQLite. message_table holds one Gson-serialized summary
 * per message type, message_detail_table holds one JSON row per message within a type, and
 * message_table_time holds one time string per type. Writes are upserts: a select by user and type
 * (and message id for details) decides between update and insert. Reads deserialize the bean
 * column and then overwrite the unread count or read state from its own column, so those columns
 * win over the JSON. Every query filters on UserKt.getUserId() at the time of the call.
 */
package com.cydanix.pust.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.cydanix.pust.App;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.bean.NewDateBean.MsgListBean;
import com.cydanix.pust.mode.bean.NewDateBean.TypeMessageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageDao {
    private SQLiteDatabase db;
    private MySqLiteHelper helper;
    /**
     * volatile, so the double-checked locking in getInstance() publishes a fully built instance.
     */
    private static volatile MessageDao messageDao;
    public static MessageDao getInstance() {
        if (messageDao == null) {
            synchronized (MessageDao.class) {
                if (messageDao == null) {
                    // Uses App.instance, which must already be set.
                    messageDao = new MessageDao(App.instance);
                }
            }
        }
        return messageDao;
    }

    private MessageDao(Context ctx) {
        //初始化DBHelper
        this.helper = new MySqLiteHelper(ctx);
    }

    /**
     * Replaces the JSON and sets topTime on the existing row for this bean's type. It never
     * inserts, so a type with no row is left unchanged.
     */
    public void updateMessageTopTime(MsgListBean.DataBean.NoTopVOListBean data, String time) {
        db = this.helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("bean", new Gson().toJson(data));
        cv.put("topTime", time);
        db.update("message_table", cv, "userId = ? and messageTypeID = ?", new String[]{UserKt.getUserId(),data.getMessageTypeId()});
        db.close();
    }

    public List<MsgListBean.DataBean.NoTopVOListBean> selectMessageList() {
        // Pinned summaries come first, then the rest, and each group keeps the query's
        // publicTime-descending order. For example, rows X (isTop 0), Y (isTop 1) and Z (isTop 0),
        // newest first, are returned as Y, X, Z.
        List<MsgListBean.DataBean.NoTopVOListBean> Beans = new ArrayList<>();
        List<MsgListBean.DataBean.NoTopVOListBean> TopBeans = new ArrayList<>();
        List<MsgListBean.DataBean.NoTopVOListBean> CommonBeans = new ArrayList<>();

        db = this.helper.getWritableDatabase();
        Cursor cursor = db.query("message_table", null, "userId = ? ", new String[]{UserKt.getUserId()}, null, null, "publicTime DESC");

        while (cursor.moveToNext()) {

            String json = cursor.getString(cursor.getColumnIndex("bean"));
            Gson gs = new Gson();
            MsgListBean.DataBean.NoTopVOListBean data = gs.fromJson(json, MsgListBean.DataBean.NoTopVOListBean.class);
            // The unread column overrides the count inside the JSON, because updateAllRead and
            // updateAllReadType change only that column.
            data.setUnreadNumber(cursor.getString(cursor.getColumnIndex("unread")));
            // Only the exact string "1" counts as pinned; a null isTop in the stored JSON would
            // throw here.
            if(data.getIsTop().equals("1")){
                TopBeans.add(data);
            }else {
                CommonBeans.add(data);
            }
        }
        cursor.close();
        Beans.addAll(TopBeans);
        Beans.addAll(CommonBeans);
        return Beans;
    }


    /**
     * Removes one message type for the current user from all three message tables: its details,
     * its summary and its stored time.
     */
    public void deleteMessage(String messageTypeId) {
        db = this.helper.getWritableDatabase();
        db.delete("message_detail_table", "userId=? and messageTypeID = ?", new String[]{UserKt.getUserId(), messageTypeId});
        db.delete("message_table", "userId=? and messageTypeID = ?", new String[]{UserKt.getUserId(), messageTypeId});
        db.delete("message_table_time", "userId=? and messageTypeID = ?", new String[]{UserKt.getUserId(), messageTypeId});
        db.close();
    }

    /**
     * Upsert of the per-type time string, keyed on the current user and the given type id.
     */
    public void messageTime(String messageTypeId, String time) {
        if (selectMessageTime(messageTypeId)) {
            updateMessageTime(messageTypeId, time);
        } else {
            addMessageTime(messageTypeId, time);
        }
    }

    /**
     * Returns the empty string when the type has no time row; otherwise it returns the first row's
     * time.
     */
    public String getMessageTime(String messageTypeId) {
        String time = "";
        db = this.helper.getWritableDatabase();
        Cursor cursor = db.query("message_table_time", null, "userId = ?and messageTypeID=? ", new String[]{UserKt.getUserId(), messageTypeId}, null, null, null);
        while (cursor.moveToNext()) {
            time = cursor.getString(cursor.getColumnIndex("time"));
            break;
        }
        cursor.close();
        return time;
    }

    private void addMessageTime(String messageTypeId, String time) {
        db = this.helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("userId", UserKt.getUserId());
        cv.put("messageTypeID", messageTypeId);
        cv.put("time", time);
        db.insert("message_table_time", null, cv);
        db.close();
    }

    private void updateMessageTime(String messageTypeId, String time) {
        db = this.helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("time", time);
        db.update("message_table_time", cv, "userId = ? and messageTypeID = ?", new String[]{UserKt.getUserId(), messageTypeId});
        db.close();

    }

    private boolean selectMessageTime(String messageTypeId) {

        db = this.helper.getWritableDatabase();
        Cursor cursor = db.query("message_table_time", null, "userId = ?and messageTypeID=? ", new String[]{UserKt.getUserId(), messageTypeId}, null, null, null);
        // Runs at most once; any match means the row exists.
        while (cursor.moveToNext()) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * Upserts each summary in turn. Every bean costs one existence query plus one insert or
     * update, each of which fetches the writable database again.
     */
    public void message(List<MsgListBean.DataBean.NoTopVOListBean> data) {

        for (MsgListBean.DataBean.NoTopVOListBean Bean : data) {
            if (selectMessage(Bean)) {
                updateMessage(Bean);
            } else {
                addMessage(Bean);
            }
        }
    }

    public void messageBean(MsgListBean.DataBean.NoTopVOListBean data) {
        if (selectMessage(data)) {
            updateMessage(data);
        } else {
            addMessage(data);
        }
    }

    /**
     * A new summary row has no topTime until updateMessageTopTime sets one; publicTime and unread
     * are copied out of the bean so they can be ordered and overridden without parsing JSON.
     */
    private void addMessage(MsgListBean.DataBean.NoTopVOListBean data) {
        db = this.helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("userId", UserKt.getUserId());
        cv.put("messageTypeID", data.getMessageTypeId());
        cv.put("bean", new Gson().toJson(data));
        cv.put("publicTime", data.getPublicTime());
        cv.put("unread", data.getUnreadNumber());
        db.insert("message_table", null, cv);
        db.close();
    }

    /**
     * topTime is not touched, so a pin time set earlier survives a refresh of the same summary.
     */
    private void updateMessage(MsgListBean.DataBean.NoTopVOListBean data) {
        db = this.helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("bean", new Gson().toJson(data));
        cv.put("publicTime", data.getPublicTime());
        cv.put("unread", data.getUnreadNumber());
        db.update("message_table", cv, "userId = ? and messageTypeID = ?", new String[]{UserKt.getUserId(),data.getMessageTypeId()});
        db.close();

    }

    /**
     * publicTime and readState are stored beside the JSON so that queries can sort and filter on
     * them.
     */
    private void addMessageDetail(String messageTypeId, TypeMessageBean.DataBean data) {
        db = this.helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("userId", UserKt.getUserId());
        cv.put("messageId", data.getId());
        cv.put("publicTime", data.getPublicTime());
        cv.put("messageTypeID", messageTypeId);
        cv.put("bean", new Gson().toJson(data));
        cv.put("readState", data.getReadState());
        db.insert("message_detail_table", null, cv);
        db.close();
    }

    /**
     * Upserts each message keyed on user, type and message id, so the same id under another type
     * is a separate row.
     */
    public void messageDetail(String messageTypeId, List<TypeMessageBean.DataBean> data) {
        for (TypeMessageBean.DataBean Bean : data) {

            if (selectMessageDetail(messageTypeId,Bean)) {
                updateMessageDetail(messageTypeId, Bean);
            } else {
                addMessageDetail(messageTypeId, Bean);
            }
        }
    }

    public void messageDetailBean(String messageTypeId,TypeMessageBean.DataBean data) {
        if (selectMessageDetail(messageTypeId,data)) {
            updateMessageDetail(messageTypeId, data);
        } else {
            addMessageDetail(messageTypeId, data);
        }
    }

    /**
     * There is no ORDER BY, so the rows come back in whatever order SQLite returns them.
     */
    public List<TypeMessageBean.DataBean> selectMessageDetailList(String messageTypeId) {
        List<TypeMessageBean.DataBean> Beans = new ArrayList<>();

        db = this.helper.getWritableDatabase();
        Cursor cursor = db.query("message_detail_table", null, "userId = ? and messageTypeID=? ", new String[]{UserKt.getUserId(), messageTypeId}, null, null, null);
        while (cursor.moveToNext()) {
            String json = cursor.getString(cursor.getColumnIndex("bean"));
            Gson gs = new Gson();
            TypeMessageBean.DataBean data = gs.fromJson(json, TypeMessageBean.DataBean.class);
            data.setReadState(cursor.getString(cursor.getColumnIndex("readState")));
            Beans.add(data);
        }
        cursor.close();
        return Beans;
    }


    /**
     * Same as the per-type query, but across every message type of the current user.
     */
    public List<TypeMessageBean.DataBean> selectMessageDetailList() {
        List<TypeMessageBean.DataBean> Beans = new ArrayList<>();

        db = this.helper.getWritableDatabase();
        Cursor cursor = db.query("message_detail_table", null, "userId = ? ", new String[]{UserKt.getUserId()}, null, null, null);
        while (cursor.moveToNext()) {
            String json = cursor.getString(cursor.getColumnIndex("bean"));
            Gson gs = new Gson();
            TypeMessageBean.DataBean data = gs.fromJson(json, TypeMessageBean.DataBean.class);
            data.setReadState(cursor.getString(cursor.getColumnIndex("readState")));
            Beans.add(data);
        }
        cursor.close();
        return Beans;
    }
    /**
     * limit is a 1-based page number with three rows per page. The LIMIT clause is "offset,count",
     * so limit=1 gives "0,3" and limit=2 gives "3,3". Rows are taken newest first by publicTime,
     * so page 1 is the three newest messages.
     */
    public List<TypeMessageBean.DataBean> selectMessageDetailLimit(String messageTypeId,int limit) {
        List<TypeMessageBean.DataBean> Beans = new ArrayList<>();

        db = this.helper.getWritableDatabase();
        Cursor cursor = db.query("message_detail_table", null, "userId = ? and messageTypeID=? ", new String[]{UserKt.getUserId(), messageTypeId}, null, null, "publicTime DESC",(limit-1)*3+",3");
        while (cursor.moveToNext()) {
            String json = cursor.getString(cursor.getColumnIndex("bean"));
            Gson gs = new Gson();
            TypeMessageBean.DataBean data = gs.fromJson(json, TypeMessageBean.DataBean.class);
            data.setReadState(cursor.getString(cursor.getColumnIndex("readState")));
            Beans.add(data);
        }
        cursor.close();
        // Reversing puts the page in oldest-to-newest order; e.g. the query yields times 9, 8, 7
        // and the caller receives 7, 8, 9.
        Collections.reverse(Beans);
        return Beans;
    }

    public List<TypeMessageBean.DataBean> selectMessageDetailLimitUnRead(String messageTypeId,int limit) {
        List<TypeMessageBean.DataBean> Beans = new ArrayList<>();

        db = this.helper.getWritableDatabase();
        // Same paging as selectMessageDetailLimit, but only rows whose readState is 0 are counted,
        // so the offsets step through unread messages only.
        Cursor cursor = db.query("message_detail_table", null, "userId = ? and messageTypeID=? and readState =0", new String[]{UserKt.getUserId(), messageTypeId}, null, null, "publicTime DESC",(limit-1)*3+",3");
        while (cursor.moveToNext()) {
            String json = cursor.getString(cursor.getColumnIndex("bean"));
            Gson gs = new Gson();
            TypeMessageBean.DataBean data = gs.fromJson(json, TypeMessageBean.DataBean.class);
            data.setReadState(cursor.getString(cursor.getColumnIndex("readState")));
            Beans.add(data);
        }
        cursor.close();
        Collections.reverse(Beans);
        return Beans;
    }


    /**
     * Rewrites publicTime, JSON and readState, leaving the key columns (user, type, message id) as
     * they were.
     */
    private void updateMessageDetail(String messageTypeId, TypeMessageBean.DataBean data) {
        db = this.helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("publicTime", data.getPublicTime());
        cv.put("bean", new Gson().toJson(data));
        cv.put("readState", data.getReadState());
        db.update("message_detail_table", cv, "userId = ? and messageTypeID=? and messageId =?", new String[]{UserKt.getUserId(), messageTypeId, data.getId()});
        db.close();

    }

    /**
     * Marks everything read for the current user: summary unread counts become "0" and detail
     * readState becomes "1". The JSON columns are left as they were, which is why the read methods
     * take these two values from their own columns.
     */
    public void updateAllRead() {
        db = this.helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("unread", "0");
        db.update("message_table", cv, "userId = ?" , new String[]{UserKt.getUserId()});

        ContentValues cv1 = new ContentValues();
        cv1.put("readState", "1");
        db.update("message_detail_table", cv1, "userId = ?", new String[]{UserKt.getUserId()});

        db.close();

    }
    /**
     * Same as updateAllRead, limited to one message type.
     */
    public void updateAllReadType(String messageTypeId) {
        db = this.helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("unread", "0");
        db.update("message_table", cv, "userId = ? and messageTypeID=?" , new String[]{UserKt.getUserId(),messageTypeId});

        ContentValues cv1 = new ContentValues();
        cv1.put("readState", "1");
        db.update("message_detail_table", cv1, "userId = ? and messageTypeID=?", new String[]{UserKt.getUserId(),messageTypeId});
        db.close();
    }


    /**
     * Existence check for a summary, keyed on the current user and the bean's type id.
     */
    private boolean selectMessage(MsgListBean.DataBean.NoTopVOListBean data) {

        db = this.helper.getWritableDatabase();
        Cursor cursor = db.query("message_table", null, "userId = ?and messageTypeID=? ", new String[]{UserKt.getUserId(), data.getMessageTypeId()}, null, null, null);
        while (cursor.moveToNext()) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * Existence check for a detail, keyed on the current user, the given type and the message id.
     */
    private boolean selectMessageDetail(String messageTypeId, TypeMessageBean.DataBean data) {

        db = this.helper.getWritableDatabase();
        Cursor cursor = db.query("message_detail_table", null, "userId = ? and messageTypeID=? and messageId =?", new String[]{UserKt.getUserId(), messageTypeId, data.getId()}, null, null, null);
        while (cursor.moveToNext()) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }
}
