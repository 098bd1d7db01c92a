package com.cydanix.pust.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cydanix.pust.mode.Util.KeyBoardUtils;
import com.cydanix.pust.bean.LevelTreeBean;
import com.cydanix.pust.mode.tool.CommonTool;
import com.lvfq.pickerview.TimePickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The older screens' picker and dialog helpers. The date helpers they share with the program are
 * inherited from {@link com.cydanix.pust.mode.Util.PickUtil}; their wheel callback reports the
 * tapped view as well as the position.
 */
public class PickUtil extends com.cydanix.pust.mode.Util.PickUtil {

    public interface OnWheelViewClick {
        void onClick(View view, int postion);
    }

    public interface OnWheelViewClick_Erji {
        void onClick_Erji(View view, int postion, String id, String content, String depnames);
    }

    public interface TimerPickerCallBack {
        void onTimeSelect(String date);
    }

    /**
     * 底部滑动选择: the options' labels as the program's list picker shows them; no view is tapped
     * there, so the callback gets a null view.
     */
    public static void alertBottomWheelOption(Context context, List<?> optionsList, final OnWheelViewClick onWheelViewClick) {
        com.cydanix.pust.mode.Util.PickUtil.alertBottomWheelOption(context, optionsList,
                new com.cydanix.pust.mode.Util.PickUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(int index) {
                        onWheelViewClick.onClick(null, index);
                    }
                });
    }

    /**
     * Two-level choice over the work-order categories: first the category (list), then one of its
     * sub-categories (list1 holds them per category). Reports category position, sub-category id,
     * sub-category name and category name.
     */
    public static void alertBottomWheelOption_EJi(final Context context, final List<LevelTreeBean.DataBean> list,
                                                  final List<List<LevelTreeBean.DataBean>> list1, final OnWheelViewClick_Erji click) {
        List<String> names = new ArrayList<>();
        for (LevelTreeBean.DataBean d : list) {
            names.add(d.getName());
        }
        alertBottomWheelOption(context, names, new OnWheelViewClick() {
            @Override
            public void onClick(View view, final int postion) {
                final List<LevelTreeBean.DataBean> sub = list1.get(postion);
                List<String> subNames = new ArrayList<>();
                for (LevelTreeBean.DataBean d : sub) {
                    subNames.add(d.getName());
                }
                alertBottomWheelOption(context, subNames, new OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int i) {
                        click.onClick_Erji(view, postion, sub.get(i).getId(), sub.get(i).getName(),
                                list.get(postion).getName());
                    }
                });
            }
        });
    }

    /**
     * Date picker of the given type; the picked date is reported formatted with pattern.
     */
    public static void alertTimerPicker(Context context, TimePickerView.Type type, final String pattern,
                                        final TimerPickerCallBack callBack) {
        TimePickerView pickerView = new TimePickerView(context, type);
        pickerView.setTime(new Date());
        pickerView.setCyclic(false);
        pickerView.setCancelable(true);
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                callBack.onTimeSelect(new SimpleDateFormat(pattern).format(date));
            }
        });
        pickerView.show();
    }

    /**
     * Shows a spinner with msg that back and outside touches do not close; closeDialog closes it.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setText(msg);
        message.setTextColor(Color.parseColor("#666666"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setPadding(0, (int) (10 * density), 0, 0);
        layout.addView(message);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Hides the soft keyboard of the activity. */
    public static void KeyBoardCancle(Activity activity) {
        KeyBoardUtils.hideInputForce(activity);
    }

    /** "1" (Monday) to "7" (Sunday) for a "yyyy-MM-dd" date; "" when it can't be read. */
    public static String getDayOfWeekByDate(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            return String.valueOf(day == 0 ? 7 : day);
        } catch (ParseException e) {
            return "";
        }
    }

    /** The entries joined with ",". */
    public static String listToString(List<String> list) {
        return CommonTool.listToString(list);
    }

    /** Saves the bitmap as a JPEG named fileName in the pictures folder and tells the gallery. */
    public static void saveBitmap(Bitmap bitmap, String fileName, Context context) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, fileName);
        try {
            dir.mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
