/*
 * Android screen that creates, edits or deletes a company department, with the mode chosen by the
 * "page_tag" intent extra. In "edit" mode it loads the department's current supervisors from the
 * server and shows the supervisor and delete rows; any other value shows the parent-department row
 * instead. The parent department and supervisor choices come back from the selection screens as
 * sticky EventBus events, which write into depid, userIdlist and the labels. The toolbar's right
 * button sends either an update or an add request. Every request sends the stored session as a
 * Cookie header with a JSON body, treats an httpCode of "0" as success, and on success posts plain
 * string events and finishes the screen.
 */
package com.cydanix.pust.activity2.BookModel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.MyDialog1;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.module.bumen.Dep_More_SelectionPeoploActivity;
import com.cydanix.pust.view.activity.module.bumen.Department_SelectionPageActivity;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.BaseMapEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.DepDetailDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyDepAddBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.DepDetailDataCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * depid and userIdlist are shared by the sticky-event handlers, the detail callback and the submit
 * button, so whichever of them wrote last decides what a request sends.
 */
public class AddDeparMentDeatilPageActivity extends BaseActivity {

    @BindView(R.id.tv_updep_adddep1)
    TextView tvUpdepAdddep1;
    @BindView(R.id.rl_address_adddep)
    RelativeLayout rlAddressAdddep;
    @BindView(R.id.et_depname_adddep)
    EditText etDepnameAdddep;
    @BindView(R.id.rl_zhuguan_adddep)
    RelativeLayout rlZhuguanAdddep;
    @BindView(R.id._zhuguan_adddep1)
    TextView ZhuguanAdddep1;
    @BindView(R.id.rl_del_adddep)
    RelativeLayout rlDelAdddep;
    @BindView(R.id.view_address_adddep)
    View viewAddressAdddep;
    @BindView(R.id.view_zhuguan_adddep)
    View viewZhuguanAdddep;
    @BindView(R.id.tv_xzzg_tishi)
    TextView tvXzzgTishi;
    /**
     * Selects the mode: "edit" edits an existing department, "add_new" adds under a department
     * passed in by the caller, and any other value adds under whatever parent the user picks,
     * starting with the company itself.
     */
    private String page_tag = "";
    /**
     * The value "guanli" retitles the screen to "管理", and in iniToolBar it also shows the
     * supervisor hint label.
     */
    private String page_tag1 = "";
    /**
     * In edit mode this is the department being edited and later deleted. In the add modes it is
     * the parent the new department is attached to, and it is sent as parentId.
     */
    private String depid = "";

    private String depcontent = "";//部门下拉框的名称
    private String companyId = "";//公司ID
    private String companyname = "";

    /**
     * Starts at "0" but is overwritten from depid right before each add request, so only that
     * request reads it.
     */
    private String parentId = "0";
    /**
     * User ids of the selected supervisors. The list is passed to the people picker and sent with
     * an update, and the edit submit refuses to run while it is empty.
     */
    private ArrayList<String> userIdlist = new ArrayList<String>();
    /**
     * The value "item" locks the name field, so in that case only the supervisors can be changed.
     */
    private String typeClick = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_depar_ment_deatil_page);
        // Views must be bound before registering, because sticky events that were already posted
        // are delivered during register and their handlers write to these views at once.
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops sticky or later events from reaching a finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean messageEvent) {
        if (messageEvent.getTag().equals("xm_bm")) {
            tvUpdepAdddep1.setText(messageEvent.getName());
            depid = messageEvent.getId() + "";
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    //人员选择
    String userstring = "";

    /**
     * Receives the supervisor choice from the people picker and replaces the current selection
     * rather than merging with it. Values of the getId map are joined into the label with a
     * trailing comma, so entries "A" and "B" give "A,B,". Values of the getNames map become the
     * ids sent with an update. An empty map leaves the label blank and the list empty, which
     * blocks the edit submit.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseMapEvenBusDataBean messageEvent) {
        //清空数据
        userIdlist.clear();
        // Both the label text and the list are rebuilt from scratch, so neither a previous pick
        // nor the server-loaded supervisors linger.
        userstring = "";
        ZhuguanAdddep1.setText("");
        Set<Integer> keys = messageEvent.getId().keySet();
        for (Integer key : keys) {
            Log.e("主管-name", "key值：" + key + " value值：" + messageEvent.getId().get(key));
            userstring += messageEvent.getId().get(key) + ",";
            // The label is reset on every pass, and only the final, fully joined string stays
            // visible.
            ZhuguanAdddep1.setText(userstring);
        }
        Set<Integer> keyname = messageEvent.getNames().keySet();
        for (Integer key : keyname) {
            Log.e("主管-ID", "key值：" + key + " value值：" + messageEvent.getNames().get(key));
            userIdlist.add(messageEvent.getNames().get(key) + "");
        }
        // Removing the sticky event keeps the same selection from being applied again on the next
        // registration.
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }

    @Override
    protected void initView() {
        // The listener installed next reads the fields only when clicked, so it can be installed
        // before the remaining extras are read.
        page_tag = getIntent().getStringExtra("page_tag");
        initClick();
        typeClick = getIntent().getStringExtra("typeClick");
        companyId = getIntent().getStringExtra("companyId");
        companyname = getIntent().getStringExtra("companyname");
        // The delete row is hidden by default and shown again only in edit mode below.
        rlDelAdddep.setVisibility(View.GONE);
        if ("item".equals(typeClick)) {
            etDepnameAdddep.setEnabled(false);
        } else {
            etDepnameAdddep.setEnabled(true);
        }

        //管理
        try {
            // iniToolBar applies the same check after setting its defaults, so the "管理" title
            // holds whichever of the two methods runs last.
            page_tag1 = getIntent().getStringExtra("page_tag1");
            if ("guanli".equals(page_tag1)) {
                mBarCenterTxt.setText("管理");
            }
        } catch (Exception ignored) {

        }
        // In edit mode the name comes from the caller and the parent picker is hidden. The
        // supervisors are fetched so that an update can be submitted without picking them again.
        if (page_tag.equals("edit")) {
            //首先进行获取数据填充
            depid = getIntent().getStringExtra("depid");
            depcontent = getIntent().getStringExtra("depcontent");
            etDepnameAdddep.setText("" + depcontent);
            viewAddressAdddep.setVisibility(View.GONE);
            rlAddressAdddep.setVisibility(View.GONE);
            rlZhuguanAdddep.setVisibility(View.VISIBLE);
            rlDelAdddep.setVisibility(View.VISIBLE);
            getcompanyDepdetail(depid);
        } else {
            // Plain add mode shows the company as the parent and uses "0" as the parent id until a
            // department arrives through the "xm_bm" event.
            depid = "0";
            tvUpdepAdddep1.setText(companyname);
            viewZhuguanAdddep.setVisibility(View.GONE);
            rlZhuguanAdddep.setVisibility(View.GONE);
        }
        // This check runs after the branch above, so "add_new" overrides the defaults just set,
        // and the parent picker is disabled. With an empty depid extra the company becomes the
        // parent: depid "" and companyId "12" send parentId "12".
        if (page_tag.equals("add_new")) {
            depid = getIntent().getStringExtra("depid");
            depcontent = getIntent().getStringExtra("depname");
            rlAddressAdddep.setEnabled(false);
            if (depid.length() != 0) {
                tvUpdepAdddep1.setText("" + depcontent);
            } else {
                tvUpdepAdddep1.setText("" + companyname);
                depid = companyId;
            }
        }
    }

    private void initClick() {
        //添加
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit requires at least one supervisor id; the name field is not checked on this
                // path.
                if (page_tag.equals("edit")) {
                    try {
                        if (userIdlist.size() != 0) {
                            getcompanyDepupdate(companyId, etDepnameAdddep.getText().toString(), depid, userIdlist);
                        } else {
                            Toast.makeText(AddDeparMentDeatilPageActivity.this, "请选择部门主管", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any exception while reading the list or the text shows the same
                        // supervisor prompt.
                        Toast.makeText(AddDeparMentDeatilPageActivity.this, "请选择部门主管", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Adding requires a non-empty name; a name made only of spaces passes this
                    // check.
                    if (etDepnameAdddep.getText().toString().length() == 0) {
                        Toast.makeText(AddDeparMentDeatilPageActivity.this, "请填写部门名称", Toast.LENGTH_SHORT).show();
                    } else {
                        // At this point depid holds the intent value, the company id, "0", or the
                        // last "xm_bm" choice.
                        parentId = depid;//新增的上级或者当前的上级
                        getcompanyDepadd(companyId, etDepnameAdddep.getText().toString(), parentId);
                    }
                }
            }
        });
    }

    @Override
    protected void iniToolBar() {
        // These defaults are set before the intent is read, so they stand if the try block throws
        // before reaching its own settings.
        mBarCenterTxt.setText("添加部门");
        mBarLeftTxt.setVisibility(View.GONE);
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);

        try {
            page_tag1 = getIntent().getStringExtra("page_tag1");
            page_tag = getIntent().getStringExtra("page_tag");

            // "guanli" takes precedence over page_tag: the title becomes "管理" and the supervisor
            // hint is shown in any mode.
            if ("guanli".equals(page_tag1)) {
                mBarCenterTxt.setText("管理");
                tvXzzgTishi.setVisibility(View.VISIBLE);
            } else {
                tvXzzgTishi.setVisibility(View.GONE);
                if (page_tag.equals("edit")) {
                    mBarCenterTxt.setText("编辑部门");
                    mBarLeftTxt.setVisibility(View.GONE);
                    mBarRightTxt.setText("完成");
                    mBarRightTxt.setVisibility(View.VISIBLE);
                } else {
                    mBarCenterTxt.setText("添加部门");
                    mBarLeftTxt.setVisibility(View.GONE);
                    mBarRightTxt.setText("完成");
                    mBarRightTxt.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Fallback if anything above threw. It mirrors the non-"guanli" branch and leaves the
            // hint label as the layout set it.
            if (page_tag.equals("edit")) {
                mBarCenterTxt.setText("编辑部门");
                mBarLeftTxt.setVisibility(View.GONE);
                mBarRightTxt.setText("完成");
                mBarRightTxt.setVisibility(View.VISIBLE);
            } else {
                mBarCenterTxt.setText("添加部门");
                mBarLeftTxt.setVisibility(View.GONE);
                mBarRightTxt.setText("完成");
                mBarRightTxt.setVisibility(View.VISIBLE);
            }
        }

    }

    @OnClick({R.id.rl_address_adddep, R.id.rl_zhuguan_adddep, R.id.rl_del_adddep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address_adddep://选择部门
                // Opens the department picker. Its choice comes back through the sticky "xm_bm"
                // event handled above, not through an activity result.
                Intent intent = new Intent(this, Department_SelectionPageActivity.class);
                intent.putExtra("companyid", companyId);
                intent.putExtra("companynames", companyname);
                startActivity(intent);
                break;
            case R.id.rl_zhuguan_adddep://主管
                //人员选择
                Intent intent1 = new Intent(this, Dep_More_SelectionPeoploActivity.class);
                // The current supervisor ids go to the people picker along with the tag "xz_zg".
                // The new selection comes back as a BaseMapEvenBusDataBean sticky event, which
                // replaces userIdlist entirely.
                intent1.putExtra("companyid", companyId);
                intent1.putExtra("depid", depid);
                intent1.putExtra("depname", depcontent);
                intent1.putStringArrayListExtra("useridlist", userIdlist);
                //设定tag
                intent1.putExtra("tag", "xz_zg");
                startActivity(intent1);
                break;
            case R.id.rl_del_adddep://部门删除
                // Confirmation dialog for deleting. In its click handler btn_n performs the
                // delete, while btn_p only closes the dialog.
                MyDialog2 myDialog2 = new MyDialog2(this, R.layout.dialog_clear, new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog, "是否要确认删除该部门");
                // Uses the shared key listener, so the first Back press is consumed instead of
                // closing the dialog.
                myDialog2.setOnKeyListener(keylistener);
                myDialog2.show();
                myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(MyDialog2 dialog, View view) {
                        switch (view.getId()) {
                            case R.id.btn_p:
                                myDialog2.dismiss();
                                break;
                            case R.id.btn_n:
                                // The delete targets depid, which on this path is the edited
                                // department, because this row is only visible in edit mode.
                                getcompanyDepdelete(depid);
                                myDialog2.dismiss();
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * 添加部门
     */
    private void getcompanyDepadd(String companyId, String name, String parent) {
        // The session id from shared storage travels as the Cookie header. The loading dialog is
        // closed in both the error and the response callback.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/companyDep/add")
                .headers(map)//header必须为key，value
                .content(new Gson().toJson(new CompanyDepAddBean(companyId, name, parent)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("添加部门", "onResponse: " + e);
                        Toast.makeText(AddDeparMentDeatilPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("添加部门", "onResponse: " + new Gson().toJson(response));
                        // An httpCode of "0" means success. Any other code is handed to
                        // NetShowUtil together with the server message, and the screen stays open
                        // for another try.
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(AddDeparMentDeatilPageActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                            // Finishing waits one second after the toast. java.util.Timer runs the
                            // task on its own background thread, so the two string events are
                            // posted and finish is called from that thread.
                            final Timer timer = new Timer();    //设置timer定时器
                            TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post("add_bm");
                                    EventBus.getDefault().post("refresh_companycontent");
                                    AddDeparMentDeatilPageActivity.this.finish();
                                    timer.cancel();
                                }
                            };
                            // This is a one-shot schedule. The timer is cancelled only after the
                            // task has run, so the finish still happens if the user leaves first.
                            timer.schedule(task, 1000);
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), AddDeparMentDeatilPageActivity.this, response.getMsg());
                        }
                    }
                });
    }

    /**
     * 编辑部门
     */
    private void getcompanyDepupdate(String companyId, String name, String id, List<String> userIdlist) {
        // Same request shape as the add call, but the parent slot is "", and the department id and
        // supervisor id list are filled in.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/companyDep/update")
                .headers(map)//header必须为key，value
                .content(new Gson().toJson(new CompanyDepAddBean(companyId, name, "", id, userIdlist)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("编辑部门", "onResponse: " + e);
                        Toast.makeText(AddDeparMentDeatilPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("编辑部门", "onResponse: " + new Gson().toJson(response));
                        // Unlike the add call, success posts the same two refresh strings and
                        // finishes immediately, with no delay.
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(AddDeparMentDeatilPageActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post("add_bm");
                            EventBus.getDefault().post("refresh_companycontent");
                            AddDeparMentDeatilPageActivity.this.finish();
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), AddDeparMentDeatilPageActivity.this, response.getMsg());
                        }
                    }
                });
    }

    /**
     * 删除部门
     */
    private void getcompanyDepdelete(String id) {
        // The body carries only the department id, wrapped in CompanyTypeItemListBean.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/companyDep/delete")
                .headers(map)//header必须为key，value
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("删除部门", "onResponse: " + e);
                        Toast.makeText(AddDeparMentDeatilPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("删除部门", "onResponse: " + new Gson().toJson(response));
                        // Success posts only "add_bm", not "refresh_companycontent", and then
                        // closes the screen.
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(AddDeparMentDeatilPageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post("add_bm");
                            AddDeparMentDeatilPageActivity.this.finish();
                        } else {
                            // On failure the screen stays open, showing both the informational
                            // dialog and the server message.
                            AddDeparMentDeatilPageActivity.this.showDelDialog();
                            NetShowUtil.ShowTos(response.getHttpCode(), AddDeparMentDeatilPageActivity.this, response.getMsg());
                        }
                    }
                });
    }

    /**
     * 部门详情
     */
    private void getcompanyDepdetail(String id) {
        // The same session cookie and JSON body as the other calls, but this request sets no
        // Accept-Language header.
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/companyDep/detail")
                .headers(map)//header必须为key，value
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new DepDetailDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("部门详情", "onResponse: " + e);
                        Toast.makeText(AddDeparMentDeatilPageActivity.this, "请求错误，请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(DepDetailDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("部门详情", "onResponse: " + new Gson().toJson(response));
                        // Each master user appends its name plus a comma to userstring and its
                        // user id to userIdlist. Users "A" and "B" give the label "A,B," and a
                        // two-element id list, which lets the edit submit pass its check.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                // A missing data object or user list throws inside this try and is
                                // ignored, leaving the label and the list as they were.
                                if (response.getData().getMasterUsers().size() != 0) {
                                    for (int i = 0; i < response.getData().getMasterUsers().size(); i++) {
                                        userstring += response.getData().getMasterUsers().get(i).getName() + ",";
                                        userIdlist.add(response.getData().getMasterUsers().get(i).getUserId());
                                    }

                                }
                                //反填
                                ZhuguanAdddep1.setText(userstring);
                            } catch (Exception ignored) {

                            }
                        } else {
                            // Non-zero codes here show only a generic toast, not the server
                            // message.
                            Toast.makeText(AddDeparMentDeatilPageActivity.this, "部门详情请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Returning true for the first Back key event consumes it, so a dialog using this listener
     * does not close on Back. Repeated Back events (repeat count above zero) and all other keys
     * pass through.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };

    /**
     * Shown when a delete fails. Both buttons only dismiss it, so it carries no action of its own.
     */
    private void showDelDialog() {
        MyDialog1 myDialog1 = new MyDialog1(this, R.layout.dialog_del_dep, new int[]{R.id.btn_p, R.id.btn_n});
        myDialog1.setOnKeyListener(keylistener);
        myDialog1.show();
        myDialog1.setOnCenterItemClickListener(new MyDialog1.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(MyDialog1 dialog, View view) {
                switch (view.getId()) {
                    case R.id.btn_n:
                        myDialog1.dismiss();
                        break;
                    case R.id.btn_p:
                        myDialog1.dismiss();
                        break;
                }
            }
        });
    }
}
