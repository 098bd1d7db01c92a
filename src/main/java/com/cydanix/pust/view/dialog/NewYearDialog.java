/*
 * Full-screen promotional dialog that can be closed only with its close button, because touches
 * outside it are ignored. It swaps in a downloaded background image only when isReady confirms all
 * of the following: the config has loaded, start and end times are stored, the current time falls
 * between them, and a theme file path is saved.
 */
package com.cydanix.pust.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.DateUtils;
import com.cydanix.pust.mode.Util.LoadResourceUtil;
import com.cydanix.pust.mode.Util.sp.SpTool;

import java.util.Objects;

public class NewYearDialog extends Dialog {

    private ImageView iv;
    private Context context;

    public NewYearDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_new_year);
        setCanceledOnTouchOutside(false);
        // The value -1 is MATCH_PARENT, so the window fills the screen in both width and height.
        Objects.requireNonNull(getWindow()).setLayout(-1, -1);

        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(view -> {
            dismiss();
        });

        iv = findViewById(R.id.dialogBg);
        // If any check fails, the background from the layout stays in place.
        if (isReady()) {
            iv.setImageDrawable(LoadResourceUtil.getInstance().getMipmapDrawable("app_tip_img"));
        }
    }

    /**
     * Each check returns false as soon as it fails. Stored times are parsed only when both strings
     * are non-empty, and the theme file path is checked last.
     */
    private boolean isReady() {
        if (!SpTool.getBoolean("isFirstLoadConfigJson")) {
            return false;
        }
        String start = SpTool.getString("activityStartTime");
        String end = SpTool.getString("activityEndTime");
        if (start.isEmpty() || end.isEmpty()) {
            return false;
        }
        if (!DateUtils.between(DateUtils.parseDatetime(start), DateUtils.parseDatetime(end), DateUtils.now())) {
            return false;
        }
        String file = SpTool.getString("themeResourceLocalFile");
        return !TextUtils.isEmpty(file);
    }
}
