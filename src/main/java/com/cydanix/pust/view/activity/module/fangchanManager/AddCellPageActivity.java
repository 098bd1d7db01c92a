/*
 * Lets the user add a range of units to a building. The building's id, name and type arrive
 * through the Intent, and the title-bar action submits the form. The user picks a code style, a
 * start code and an end code from that style's list, then gives a unit label and a floor count.
 * Picker callbacks in onViewClicked store each picked item's id in startag, endtag and
 * tvDycodeUnitsid. click validates those values and the view texts, expands the range into a
 * comma-separated list of code names and hands it to itemUnitadd, which posts JSON and closes the
 * screen when the server answers with code "0".
 */
package com.cydanix.pust.view.activity.module.fangchanManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.NotEmptyHashMap;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.CompanyBean;
import com.cydanix.pust.mode.bean.FcTypeBean;
import com.cydanix.pust.mode.bean.NewDateBean.ItemUnitAddDataBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

import retrofit2.Call;

public class AddCellPageActivity extends BaseActivity {
    TextView tvXztypeUnits;
    TextView tvXzldUnits;
    EditText etDycengshuUnits;
    TextView tvError;
    EditText etUnitUnits;
    TextView tvDyshuliangstarUnits;
    TextView tvDyshuliangendUnits;
    TextView tvDycodeUnits;
    Button btDelBuild;
    /**
     * Filled from the ITEMTYPE request in initData. It stays empty if that request fails or
     * returns a non-zero code.
     */
    List<FcTypeBean.DataEntity> typelist = new ArrayList<>();
    /**
     * Options for the code-style picker. Each item's id selects the list used for the start and
     * end codes.
     */
    ArrayList<CompanyBean> cellnumlist = new ArrayList<>();
    /**
     * Options for the unit-label picker, whose pick is copied into etUnitUnits.
     */
    ArrayList<CompanyBean> unitnumlist = new ArrayList<>();
    private String itemid = "";
    private String buildingType = "";
    /**
     * Id of the chosen code style. It is empty until the user picks one, and while it is empty the
     * start and end pickers do not open.
     */
    private String tvDycodeUnitsid = "";
    private String buildingId = "";
    private String buildingName = "";
    /**
     * Holds the picked item's id, not its display text, because click parses it as an int.
     */
    private String startag = "";       //选择区间的检查条件
    private String endtag = "";       //选择区间的检查条件
    private String bulidtype = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cell_page);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        titleRightListener("完成", v -> click());
        setTitle("添加单元");
        // Every value comes from Intent extras. buildName and bulidtype are shown as read-only
        // labels, while item_id, buildId and buildName are later sent with the request.
        itemid = getIntent().getStringExtra("item_id");
        buildingId = getIntent().getStringExtra("buildId");
        bulidtype = getIntent().getStringExtra("bulidtype");
        buildingName = getIntent().getStringExtra("buildName");
        buildingType = getIntent().getStringExtra("buildTypeCode");
        tvXzldUnits.setText(buildingName);
        tvXztypeUnits.setText(bulidtype);
        initData();

    }


    /**
     * 点击完成
     */
    private void click() {
        //判断单元编号不为空
        if (tvDycodeUnits.getText().toString().length() == 0) {
            toast("请选择单元编号");
            tvError.setVisibility(View.VISIBLE);
            return;
            //判断单元单位不为空
        } else if (TextUtils.isEmpty(etUnitUnits.getText().toString())) {
            toast("请选择/输入单元单位");
            tvError.setVisibility(View.VISIBLE);
            return;
            //判断起始层数不为空
        } else if (tvDyshuliangstarUnits.getText().toString().length() == 0) {
            toast("请选择开始层数");
            tvError.setVisibility(View.VISIBLE);
            return;
            //判断起始层数大于0
        } else if (Integer.parseInt(startag) <= 0) {
            toast("开始层数必须大于0");
            return;
            //判断结束层数不为空
        } else if (tvDyshuliangendUnits.getText().toString().length() == 0) {
            toast("请选择结束层数");
            tvError.setVisibility(View.VISIBLE);
            return;
            //判断结束层数是否大于开始层数
        } else if (Integer.parseInt(endtag) < Integer.parseInt(startag)) {
            toast("结束层数必须大于开始层数");
            tvError.setVisibility(View.VISIBLE);
            return;
            //判断单元层数不为空
        } else if (etDycengshuUnits.getText().toString().length() == 0) {
            toast("请填写单元层数");
            tvError.setVisibility(View.VISIBLE);
            return;
            //判断单元层数是否大于99
        } else if (Integer.parseInt(etDycengshuUnits.getText().toString()) > 99) {
            toast("单元层数不能超过99层");
            tvError.setVisibility(View.VISIBLE);
            return;
        }
        // Ids map to list positions as id minus one. With style "1", start id 2 and end id 4, the
        // loop appends the names at indexes 1, 2 and 3, each followed by a comma.
        StringBuilder bruilder = new StringBuilder();
        for (int i = Integer.parseInt(startag); i <= Integer.parseInt(endtag); i++) { //遍历单元编码
            switch (tvDycodeUnitsid) {
                case "1"://1纯数字
                    bruilder.append(CurrencyListUtil.unitsNum().get(i - 1).getCompanyName()).append(",");
                    break;
                case "2"://2小写字母
                    bruilder.append(CurrencyListUtil.unitsa().get(i - 1).getCompanyName()).append(",");
                    break;
                case "3"://3大写字母
                    bruilder.append(CurrencyListUtil.unitsA().get(i - 1).getCompanyName()).append(",");
                    break;
                // An unknown style id appends nothing, which sends an empty code list.
                default:
                    break;
            }
        }
        // Strips the trailing comma, so the example range becomes three names joined by two
        // commas.
        StringBuilder stringBuilder = new StringBuilder(CurrencyListUtil.trimFirstAndLastChar(bruilder.toString(), ","));
        // Hides the error marker once every check has passed, before the request starts.
        tvError.setVisibility(View.INVISIBLE);
        // The joined codes go in the floors slot, the typed floor count goes in floorCount and
        // totalCount is sent empty. The building name fills itemBuildCode.
        itemUnitadd(buildingId, buildingName, itemid, stringBuilder.toString(), etDycengshuUnits.getText().toString(), "");
    }

    /**
     * 获取类型
     */
    private void initData() {
        cellnumlist = CurrencyListUtil.CellNum();
        unitnumlist = CurrencyListUtil.Fcunit();
        //资产类型
        NotEmptyHashMap<String, Object> param = CommonTool.getParam();
        // Asks for top-level ITEMTYPE entries only, and the response is applied only when its
        // httpCode is "0".
        param.put("child", false);
        param.put("type", "ITEMTYPE");
        RetrofitClient.client().getFCType(RetrofitClient.createBody(param))
                .enqueue(new BaseRetrofitCallback<FcTypeBean>() {
                    @Override
                    public void onSuccess(Call<FcTypeBean> call, FcTypeBean fcTypeBean) {
                        if (fcTypeBean.getHttpCode().equals("0")) {
                            typelist = fcTypeBean.getData();
                        }
                    }
                });

        // The delete button shares the layout but has no use when adding.
        btDelBuild.setVisibility(View.GONE);  //隐藏删除资产按钮
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_dyshuliangstar_units://选择开始层数区间
                hideSoftKeyboard();
                // The picker list follows the chosen code style, so the start and end ids are
                // positions in the same list that click later indexes.
                switch (tvDycodeUnitsid) {
                    case "1"://1纯数字
                        PickUtil.alertBottomWheelOption(mContext, CurrencyListUtil.unitsNum(), position -> {
                            tvDyshuliangstarUnits.setText(CurrencyListUtil.unitsNum().get(position).getCompanyName());
                            // The id is kept for the range math, while the name is only displayed.
                            startag = CurrencyListUtil.unitsNum().get(position).getCompanyId();
                        });
                        break;
                    case "2"://2小写字母
                        PickUtil.alertBottomWheelOption(mContext, CurrencyListUtil.unitsa(), position -> {
                            tvDyshuliangstarUnits.setText(CurrencyListUtil.unitsa().get(position).getCompanyName());
                            startag = CurrencyListUtil.unitsa().get(position).getCompanyId();
                        });
                        break;
                    case "3"://3大写字母
                        PickUtil.alertBottomWheelOption(mContext, CurrencyListUtil.unitsA(), position -> {
                            tvDyshuliangstarUnits.setText(CurrencyListUtil.unitsA().get(position).getCompanyName());
                            startag = CurrencyListUtil.unitsA().get(position).getCompanyId();
                        });
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_dyshuliangend_units://选择结束层数区间
                hideSoftKeyboard();
                // Works like the start picker, but this switch has no default. The result is the
                // same: nothing opens when no style is chosen.
                switch (tvDycodeUnitsid) {
                    case "1"://1纯数字
                        PickUtil.alertBottomWheelOption(mContext, CurrencyListUtil.unitsNum(), position -> {
                            tvDyshuliangendUnits.setText(CurrencyListUtil.unitsNum().get(position).getCompanyName());
                            endtag = CurrencyListUtil.unitsNum().get(position).getCompanyId();
                        });
                        break;
                    case "2"://2小写字母
                        PickUtil.alertBottomWheelOption(mContext, CurrencyListUtil.unitsa(), position -> {
                            tvDyshuliangendUnits.setText(CurrencyListUtil.unitsa().get(position).getCompanyName());
                            endtag = CurrencyListUtil.unitsa().get(position).getCompanyId();
                        });
                        break;
                    case "3"://3大写字母
                        PickUtil.alertBottomWheelOption(mContext, CurrencyListUtil.unitsA(), position -> {
                            tvDyshuliangendUnits.setText(CurrencyListUtil.unitsA().get(position).getCompanyName());
                            endtag = CurrencyListUtil.unitsA().get(position).getCompanyId();
                        });
                        break;
                }
                break;
            // Changing the code type clears start and end, so they must be picked again from the
            // new type's list.
            case R.id.tv_dycode_units://选择单元编号
                PickUtil.alertBottomWheelOption(mContext, cellnumlist, position -> {
                    tvDycodeUnits.setText(cellnumlist.get(position).getCompanyName());
                    tvDycodeUnitsid = cellnumlist.get(position).getCompanyId();
                    tvDyshuliangstarUnits.setText("");
                    tvDyshuliangendUnits.setText("");
                    startag = "";
                    endtag = "";
                });
                break;
            case R.id.ll_unit_select://选择单元
                // The pick only fills the edit text, which the user can also type into, so the
                // submitted label is whatever the field holds.
                PickUtil.alertBottomWheelOption(mContext, unitnumlist, position -> etUnitUnits.setText(unitnumlist.get(position).getCompanyName()));
                break;
            default:
                break;
        }
    }

    /**
     * 添加单元
     */
    private void itemUnitadd(String itemBuildId, String itemBuildCode, String itemId, String floors, String floorCount, String totalCount) {
        // Both callbacks hide the loading indicator, so every finished request clears it.
        showLoading();
        OkHttpUtils.postString().url("https://api.example/property-item-web/itemUnit/add")
                .addHeader("Accept-Language", "zh-CN,zh")
                .tag(this)
                .content(new Gson().toJson(new ItemUnitAddDataBean(itemBuildId, itemBuildCode, itemId, floors, floorCount, totalCount, etUnitUnits.getText().toString())))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // An error hides the loading indicator and shows a message. The screen
                        // stays open.
                        hideLoading();
                        toast("添加失败");
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        hideLoading();
                        // Only code "0" closes the screen. Any other code keeps the form filled so
                        // the user can correct it and resubmit, with the server message shown in
                        // tvError and in a toast.
                        if (response.getHttpCode().equals("0")) {
                            toast("添加成功");
                            finish();
                        } else {
                            tvError.setText(response.getMsg());
                            toast(response.getMsg());
                        }
                    }
                });
    }
}
