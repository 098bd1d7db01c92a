/*
 * Shadowed drop-down filter for access records with three single-tap tags. The caller passes in
 * the current label, and the part inside its full-width parentheses is matched against the tag
 * texts to preselect a tag. Tapping any tag sends that tag's text to the callback and then closes
 * the dialog.
 */
package com.cydanix.pust.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

/**
 * 描述：访客记录筛选
 */
public class AccessRecordDialog extends PartShadowPopupView {
    private final Callback mCallback;
    /**
     * Current label. position() needs it to contain a full-width opening parenthesis, because it
     * reads the second piece of the split.
     */
    private String mSrc;
    private List<String> mStrings;

    public AccessRecordDialog(Context context, String src, Callback callback) {
        super(context);
        mCallback = callback;
        mSrc = src;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TagFlowLayout flowlayout1 = findViewById(R.id.tagFlowLayout);

        mStrings = Arrays.asList("全部", "邀请记录", "拜访记录");

        //填充适配器
        TagAdapter<String> mFlowAdapter1 = new TagAdapter<String>(mStrings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.shaixuan_item, flowlayout1, false);
                tv.setText(s);
                return tv;
            }
        };
        // position() reads mStrings, so the list has to be assigned before this call, as it is
        // above.
        mFlowAdapter1.setSelectedList(new int[]{position()});
        flowlayout1.setAdapter(mFlowAdapter1);
        flowlayout1.setOnTagClickListener((view, position, parent) -> {
            if (mCallback != null) {
                mCallback.callback(mStrings.get(position));
            }
            dismiss();
            return false;
        });
    }

    /**
     * Example: "X（拜访记录）" splits into "X" and "拜访记录）". The closing bracket is stripped and the
     * match returns 2. Text that matches no tag falls back to 0, the "全部" tag.
     */
    private int position() {
        //解析传入的数据,获取相应数据的位置
        String format = mSrc.split("（")[1].replace("）", "");
        for (int i = 0; i < mStrings.size(); i++) {
            if (mStrings.get(i).equals(format)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.access_record_dialog;
    }

    public interface Callback {
        void callback(String status);
    }
}
