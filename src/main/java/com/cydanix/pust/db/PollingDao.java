package com.cydanix.pust.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.cydanix.pust.App;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.bean.DepTreeBean;
import com.cydanix.pust.mode.bean.NewDateBean.TaskDesDetailDataBean;
import com.cydanix.pust.mode.bean.RequestBean.PointErrorBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton over the offline-inspection tables:
 * polling_table (one downloaded task per row, JSON in bean, scoped to the user and to the
 * polling department UserKt.getPollingItemId()), img_table (pictures of a point or content id:
 * type 1 the point's own pictures downloaded with the task, type 2 photos taken at the point,
 * type 3 exception photos with the exception report as JSON in bean) and dep_table (the
 * department tree used to pick the handling department offline, one per company and
 * department). Values always go in as query parameters.
 */
public class PollingDao {
    private SQLiteDatabase db;
    private MySqLiteHelper helper;
    private static volatile PollingDao pollingDao;

    /** App.instance must be set before the first call. */
    public static PollingDao getInstance() {
        if (pollingDao == null) {
            synchronized (PollingDao.class) {
                if (pollingDao == null) {
                    pollingDao = new PollingDao(App.instance);
                }
            }
        }
        return pollingDao;
    }

    private PollingDao(Context ctx) {
        //初始化DBHelper
        this.helper = new MySqLiteHelper(ctx);
    }

    //======================================================= polling_table

    /**
     * Stores a downloaded task. A task already stored under the same id is replaced.
     */
    public void add(TaskDesDetailDataBean.DataBean data) {
        if (data == null) {
            return;
        }
        delete(data.getId());
        db = this.helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("userId", UserKt.getUserId());
        cv.put("id", data.getId());
        cv.put("depId", UserKt.getPollingItemId());
        cv.put("bean", new Gson().toJson(data));
        db.insert("polling_table", null, cv);
        db.close();
    }

    /**
     * Rewrites the stored JSON of the task with this id; nothing is inserted when it is not
     * stored.
     */
    public void updateBean(TaskDesDetailDataBean.DataBean data) {
        if (data == null) {
            return;
        }
        db = this.helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("bean", new Gson().toJson(data));
        db.update("polling_table", cv, "userId = ? and id = ?", new String[]{UserKt.getUserId(), data.getId()});
        db.close();
    }

    /** Removes the stored task with this id. */
    public void delete(String id) {
        db = this.helper.getWritableDatabase();
        db.delete("polling_table", "userId = ? and id = ?", new String[]{UserKt.getUserId(), id});
        db.close();
    }

    /** The stored task with this id, or null. */
    public TaskDesDetailDataBean.DataBean select(String id) {
        TaskDesDetailDataBean.DataBean data = null;
        db = this.helper.getWritableDatabase();
        Cursor cursor = db.query("polling_table", null, "userId = ? and depId = ? and id = ?",
                new String[]{UserKt.getUserId(), UserKt.getPollingItemId(), id}, null, null, null);
        if (cursor.moveToNext()) {
            data = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("bean")), TaskDesDetailDataBean.DataBean.class);
        }
        cursor.close();
        return data;
    }

    /** Every stored task, in the order they were stored. */
    public List<TaskDesDetailDataBean.DataBean> selectBean() {
        List<TaskDesDetailDataBean.DataBean> list = new ArrayList<>();
        Gson gson = new Gson();
        db = this.helper.getWritableDatabase();
        Cursor cursor = db.query("polling_table", null, "userId = ? and depId = ?",
                new String[]{UserKt.getUserId(), UserKt.getPollingItemId()}, null, null, "rowid");
        while (cursor.moveToNext()) {
            list.add(gson.fromJson(cursor.getString(cursor.getColumnIndex("bean")), TaskDesDetailDataBean.DataBean.class));
        }
        cursor.close();
        return list;
    }

    /** Ids of every stored task (a task id in it means "downloaded"). */
    public List<String> selectId() {
        List<String> list = new ArrayList<>();
        db = this.helper.getWritableDatabase();
        Cursor cursor = db.query("polling_table", new String[]{"id"}, "userId = ? and depId = ?",
                new String[]{UserKt.getUserId(), UserKt.getPollingItemId()}, null, null, "rowid");
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("id")));
        }
        cursor.close();
        return list;
    }

    //======================================================= img_table

    /**
     * Stores one picture of a point or content id.
     *
     * @param type  1 point picture from the task, 2 photo taken at the point, 3 exception photo
     * @param error the exception report (type 3), else null
     */
    public void addImg(String id, byte[] img, int type, PointErrorBean error) {
        db = this.helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("userId", UserKt.getUserId());
        cv.put("id", id);
        cv.put("type", type);
        cv.put("img", img);
        cv.put("bean", error == null ? null : new Gson().toJson(error));
        db.insert("img_table", null, cv);
        db.close();
    }

    /** Removes every picture of this type stored for id. */
    public void deleteImg(String id, int type) {
        db = this.helper.getWritableDatabase();
        db.delete("img_table", "userId = ? and id = ? and type = ?",
                new String[]{UserKt.getUserId(), id, String.valueOf(type)});
        db.close();
    }

    /** The point's own pictures (type 1), in the order stored. */
    public List<Bitmap> selectNetImg(String id) {
        return selectImg(id, 1);
    }

    /** The exception photos of a content item (type 3), in the order stored. */
    public List<Bitmap> selectErrorImg(String id) {
        return selectImg(id, 3);
    }

    /** The exception report stored with a content item's exception photos, or null. */
    public PointErrorBean selectError(String id) {
        PointErrorBean error = null;
        db = this.helper.getWritableDatabase();
        Cursor cursor = db.query("img_table", new String[]{"bean"}, "userId = ? and id = ? and type = ?",
                new String[]{UserKt.getUserId(), id, "3"}, null, null, "rowid");
        while (cursor.moveToNext()) {
            String json = cursor.getString(cursor.getColumnIndex("bean"));
            if (json != null) {
                error = new Gson().fromJson(json, PointErrorBean.class);
                break;
            }
        }
        cursor.close();
        return error;
    }

    private List<Bitmap> selectImg(String id, int type) {
        List<Bitmap> list = new ArrayList<>();
        db = this.helper.getWritableDatabase();
        Cursor cursor = db.query("img_table", new String[]{"img"}, "userId = ? and id = ? and type = ?",
                new String[]{UserKt.getUserId(), id, String.valueOf(type)}, null, null, "rowid");
        while (cursor.moveToNext()) {
            byte[] bytes = cursor.getBlob(cursor.getColumnIndex("img"));
            if (bytes != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) {
                    list.add(bitmap);
                }
            }
        }
        cursor.close();
        return list;
    }

    //======================================================= dep_table

    /** Stores the department tree of the current company and department, replacing the old one. */
    public void addDepMent(DepTreeBean data) {
        db = this.helper.getWritableDatabase();
        String[] args = new String[]{UserKt.getCompanyId(), UserKt.getPollingItemId()};
        db.delete("dep_table", "companyId = ? and depId = ?", args);
        ContentValues cv = new ContentValues();
        cv.put("companyId", args[0]);
        cv.put("depId", args[1]);
        cv.put("bean", new Gson().toJson(data));
        db.insert("dep_table", null, cv);
        db.close();
    }

    /** The stored department tree of the current company and department, or null. */
    public DepTreeBean selectDepMent() {
        DepTreeBean data = null;
        db = this.helper.getWritableDatabase();
        Cursor cursor = db.query("dep_table", new String[]{"bean"}, "companyId = ? and depId = ?",
                new String[]{UserKt.getCompanyId(), UserKt.getPollingItemId()}, null, null, null);
        if (cursor.moveToNext()) {
            data = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("bean")), DepTreeBean.class);
        }
        cursor.close();
        return data;
    }
}
