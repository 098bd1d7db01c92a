/*
 * Shows the company's attendance machines as a list and lets the user add, edit, view or delete
 * them. Each onResume reloads page 1 (up to 20 machines) through InterfaceHelperKt.equipmentList,
 * and the result decides whether the empty panel or the RecyclerView is visible. Tapping a row
 * opens a MoreDialog: edit and detail start AddAttendanceMachineActivity with a "tag" extra and
 * the row id. Delete first asks the server whether the machine is in an attendance group. Only
 * when it is not does it offer a confirmed delete keyed by serial number, and a successful delete
 * reloads the list.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.AttendanceMacbineListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.AttendanceMachineListData;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.RequestBean.AttendanceMachineDetailJoinGroupBean;
import com.cydanix.pust.mode.bean.RequestBean.DeleteAttendanceMachineDetailBean;
import com.cydanix.pust.mode.bean.RequestBean.EquipmentListBean;
import com.cydanix.pust.mode.bean.TestData;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.BaseCallback2;
import com.cydanix.pust.view.dialog.MoreDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

public class AttendanceMachineSettingActivity extends BaseActivity {
	private RecyclerView recycler;
	AttendanceMacbineListAdapter mSheZhiListAdapter;
	/**
	 * Page number sent with each list request; nothing in this class changes it, so every load
	 * asks for page 1.
	 */
	private int page = 1;
	private int pageCount;
	private String typeBc = "";
	private TextView mTvEmpty;
	private TextView mTvAdd;
	private TextView mTvAddEmpty;
	private RelativeLayout mRlTopEmpty;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.cydanix.pust.R.layout.activity_attendance_machine);
		ButterKnife.bind(this);
	}

	@Override
	protected void initView() {
		setTitle("考勤机设置");
		mTvEmpty = (TextView) findViewById(R.id.tv_empty);
		mTvAdd = (TextView) findViewById(R.id.tv_add);
		mTvAddEmpty = (TextView) findViewById(R.id.tv_add_empty);
		mRlTopEmpty = (RelativeLayout) findViewById(R.id.rl_top_empty);
		recycler = (RecyclerView) findViewById(R.id.recycler);
		recycler.setHasFixedSize(true);
		recycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
		// The adapter starts with no data; rows arrive only through setNewData after a successful
		// list response.
		mSheZhiListAdapter = new AttendanceMacbineListAdapter(R.layout.item_attendance_machine_list, null);
		recycler.setAdapter(mSheZhiListAdapter);
		initClick();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Because the list reloads on every resume, returning from AddAttendanceMachineActivity
		// after an add or edit shows the current server list.
		attendancegrouplist();
	}

	//初始化点击
	private void initClick() {

		//点击列表事件
		mSheZhiListAdapter.setOnItemClickListener((adapter, view, position) -> {
			//点击位置
			String id = mSheZhiListAdapter.getData().get(position).getId();
			XpopupToolKt.showCustomDialog(mContext,new MoreDialog(mContext, new MoreDialog.OutLetCallBack() {

				@Override
				public void edit() {
					Intent intent = new Intent(mContext, AddAttendanceMachineActivity.class);
					intent.putExtra("tag", "edit");
					intent.putExtra("id", id);
					startActivity(intent);
				}

				@Override
				public void detail() {
					Intent intent = new Intent(mContext, AddAttendanceMachineActivity.class);
					intent.putExtra("tag", "see");
					intent.putExtra("id", id);
					startActivity(intent);
				}

				@Override
				public void delete() {
					// Delete passes the row's name for the confirmation text, its id for the group
					// check, and its serial number, which is what the delete request itself uses.
					equipmentIsJoinGroup(mSheZhiListAdapter.getData().get(position).getEquipmentName(),mSheZhiListAdapter.getData().get(position).getId(),mSheZhiListAdapter.getData().get(position).getSerialNumber());
				}
			}));
		});

		//点击一个
		mTvAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//添加一个考勤机
				Intent intent = new Intent(mContext, AddAttendanceMachineActivity.class);
				// The "add" tag carries no id, unlike the edit and see paths; the header button
				// and the empty-state button send the same intent.
				intent.putExtra("tag", "add");
				startActivity(intent);
			}
		});

		//点击一个
		mTvAddEmpty.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//添加一个考勤机
				Intent intent = new Intent(mContext, AddAttendanceMachineActivity.class);
				intent.putExtra("tag", "add");
				startActivity(intent);
			}
		});

	}




	// 用于加载考勤机列表
	private void attendancegrouplist() {
		// Both callbacks below hide the loading indicator again.
		showLoading();
		InterfaceHelperKt.equipmentList(
				new EquipmentListBean(UserKt.getCompanyId(), UserKt.getItemId(), String.valueOf(page), "20"),
				new InterfaceCall<AttendanceMachineListData>() {
					@Override
					public void failure() {
						hideLoading();
					}

					@Override
					public void result(AttendanceMachineListData data) {
						hideLoading();
						// Only httpCode "0" updates the views; any other code leaves the previous
						// list and visibility unchanged, with no message shown.
						if (data.getHttpCode().equals("0")) {
							// An empty page hides the RecyclerView and shows the empty panel,
							// which holds its own add button; the adapter keeps its old rows, but
							// they are not visible.
							if (data.getData().size() == 0) {
								mRlTopEmpty.setVisibility(View.VISIBLE);
							    recycler.setVisibility(View.GONE);
							} else {
								mRlTopEmpty.setVisibility(View.GONE);
								recycler.setVisibility(View.VISIBLE);
								mSheZhiListAdapter.setNewData(data.getData());
							}

						}
					}
				});
	}

	/**
	 * 设备是否存在于设备组
	 */

	final void equipmentIsJoinGroup(String name,String id,String serialNumber) {
		// Sends only the machine id; BaseCallback2 delivers the reply as TestData, whose data flag
		// tells whether the machine is in a group.
		AttendanceMachineDetailJoinGroupBean studentListBean = new AttendanceMachineDetailJoinGroupBean(id);
		showLoading();
		OkHttpUtils.postString().url("https://service.example/property-item-web/att/equipment/equipmentIsJoinGroup")
				.tag(this)
				.addHeader("Accept-Language", "zh-CN,zh")
				.content(new Gson().toJson(studentListBean))
				.mediaType(MediaType.parse("application/json; charset=utf-8"))
				.build().execute(new BaseCallback2() {
			@Override
			public void onError(Call call, Exception e, int id) {
				hideLoading();
				toast("网络请求失败，请稍后重试");
			}

			@Override
			public void onResponse(TestData bean, int id) {
				hideLoading();
				// A true flag only shows a warning that the machine is linked to a group, so
				// deletion stops there. Otherwise a confirm dialog names the device, and
				// confirming calls deleteKqz.
				if (bean.isData()){
					XpopupToolKt.showMessageDialog(mContext,"当前考勤机已关联考勤组，删除后无法正常打卡");
				}else {
					XpopupToolKt.showMessageDialog(mContext,"确认删除设备名为"+name+"的考勤机吗",()->{
						deleteKqz(serialNumber);
					});
				}
			}

		});

	}
	/**
	 * 删除考勤机
	 */
	private void deleteKqz(String serialNumber){
		// Deletion is keyed by company, item and serial number rather than by the row id.
		DeleteAttendanceMachineDetailBean studentListBean = new DeleteAttendanceMachineDetailBean(UserKt.getCompanyId(),UserKt.getItemId(),serialNumber);
		showLoading();
		OkHttpUtils.postString().url("https://service.example/property-item-web/att/equipment/delete")
				.tag(this)
				.addHeader("Accept-Language", "zh-CN,zh")
				.content(new Gson().toJson(studentListBean))
				.mediaType(MediaType.parse("application/json; charset=utf-8"))
				.build().execute(new BaseCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				hideLoading();
				toast("网络请求失败，请稍后重试");
			}

			@Override
			public void onResponse(BaseInfo bean, int id) {
				hideLoading();
				if (bean.getHttpCode().equals("0")) {
					toast("删除成功");
					// On success the list is requested again; the new rows arrive later through
					// the callback in attendancegrouplist.
					attendancegrouplist();
					mSheZhiListAdapter.notifyDataSetChanged();
				} else {
					// Non-zero codes are passed to NetShowUtil.ShowTos together with the server
					// message.
					NetShowUtil.ShowTos(bean.getHttpCode(), mContext, bean.getMsg());
				}
			}
		});

	}

}
