/*
 * Shows a tree of equipment nodes in a RecyclerView, where each row's edit icon opens a bottom
 * popup of actions for that node and dims the host window. The caller passes in the popup, its
 * content view, the window and its layout params; this adapter only shows and dismisses the popup.
 * Each time the popup opens, initPop wires its rows to the clicked node's id. The actions either
 * start AddSheBeiPageActivity with a tag that names the mode or, after a confirmation dialog, post
 * a stop request for that equipment. disspopupWindow restores full window opacity before
 * dismissing.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.module.chaobiao.AddSheBeiPageActivity;
import com.cydanix.pust.bean.NewDateBean.EquipmentGetEquipmentTreeByItemIdDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.EquipmentGetEquipmentTreeByItemIdCallback;
import com.multilevel.treelist.Node;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class SheBeiRecyclerSheZhiAdapter extends TreeRecyclerNewAdapter {

    /**
     * The caller owns this popup state. views is the popup's content and must contain every action
     * row that initPop looks up.
     */
    private PopupWindow popupWindow;
    private WindowManager.LayoutParams params;
    private Window mWindow;
    private View views;
    private DialogInterface.OnKeyListener keylistener;
    /**
     * Used as the anchor for showAtLocation; only the longer constructor sets it.
     */
    RecyclerView mTree;


    /**
     * Passed unchanged as the equipmentType extra to every AddSheBeiPageActivity launch.
     */
    private String equipmentType = "";

    /**
     * Leaves the popup, window, params, key listener and anchor fields unset, and equipmentType
     * stays empty.
     */
    public SheBeiRecyclerSheZhiAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }


    public SheBeiRecyclerSheZhiAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand,
                                       PopupWindow popupWindow, WindowManager.LayoutParams params, Window mWindow, View views
            , DialogInterface.OnKeyListener keylistener, String equipmentType) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
        this.mTree = mTree;
        this.popupWindow = popupWindow;
        this.params = params;
        this.mWindow = mWindow;
        this.views = views;
        this.keylistener = keylistener;
        this.equipmentType = equipmentType;
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding does no lookups.
     */
    class MyHoder extends RecyclerView.ViewHolder {

        public View view_deplist_top;
        public TextView tv1, label;
        public CheckBox cb;
        public ImageView icon, icon1, icon_edit;

        public MyHoder(View itemView) {
            super(itemView);

            view_deplist_top = itemView.findViewById(R.id.view_deplist_top);
            tv1 = (TextView) itemView.findViewById(R.id.tv1);
            cb = (CheckBox) itemView.findViewById(R.id.cb_select_tree);
            label = (TextView) itemView.findViewById(R.id.id_treenode_label);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            icon1 = (ImageView) itemView.findViewById(R.id.icon1);
            icon_edit = (ImageView) itemView.findViewById(R.id.icon_edit);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null parent means the layout_ attributes on the XML root are not
        // applied to the row.
        return new SheBeiRecyclerSheZhiAdapter.MyHoder(View.inflate(mContext, R.layout.fangchanglist_shezhi_item, null));
    }

    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder holder, int position) {
        final MyHoder viewHolder = (SheBeiRecyclerSheZhiAdapter.MyHoder) holder;
        // Listeners are set again on every bind because holders are reused for other nodes, and
        // each closure must capture the node bound right now.
        viewHolder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled by the time onClick runs, so its new state goes to
                // the base adapter's setChecked.
                setChecked(node, viewHolder.cb.isChecked());
            }
        });
        // Setting the check state from code does not fire the OnClickListener above, so restoring
        // the node's state here does not call setChecked(node, ...).
        if (node.isChecked()) {
            viewHolder.cb.setChecked(true);
        } else {
            viewHolder.cb.setChecked(false);
        }
        // An icon of -1 means no icon. INVISIBLE keeps the icon's space, so labels stay lined up
        // across rows.
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }
        // At every level, rows in this adapter hide the top divider and icon1 and show the edit
        // icon.
        viewHolder.view_deplist_top.setVisibility(View.GONE);
        viewHolder.icon_edit.setVisibility(View.VISIBLE);
        viewHolder.icon1.setVisibility(View.GONE);
        // Indent grows with depth: level 2 gets 60 px of left padding and level 3 gets 90. Levels
        // 0 and 1 hide tv1 and reset its padding, because the holder may last have shown a deeper
        // node.
        if (node.getLevel() == 0 || node.getLevel() == 1) {
            viewHolder.tv1.setVisibility(View.INVISIBLE);
            viewHolder.tv1.setPadding(0, 0, 0, 0);
        } else {

            viewHolder.tv1.setVisibility(View.VISIBLE);
            viewHolder.tv1.setPadding(30 * (node.getLevel()), 3, 3, 3);
        }
        viewHolder.label.setText(node.getName());
        viewHolder.icon_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon toggles the popup. If the popup is showing, the code restores alpha 1
                // and dismisses it, but only when mWindow is non-null; otherwise it dims the
                // window to 0.7 and shows the popup at the bottom of mTree.
                if (popupWindow.isShowing()) {
                    if (mWindow != null) {
                        // Hiding reads the window's current attributes, while showing writes into
                        // the params field given at construction.
                        WindowManager.LayoutParams params = mWindow.getAttributes();
                        params.alpha = 1f;
                        mWindow.setAttributes(params);
                        popupWindow.dismiss();
                    }
                } else {
                    params.alpha = 0.7f;
                    mWindow.setAttributes(params);
                    popupWindow.showAtLocation(mTree, Gravity.BOTTOM, 0, 0);
                    // Runs after the popup is shown and rebinds every action row to this node's
                    // id, replacing listeners left by an earlier node.
                    initPop(node.getId() + "");
                }
            }
        });
    }

    /**
     * Looks up the action rows in the shared popup view and gives each one a listener that closes
     * the popup first and then acts on the given id.
     */
    private void initPop(final String id) {
        RelativeLayout rl_tingyong_shebei =
                (RelativeLayout) views.findViewById(R.id.rl_tingyong_shebei);
        RelativeLayout rl_bj_sb =
                (RelativeLayout) views.findViewById(R.id.rl_bj_sb);
        RelativeLayout rl_genghuan_shebei =
                (RelativeLayout) views.findViewById(R.id.rl_genghuan_shebei);
        RelativeLayout rl_xiangqing_shebei =
                (RelativeLayout) views.findViewById(R.id.rl_xiangqing_shebei);
        View view_xiangqing_shebei =
                views.findViewById(R.id.view_xiangqing_shebei);
        RelativeLayout rl_fj_exit =
                (RelativeLayout) views.findViewById(R.id.rl_exit_shebei);

        // The detail row and its divider are set GONE, so the see action below cannot be tapped
        // while they stay hidden.
        rl_xiangqing_shebei.setVisibility(View.GONE);
        view_xiangqing_shebei.setVisibility(View.GONE);


        rl_tingyong_shebei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
                // MyDialog2 gets the dialog layout, the ids of its two buttons and the id of the
                // text view that shows the prompt asking whether to stop this equipment.
                final MyDialog2 myDialog2 = new MyDialog2(mContext, R.layout.dialog_clear, new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog, "是否停用该设备");
                myDialog2.setOnKeyListener(keylistener);
                myDialog2.show();
                myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(MyDialog2 myDialog, View view) {
                        // btn_p only closes the dialog. btn_n sends the stop request for id and
                        // closes the dialog right away, without waiting for the response.
                        switch (view.getId()) {
                            case R.id.btn_p:
                                myDialog2.dismiss();
                                break;
                            case R.id.btn_n:
                                equipmentstop(id);

                                myDialog2.dismiss();
                                break;

                        }
                    }
                });


            }
        });


        // The replace, edit and detail rows all open AddSheBeiPageActivity with the same id and
        // equipmentType; only the tag extra differs: edit_replace, edit or see.
        rl_genghuan_shebei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
                Intent addshebei = new Intent(mContext, AddSheBeiPageActivity.class);
                addshebei.putExtra("id", id);
                addshebei.putExtra("tag", "edit_replace");
                addshebei.putExtra("equipmentType", equipmentType);
                mContext.startActivity(addshebei);
            }
        });


        rl_xiangqing_shebei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
                Intent addshebei = new Intent(mContext, AddSheBeiPageActivity.class);
                addshebei.putExtra("id", id);
                addshebei.putExtra("tag", "see");
                addshebei.putExtra("equipmentType", equipmentType);
                mContext.startActivity(addshebei);
            }
        });


        rl_bj_sb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
                Intent addshebei = new Intent(mContext, AddSheBeiPageActivity.class);
                addshebei.putExtra("id", id);
                addshebei.putExtra("tag", "edit");
                addshebei.putExtra("equipmentType", equipmentType);
                mContext.startActivity(addshebei);
            }
        });

        // The exit row only closes the popup and restores opacity.
        rl_fj_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disspopupWindow();
            }
        });


    }

    /**
     * Restores alpha 1 and then dismisses, but only when the popup is showing and mWindow is
     * non-null; otherwise nothing changes. If the first attempt throws, the catch branch runs the
     * same restore and dismiss again.
     */
    private void disspopupWindow() {
        try {
            if (popupWindow.isShowing()) {
                if (mWindow != null) {
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 1f;
                    mWindow.setAttributes(params);
                    popupWindow.dismiss();
                }
            }
        } catch (Exception e) {
            if (mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1f;
                mWindow.setAttributes(params);
                popupWindow.dismiss();
            }

        }

    }


    /**
     * Posts the id as JSON to the stop endpoint with the session cookie, and shows a loading
     * dialog that both callbacks close. Only a toast reports the result; the tree is not reloaded
     * here.
     */
    private void equipmentstop(final String id) {
        String url = Constant.BaseUrl + "property-item-web/equipment/stop";
        Map<String, String> map = new HashMap<>();
        // Adding "" turns a null session id into the text null rather than throwing.
        map.put("Cookie", SPUtil.getUserSessionId(mContext) + "");
        final Dialog loadingDialog = PickUtil.createLoadingDialog(mContext, "请等待");
        OkHttpUtils
                .postString()
                .url(url)
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new EquipmentGetEquipmentTreeByItemIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(mContext, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(loadingDialog);
                    }

                    @Override
                    public void onResponse(final EquipmentGetEquipmentTreeByItemIdDataBean response, int id) {
                        Log.e("设备停用", "onResponse: " + new Gson().toJson(response));
                        // The loading dialog closes before the response code is read, so it closes
                        // even if reading the response throws.
                        PickUtil.closeDialog(loadingDialog);
                        try {
                            // An httpCode of "0" means success. Other codes are passed with the
                            // message to NetShowUtil, and any exception while handling the
                            // response shows a failure message.
                            if (response.getHttpCode().equals("0")) {
                                Toast.makeText(mContext, "设备停用成功", Toast.LENGTH_SHORT).show();
                            } else {
                                NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                            }
                        } catch (Exception eq) {
                            Toast.makeText(mContext, "设备停用失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
