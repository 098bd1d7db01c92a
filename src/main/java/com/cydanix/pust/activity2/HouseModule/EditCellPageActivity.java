/*
 * Shows one unit's details and lets the user send its name back or delete it. It does this through
 * three JSON POST calls, each carrying the stored session id as a Cookie header. initView reads
 * the intent extras and, only when page_tag is "edit", reveals the delete button and loads the
 * unit's detail. The toolbar's right-hand text then sends an update, and the delete button opens a
 * confirmation dialog that leads to the delete call. All three calls share cellid, which starts as
 * the intent's "id" and is replaced by the id the detail call returns. A successful update or
 * delete closes the screen and posts the string "house_add" on the default EventBus.
 */
package com.cydanix.pust.activity2.HouseModule;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.ItemUnitDetailDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.bean.RequestBean.ItemUnitUpDateBean;
import com.cydanix.pust.callback.BaseCallback;
import com.cydanix.pust.callback.NewsCallBack.ItemUnitDetailCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class EditCellPageActivity extends BaseActivity {

    @BindView(R.id.tv_xztype_units)
    TextView tvXztypeUnits;
    @BindView(R.id.tv_ldname_units)
    TextView tvLdnameUnits;
    @BindView(R.id.et_cellname_units)
    EditText etCellnameUnits;
    @BindView(R.id.et_dycengshu_units)
    EditText etDycengshuUnits;
    @BindView(R.id.bt_del_build)
    Button btDelBuild;
    @BindView(R.id.tv_error)
    TextView tvError;

    /**
     * Read from the intent; only the value "edit" loads the detail and shows the delete button.
     */
    private String page_tag = "";
    private String itemid = "";
    /**
     * Id sent by both update and delete: the intent's "id" at first, then overwritten with the id
     * in a successful detail response.
     */
    private String cellid = "";
    private String buildingId = "";
    private String buildingName = "";
    /**
     * bulidtype and louname come from the intent and are display-only; they are written into the
     * views when the detail call succeeds rather than being taken from the response.
     */
    private String bulidtype = "";
    private String bulidtypeid = "";
    private String louname = "";
    private String louid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_cell);
        // Binding must follow setContentView because it looks the views up in the inflated layout.
        ButterKnife.bind(this);

    }


    @Override
    protected void initView() {
        page_tag = getIntent().getStringExtra("page_tag");
        cellid = getIntent().getStringExtra("id");
        bulidtype = getIntent().getStringExtra("bulidtype");
        bulidtypeid = getIntent().getStringExtra("bulidtypeid");
        louname = getIntent().getStringExtra("louname");
        louid = getIntent().getStringExtra("louid");


        // The intent must carry page_tag, since a switch on a null String throws
        // NullPointerException. Any value other than "edit" leaves the delete button as the layout
        // defines it and loads nothing.
        switch (page_tag) {
            case "edit":
                cellid = getIntent().getStringExtra("id");
                btDelBuild.setVisibility(View.VISIBLE);
                itemUnitdetail(cellid);
                break;

        }
        initClick();
        // The name field is read-only, so the update always sends back the name the detail call
        // filled in.
        etCellnameUnits.setEnabled(false);
    }

    private void initClick() {
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is still empty when no detail was loaded, for example when page_tag is
                // not "edit" or the detail call failed; this check then blocks the update.
                if (etCellnameUnits.getText().toString().length() == 0) {
                    Toast.makeText(EditCellPageActivity.this, "请填写单元名称", Toast.LENGTH_SHORT).show();
                } else {
                    itemUnitupdate(cellid, etCellnameUnits.getText().toString());
                }

            }

        });
    }


    @Override
    protected void iniToolBar() {
        // This right-hand toolbar text is the save button wired in initClick.
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
        mBarCenterTxt.setText("单元编辑");
    }


    @OnClick(R.id.bt_del_build)
    public void onViewClicked() {
        // Confirmation dialog built from dialog_clear with two clickable ids: btn_n confirms
        // deletion and btn_p only closes it.
        final MyDialog2 myDialog2 = new MyDialog2(EditCellPageActivity.this,
                R.layout.dialog_clear, new int[]{R.id.btn_p, R.id.btn_n},
                R.id.content_dialog, "是否删除该单元");
        // Back presses are swallowed by keylistener, so back does not close this dialog.
        myDialog2.setOnKeyListener(keylistener);
        myDialog2.show();
        myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(MyDialog2 dialog, View view) {
                switch (view.getId()) {

                    case R.id.btn_n:
                        // The delete request is started before the dialog is dismissed; its
                        // loading indicator and result are handled in itemBuildingdelete's
                        // callbacks.
                        itemBuildingdelete(cellid);
                        myDialog2.dismiss();
                        break;
                    case R.id.btn_p:
                        myDialog2.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Consumes BACK key events whose repeat count is 0 by returning true; every other key event
     * returns false and is handled normally.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {

                return true;
            } else {
                return false;
            }
        }
    };

    //单元详情
    private void itemUnitdetail(String id) {
        // Posts the id as JSON through CompanyTypeItemListBean. Both callbacks close the loading
        // dialog first, so an error or a rejected call never leaves it open. Only httpCode "0"
        // counts as success; other codes and transport errors show the same failure toast.
        Map<String, String> itemMap = new HashMap<>();
        itemMap.put("Cookie", "" + SPUtil.getUserSessionId(this));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");

        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/itemUnit/detail")
                .headers(itemMap)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemUnitDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(EditCellPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ItemUnitDetailDataBean response, int id) {
                        Log.e("查询单元信息", "onResponse: " + new Gson().toJson(response));
                        PickUtil.closeDialog(dialog);
                        if (response.getHttpCode().equals("0")) {
                            // From here on, update and delete send the server's id rather than the
                            // intent's.
                            cellid = response.getData().getId();
                            itemid = response.getData().getItemId();
                            buildingId = response.getData().getBuildingId();
                            tvXztypeUnits.setText(bulidtype);
                            tvLdnameUnits.setText(louname);
                            etCellnameUnits.setText(response.getData().getUnitName());
                            etDycengshuUnits.setText(response.getData().getNumFloor());
                        } else {
                            Toast.makeText(EditCellPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    /**
     * Deletes the unit whose id is passed (cellid) through itemUnit/delete, using the same request
     * body shape as the detail call.
     */
    private void itemBuildingdelete(String id) {
        Map<String, String> itemMap = new HashMap<>();
        itemMap.put("Cookie", "" + SPUtil.getUserSessionId(this));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");

        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/itemUnit/delete")
                .headers(itemMap)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                PickUtil.closeDialog(dialog);
                Toast.makeText(EditCellPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseInfo response, int id) {
                PickUtil.closeDialog(dialog);
                if (response.getHttpCode().equals("0")) {
                    Toast.makeText(EditCellPageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    // finish() only schedules the end of the activity, so the EventBus post on the
                    // next line still runs and subscribers receive "house_add".
                    finish();
                    EventBus.getDefault().post("house_add");

                } else {
                    // Failures appear in tvError rather than a toast. Code 100001 is shown as the
                    // unit still having rooms, and every other non-zero code gets a generic
                    // delete-failed message.
                    switch (response.getHttpCode()) {
                        case "100001":
                            tvError.setVisibility(View.VISIBLE);
                            tvError.setText("该单元下有房间不可删除");
                            break;
                        default:
                            tvError.setVisibility(View.VISIBLE);
                            tvError.setText("删除失败");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Sends id and unitName through ItemUnitUpDateBean to itemUnit/update. Success handling
     * mirrors itemBuildingdelete; on failure, code 100001 is shown as rooms under the unit
     * blocking the change.
     */
    private void itemUnitupdate(String id, final String unitName) {
        Map<String, String> itemMap = new HashMap<>();
        itemMap.put("Cookie", "" + SPUtil.getUserSessionId(this));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");

        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/itemUnit/update")
                .headers(itemMap)
                .content(new Gson().toJson(new ItemUnitUpDateBean(id,unitName)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                PickUtil.closeDialog(dialog);
                Toast.makeText(EditCellPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseInfo response, int id) {
                PickUtil.closeDialog(dialog);
                if (response.getHttpCode().equals("0")) {
                    Toast.makeText(EditCellPageActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                    EventBus.getDefault().post("house_add");

                } else {
                    switch (response.getHttpCode()) {
                        case "100001":
                            tvError.setVisibility(View.VISIBLE);
                            tvError.setText("单元下存在房间，不允许修改单元");
                            break;
                        default:
                            tvError.setVisibility(View.VISIBLE);
                            tvError.setText("修改失败");
                            break;
                    }
                }
            }
        });
    }
}
