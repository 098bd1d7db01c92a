/*
 * Runs the attendance clock-in screen. Each time the screen resumes it shows a warning if location
 * service is off, starts location updates through ClockInTool and reloads today's clock list. The
 * list then renders either a free-punch panel or a shift header above the record list. Tapping a
 * list item copies that record's id, location mode, time and roster label into fields, which daka,
 * update and clock read to build an AttendanceClockUpdateBean; the free-punch button builds an
 * AttendanceFreePunchBean instead. Both paths can ask for a remark or photo in a DakaTipDialog,
 * upload any photo before sending, and show a DakaDialog on success.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.ClickTool;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.Util.PictureSelectorTool;
import com.cydanix.pust.mode.Util.XXPermissionsUtil;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.DaKaListAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceClockListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.AttendanceClockUpdateBean;
import com.cydanix.pust.mode.bean.RequestBean.AttendanceFreePunchBean;
import com.cydanix.pust.mode.bean.StartEventBusBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.ClockInTool;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.module.kaoqindaka.PaiHangBangPageActivity;
import com.cydanix.pust.view.activity.module.shenpi.ApplyActivity;
import com.cydanix.pust.view.dialog.DakaDialog;
import com.cydanix.pust.view.dialog.DakaTipDialog;
import com.lxj.xpopup.interfaces.OnConfirmListener2;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class DaKaFragment extends BaseFragment {


    private TextView mGpsStatusTv;
    private TextView mTimeTv1;
    private TextView mTimeTv2;
    private TextView mTimeTv3;
    private TextView mTimeTv4;
    private View mHeadView;
    private TextView tvNameDk;
    private TextView tvDepDk;
    private RecyclerView mRecycler;
    private DaKaListAdapter mDaKaListAdapter;
    private LinearLayout mLlZiyou;
    private TextView mTvNameZydk;
    private TextView mTvNumZydk;
    private LinearLayout mRlDakai;
    private TextView mTvAddress;
    /**
     * Kept so onDestroyView can cancel the pending list request; each clockList call overwrites it
     * with the newest call.
     */
    private Call<AttendanceClockListDataBean> mClockListDataBeanCall;
    /**
     * Copied from the tapped record in the list's click listener and only read later by clock, so
     * clock depends on a tap having set it first.
     */
    private String mRecordId;
    /**
     * Set to "0" by daka for a new punch and to "1" by update; passed unchanged into the update
     * request body.
     */
    private String isUpdate;
    /**
     * Dialog mode for DakaTipDialog: the parsed roster label for shift punches, 10 for free punch,
     * and 3 when the record uses location mode 3 or the time check fails for a mode-3 record.
     */
    int action;
    /**
     * Location mode of the tapped record: 1 sends "2" in the body instead of "1", 2 takes address
     * and coordinates from the adapter's selection, 3 sets the out flag and always routes through
     * the tip dialog.
     */
    private int mWifiOrAddressOrWaiQing;
    /**
     * Full clock time of the tapped record; when empty, clock skips the time check and sends the
     * request directly.
     */
    private String mClockInTime;
    /**
     * Roster label of the tapped record; daka and update parse it as an int into action, and "1"
     * makes daka pick the clock-out success title.
     */
    private String mRosterLabel;
    /**
     * Title for the success dialog; clock also checks whether it contains the clock-in word to
     * tell PickUtil.hmsCompare which kind of punch this is.
     */
    private String dakatitle = "";
    /**
     * Photo path last returned from the camera screen, forwarded to the open tip dialog.
     */
    private String mCameraResult;
    /**
     * Shared by the free-punch and shift-punch paths; each punch replaces it with a new dialog,
     * and onActivityResult passes camera results to whichever one is current.
     */
    private DakaTipDialog mDakaTipDialog;
    /**
     * 0 until the first free punch is sent, which sets it to 1; from then on the free-punch button
     * applies the ClickTool.isMinClick throttle.
     */
    private int daka = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_da_ka_page, container, false);
        mGpsStatusTv = view.findViewById(R.id.gpsStatusTv);
        mTimeTv1 = view.findViewById(R.id.timeTv1);
        mTimeTv2 = view.findViewById(R.id.timeTv2);
        mTimeTv3 = view.findViewById(R.id.timeTv3);
        mTimeTv4 = view.findViewById(R.id.timeTv4);
        mHeadView = view.findViewById(R.id.dakaHeadLl);
        tvNameDk = view.findViewById(R.id.tv_name_dk);
        tvDepDk = view.findViewById(R.id.tv_dep_dk);
        mRecycler = view.findViewById(R.id.recycler);
        // Items do not change the RecyclerView's own size, so layout passes can skip measuring it
        // again on data changes.
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mLlZiyou = view.findViewById(R.id.ll_ziyou);
        mTvNameZydk = view.findViewById(R.id.tv_name_zydk);
        mTvNumZydk = view.findViewById(R.id.tv_num_zydk);
        mRlDakai = view.findViewById(R.id.rl_dakai);
        mTvAddress = view.findViewById(R.id.tv_address);
        TitleBar titleBar = view.findViewById(R.id.titleBar);
        // Left button closes the host activity; right button opens the ranking page.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // requireNonNull throws if the fragment is detached when the button is tapped.
                Objects.requireNonNull(getActivity()).finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                startActivity(PaiHangBangPageActivity.class);
            }
        });
        // The warning text is only visible when location is off (see onResume), and tapping it
        // opens the system location settings.
        mGpsStatusTv.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        mRlDakai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first free punch skips the throttle; later taps inside the
                // ClickTool.isMinClick window get the one-minute message instead of a new punch.
                if (daka == 0) {
                    freePunch();
                } else if (ClickTool.isMinClick()) {
                    //单次打卡间隔
                    XpopupToolKt.showMessageDialog(getActivity(), "1分钟之内不能再次打卡哦");
                } else {
                    freePunch();
                }
            }
        });

        return view;
    }


    /**
     * Opens ApplyActivity as a make-up punch request (apply_action "9"), passing the record's
     * clock time as the name and its record id.
     */
    private void buka(AttendanceClockListDataBean.DataBean.RecordListBean recordListBean) {
        Intent intent = new Intent(getContext(), ApplyActivity.class);
        intent.putExtra("attendanceName", recordListBean.getClockInTime());
        intent.putExtra("attendanceId", recordListBean.getRecordId());
        intent.putExtra("apply_action", "9");
        startActivity(intent);
    }

    private void daka() {
        // parseInt throws NumberFormatException if the tapped record's roster label is null or not
        // numeric.
        action = Integer.parseInt(mRosterLabel);
        if ("1".equals(mRosterLabel)) {
            dakatitle = "下班打卡成功";
        } else {
            dakatitle = "上班打卡成功";
        }
        // "0" marks this as a first punch rather than a re-punch.
        isUpdate = "0";
        clock();
    }

    private void update() {
        // Same flow as daka, but always uses the clock-out title and marks the request as an
        // update with "1"; reached from the re-punch button and for records whose workTimeStatus
        // is 6.
        action = Integer.parseInt(mRosterLabel);
        dakatitle = "下班打卡成功";
        isUpdate = "1";
        clock();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked again on every resume, so the banner disappears after the user returns from the
        // location settings with location turned on.
        if (!CommonTool.isLocServiceEnable(Objects.requireNonNull(getContext()))) {
            mGpsStatusTv.setVisibility(View.VISIBLE);
        } else {
            mGpsStatusTv.setVisibility(View.GONE);
        }
        ClockInTool instance = ClockInTool.getInstance(getContext());
        Logger.e((instance.getLatLng() == null) + "____");

        Log.d("CHECKSTOP", "onResume: DaKaFragment onStop()");
        // Paired with stopLocation in onStop, so updates run only while the screen is visible.
        instance.startLocation();

        // Reloads on every resume, which also picks up punches or applications made on other
        // screens.
        clockList();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("CHECKSTOP", "onStop: DaKaFragment onStop()");
        ClockInTool.getInstance(getContext()).stopLocation();
    }


    /**
     * Public entry point that lets the host reload the list without waiting for a resume.
     */
    public void refresh() {
        clockList();
    }

    private void clockList() {
        // The request body is built from CommonTool's base parameters; the Call is stored before
        // enqueueing so it can be cancelled.
        mClockListDataBeanCall = RetrofitClient.client().newList(RetrofitClient.createBody(CommonTool.getBaseParams()));
        mClockListDataBeanCall.enqueue(new BaseRetrofitCallback<AttendanceClockListDataBean>() {
            // Takes characters 11 to 15 of the clock time, which for a "yyyy-MM-dd HH:mm:ss"
            // string is the "HH:mm" part; shorter strings throw StringIndexOutOfBoundsException.
            private String getSubstring(List<AttendanceClockListDataBean.DataBean.RecordListBean> recordList, int position) {
                return recordList.get(position).getClockInTime().substring(11, 16);
            }

            @Override
            public void onSuccess(Call<AttendanceClockListDataBean> call, AttendanceClockListDataBean bean) {
                hideLoading();
                // A new adapter is built for every response, before the status code is checked, so
                // the error branches can attach empty views to it; it is attached to the
                // RecyclerView at the end whatever the code.
                mDaKaListAdapter = new DaKaListAdapter(getContext(), null, bean.getData());
                if (bean.getHttpCode().equals("0")) {
                    AttendanceClockListDataBean.DataBean data = bean.getData();
                    if (data != null) {
                        // Free-punch mode hides the shift header, shows the name and today's punch
                        // count, and starts a location listener that writes the current area name
                        // into the address text on each fix.
                        if (data.getIsFreePunch().equals("1")) {
                            mLlZiyou.setVisibility(View.VISIBLE);
                            mHeadView.setVisibility(View.GONE);
                            mTvNameZydk.setText(TextUtils.isEmpty(data.getUserName()) ? SpTool.getString("Name") : data.getUserName() + "考勤组：暂未加入");
                            mTvNumZydk.setText("今日打卡" + data.getClockingTimes() + "次");
                            ClockInTool.getInstance(getActivity()).startLocation(getActivity(), bdLocation -> {
                                mTvAddress.setText(ClockInTool.getInstance(getActivity()).getAoiName());
                                Log.d("CHECKSTOP", " DaKaListAdapter:" + bdLocation.describeContents() + " " + bdLocation.getLongitude() + "," + bdLocation.getLatitude());
                            });

                        } else {
                            mLlZiyou.setVisibility(View.GONE);
                            // Falls back to the stored "Name" preference when the server returns
                            // no user name.
                            tvNameDk.setText(TextUtils.isEmpty(data.getUserName()) ? SpTool.getString("Name") : data.getUserName());
                            tvDepDk.setText("考勤组:" + data.getAttendanceGroupName());
                            List<AttendanceClockListDataBean.DataBean.RecordListBean> recordList = data.getRecordList();
                            if (recordList != null && recordList.size() > 0) {

                                mHeadView.setVisibility(View.VISIBLE);

                                // All four time rows are hidden first and only the filled ones are
                                // shown again, so rows from an earlier four-record render do not
                                // remain; record counts other than 2 or 4 leave the header visible
                                // with no rows.
                                mTimeTv1.setVisibility(View.GONE);
                                mTimeTv2.setVisibility(View.GONE);
                                mTimeTv3.setVisibility(View.GONE);
                                mTimeTv4.setVisibility(View.GONE);

                                // On a rest day only the rest label is shown and the shift times
                                // are skipped, though the records still fill the list below.
                                if (data.getIsRest().equals("1")) {
                                    mTimeTv1.setText("今日休息");
                                    mTimeTv1.setVisibility(View.VISIBLE);
                                } else {
                                    // Two records mean one shift. When PickUtil.compareTwo(off,
                                    // on) returns 1, the off time is labelled next day; otherwise
                                    // it shows as plain "HH:mm".
                                    if (recordList.size() == 2) {
                                        mTimeTv1.setText("上班 " + getSubstring(recordList, 0));
                                        if (PickUtil.compareTwo(getSubstring(recordList, 1), getSubstring(recordList, 0)) == 1) {
                                            mTimeTv2.setText("下班 次日" + getSubstring(recordList, 1));
                                        } else {
                                            mTimeTv2.setText("下班 " + getSubstring(recordList, 1));
                                        }

                                        mTimeTv1.setVisibility(View.VISIBLE);
                                        mTimeTv2.setVisibility(View.VISIBLE);
                                    } else if (recordList.size() == 4) {

                                        mTimeTv1.setText("上班 " + getSubstring(recordList, 0));
                                        // Every time is compared against the first record's time.
                                        // Once one entry is labelled next day, all later entries
                                        // are too: if the first off time is marked, the second
                                        // shift is marked as well without further checks.
                                        if (PickUtil.compareTwo(getSubstring(recordList, 1), getSubstring(recordList, 0)) == 1) {
                                            mTimeTv2.setText("下班 次日" + getSubstring(recordList, 1));
                                            mTimeTv3.setText("上班 次日" + getSubstring(recordList, 2));
                                            mTimeTv4.setText("下班 次日" + getSubstring(recordList, 3));
                                        } else {
                                            mTimeTv2.setText("下班 " + getSubstring(recordList, 1));
                                            if (PickUtil.compareTwo(getSubstring(recordList, 2), getSubstring(recordList, 0)) == 1) {
                                                mTimeTv3.setText("上班 次日" + getSubstring(recordList, 2));
                                                mTimeTv4.setText("下班 次日" + getSubstring(recordList, 3));
                                            } else {
                                                mTimeTv3.setText("上班 " + getSubstring(recordList, 2));
                                                if (PickUtil.compareTwo(getSubstring(recordList, 3), getSubstring(recordList, 0)) == 1) {
                                                    mTimeTv4.setText("下班 次日" + getSubstring(recordList, 3));
                                                } else {
                                                    mTimeTv4.setText("下班 " + getSubstring(recordList, 3));
                                                }
                                            }
                                        }

                                        mTimeTv1.setVisibility(View.VISIBLE);
                                        mTimeTv2.setVisibility(View.VISIBLE);
                                        mTimeTv3.setVisibility(View.VISIBLE);
                                        mTimeTv4.setVisibility(View.VISIBLE);
                                    }
                                }
                                mDaKaListAdapter.setNewData(recordList);//列表信息
                            } else {
                                // An empty record list hides the header and shows the error layout
                                // as the adapter's empty view.
                                mHeadView.setVisibility(View.GONE);
                                setEmpty(mDaKaListAdapter, R.layout.kaoqing_error);
                            }
                        }
                    }
                } else if (bean.getHttpCode().equals("170051")){
                    setEmpty(mDaKaListAdapter, R.layout.kaoqing_empty_two,bean.getMsg());
                    mHeadView.setVisibility(View.GONE);
                } else if (bean.getHttpCode().equals("170052")){
                    setEmpty(mDaKaListAdapter, R.layout.kaoqing_empty_two,bean.getMsg());
                    mHeadView.setVisibility(View.GONE);
                }
                mRecycler.setAdapter(mDaKaListAdapter);
                // The tapped record's fields are copied before the ClickTool.isClick check, so a
                // tap that the debounce rejects still updates them.
                mDaKaListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    AttendanceClockListDataBean.DataBean.RecordListBean item = mDaKaListAdapter.getData().get(position);
                    mRecordId = item.getRecordId();
                    mWifiOrAddressOrWaiQing = item.getWifiOrAddressOrWaiQing();
                    mClockInTime = item.getClockInTime();
                    mRosterLabel = item.getRosterLabel();
                    if (ClickTool.isClick()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.rl_dakai:
                            // parseInt throws if workTimeStatus is null; status 6 sends a re-punch
                            // through update instead of a first punch.
                            if (Integer.parseInt(item.getWorkTimeStatus()) == 6) {
                                update();
                            } else {
                                daka();
                            }
                            break;
                        case R.id.tv_daka_shengqingbuka:
                            buka(item);
                            break;
                        case R.id.tv_gengxi:
                            update();
                            break;
                        default:
                            break;
                    }


                });
            }

            @Override
            public void onFailure(Call<AttendanceClockListDataBean> call, Throwable t) {
                // The base callback handles the failure first; this override only removes the
                // loading indicator.
                super.onFailure(call, t);
                hideLoading();
            }
        });
    }

    private void setEmpty(DaKaListAdapter mDaKaListAdapter, int emptyViewId, String string) {
        // Does nothing if the fragment has no context or the adapter is null. The inflated layout
        // must contain a tv_content TextView to receive the message.
        if (getContext() == null || mDaKaListAdapter == null) {
            return;
        }
        View view = inflate(emptyViewId);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(string);
        mDaKaListAdapter.setEmptyView(view);
    }

    private void setEmpty(DaKaListAdapter mDaKaListAdapter, int emptyViewId) {
        // Same guard as the message variant, but the layout is used as it is, with no text filled
        // in.
        if (getContext() == null || mDaKaListAdapter == null) {
            return;
        }
        View view = inflate(emptyViewId);
        mDaKaListAdapter.setEmptyView(view);
    }

    private void freePunch() {
        // With location off only a toast is shown, and no dialog or request is made.
        if (!CommonTool.isLocServiceEnable(Objects.requireNonNull(getContext()))) {
            toast("请在开启定位服务后操作");
        } else {
            ClockInTool instance = ClockInTool.getInstance(getContext());
            String latLng = "";
            String address = "";
            // Without a location fix both coordinates and address stay empty strings; otherwise
            // coordinates are written as "longitude,latitude".
            if (instance != null && instance.getLatLng() != null) {
                latLng = instance.getLatLng().longitude + "," + instance.getLatLng().latitude;
                address = instance.getAoiName();
            }
            AttendanceFreePunchBean body = new AttendanceFreePunchBean(latLng, address, "",1, UserKt.getCompanyId(), UserKt.getItemId(), "");
            // Mode 10 tells DakaTipDialog it is collecting a free punch.
            action = 10;
            if (mDakaTipDialog != null) {
                mDakaTipDialog = null;
            }
            mDakaTipDialog = new DakaTipDialog(getContext(), action, address);
            mDakaTipDialog.setClickCallback(new DakaTipDialog.ClickCallback() {
                @Override
                public void submit(String remark, String picPath) {
                    // An empty remark leaves the body's remark as built; the photo, if any, is
                    // uploaded first and its returned value is stored as pic.
                    if (!TextUtils.isEmpty(remark)) {
                        body.setRemark(remark);
                    }
                    if (!TextUtils.isEmpty(picPath)) {
                        showLoading();
                        CommonTool.uploadFile(picPath, new InterfaceCall<String>() {
                            @Override
                            public void result(String bean) {
                                // The punch is sent only after a successful upload; on upload
                                // failure the loading indicator is hidden and the dialog stays
                                // open for another try.
                                mDakaTipDialog.dismiss();
                                hideLoading();
                                body.setPic(bean);
                                freePunch(body);
                            }

                            @Override
                            public void failure() {
                                hideLoading();
                            }
                        });
                    } else {
                        freePunch(body);
                    }
                }

                @Override
                public void takePhotos() {
                    // Asks for camera permission with this fragment as the target, so the photo
                    // path comes back through onActivityResult.
                    XXPermissionsUtil.camera(getActivity(), DaKaFragment.this, false);
                }

                @Override
                public void preViewImage(String showImagePath) {
                    DaKaFragment.this.preViewImg(showImagePath);
                }
            });
            XpopupToolKt.showCustomDialog(getContext(), mDakaTipDialog);
        }
    }

    private void clock() {
        // Same location gate as freePunch: nothing is sent while location service is off.
        if (!CommonTool.isLocServiceEnable(Objects.requireNonNull(getContext()))) {
            toast("请在开启定位服务后操作");
        } else {
            ClockInTool instance = ClockInTool.getInstance(getContext());
            String latLng = "";
            String address = "";
            if (mWifiOrAddressOrWaiQing == 2) {
                // Mode 2 expects the adapter to return "address@@coordinates"; a string without
                // "@@" makes split[1] throw ArrayIndexOutOfBoundsException.
                String checkAddressList = mDaKaListAdapter.checkAddressList();
                String[] split = checkAddressList.split("@@");
                address = split[0];
                latLng = split[1];
            } else {
                if (instance != null && instance.getLatLng() != null) {
                    latLng = instance.getLatLng().longitude + "," + instance.getLatLng().latitude;
                    address = instance.getAoiName();
                }
            }
            // "0" unless the record is mode 3, which also forces action to 3.
            String outFlag = "0";
            if (mWifiOrAddressOrWaiQing == 3) {
                action = 3;
                outFlag = "1";

            }
            // The SSID comes from the adapter, and coordinates and address come from whichever
            // source the mode picked above.
            AttendanceClockUpdateBean body = new AttendanceClockUpdateBean(address, mDaKaListAdapter.getSsid(), outFlag, mRecordId, isUpdate, mWifiOrAddressOrWaiQing == 1 ? "2" : "1", "0", latLng);
            if (!TextUtils.isEmpty(mClockInTime)) {
                // For example, in mode 1 a true result opens the dialog with the roster-label
                // action, and a false result sends at once; in mode 3 a false result still opens
                // the dialog with action 3.
                Boolean hmsCompare = PickUtil.hmsCompare(mClockInTime, dakatitle.contains("上班"));
                // The dialog is shown when the time check passes or the record is mode 3;
                // otherwise the punch is sent without asking for a remark or photo.
                if (hmsCompare || mWifiOrAddressOrWaiQing == 3) {
                    if (!hmsCompare) {
                        action = 3;
                    }
                    if (mDakaTipDialog == null) {
                        mDakaTipDialog = new DakaTipDialog(getContext(), action, address);
                    } else {
                        mDakaTipDialog = null;
                        mDakaTipDialog = new DakaTipDialog(getContext(), action, address);
                    }
                    mDakaTipDialog.setClickCallback(new DakaTipDialog.ClickCallback() {
                        @Override
                        public void submit(String remark, String picPath) {
                            if (!TextUtils.isEmpty(remark)) {
                                body.setRemark(remark);
                            }
                            if (!TextUtils.isEmpty(picPath)) {
                                showLoading();
                                CommonTool.uploadFile(picPath, new InterfaceCall<String>() {
                                    @Override
                                    public void result(String bean) {
                                        // As in free punch, the upload result is stored as the
                                        // photo and sent only after a successful upload; a failed
                                        // upload leaves the dialog open.
                                        mDakaTipDialog.dismiss();
                                        hideLoading();
                                        body.setPhoto(bean);
                                        clock(body);
                                    }

                                    @Override
                                    public void failure() {
                                        hideLoading();
                                    }
                                });
                            } else {
                                clock(body);
                            }
                        }

                        @Override
                        public void takePhotos() {
                            XXPermissionsUtil.camera(getActivity(), DaKaFragment.this, false);
                        }

                        @Override
                        public void preViewImage(String showImagePath) {
                            DaKaFragment.this.preViewImg(showImagePath);
                        }
                    });
                    XpopupToolKt.showCustomDialog(getContext(), mDakaTipDialog);
                } else {
                    clock(body);
                }
            } else {
                // With no clock time on the record there is no time check, so the punch goes
                // straight to the server.
                clock(body);
            }
        }
    }

    /*
     * 自由打卡接口
     * */
    private void freePunch(AttendanceFreePunchBean body) {
        //设置打卡间隔
        daka = 1;
        // The photo-upload path has already dismissed the dialog; this covers the remark-only
        // path, where it may still be showing.
        if (mDakaTipDialog != null && mDakaTipDialog.isShow()) {
            mDakaTipDialog.dismiss();
        }
        showLoading();
        // On code "0" the success dialog shows dakatitle; confirming posts a StartEventBusBean and
        // cancelling reloads the list. Other codes are shown through NetShowUtil with the server
        // message.
        InterfaceHelperKt.freePunch(body, new InterfaceCall<BaseInfo>() {
            @Override
            public void result(BaseInfo bean) {
                hideLoading();
                if (bean.getHttpCode().equals("0")) {
                    XpopupToolKt.showCustomDialog(getContext(), new DakaDialog(Objects.requireNonNull(getContext()), dakatitle, new OnConfirmListener2() {
                        @Override
                        public void onConfirm() {
                            EventBus.getDefault().post(new StartEventBusBean());
                        }

                        @Override
                        public void onCancel() {
                            clockList();
                        }
                    }));
                } else {
                    NetShowUtil.ShowTos(bean.getHttpCode(), getContext(), bean.getMsg());
                }
            }

            @Override
            public void failure() {
                hideLoading();
            }
        });
    }

    private void clock(AttendanceClockUpdateBean body) {
        // Shift-punch counterpart of the free-punch sender: it has the same dialog handling and
        // success and error handling, but posts through InterfaceHelperKt.clock and does not touch
        // the throttle flag.
        if (mDakaTipDialog != null && mDakaTipDialog.isShow()) {
            mDakaTipDialog.dismiss();
        }
        showLoading();
        InterfaceHelperKt.clock(body, new InterfaceCall<BaseInfo>() {
            @Override
            public void result(BaseInfo bean) {
                hideLoading();
                if (bean.getHttpCode().equals("0")) {
                    XpopupToolKt.showCustomDialog(getContext(), new DakaDialog(Objects.requireNonNull(getContext()), dakatitle, new OnConfirmListener2() {
                        @Override
                        public void onConfirm() {
                            EventBus.getDefault().post(new StartEventBusBean());
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling the success dialog reloads the list so the new punch
                            // shows in the records.
                            clockList();
                        }
                    }));
                } else {
                    NetShowUtil.ShowTos(bean.getHttpCode(), getContext(), bean.getMsg());
                }
            }

            @Override
            public void failure() {
                hideLoading();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the Retrofit call makes it report failure instead of success, so the success
        // callback does not run against views that no longer exist.
        if (mClockListDataBeanCall != null) {
            mClockListDataBeanCall.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PictureSelectorTool decides from the request and result codes whether this was a camera
        // capture; only a non-empty path is passed on, and only while a tip dialog exists.
        mCameraResult = PictureSelectorTool.getCameraResult(resultCode, requestCode, data);
        if (!TextUtils.isEmpty(mCameraResult) && mDakaTipDialog != null) {
            mDakaTipDialog.setUrl(mCameraResult);
        }
    }

    @Override
    public void initImmersionBar() {
        // White status bar with dark icons, with the content laid out below it.
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

}
