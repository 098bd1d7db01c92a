/*
 * Shows a paged list of rooms for the id received in the launch intent and opens a contacts screen
 * for a tapped room. initView reads the extras, wires the RoomAdapter's load-more and item-click
 * listeners, then requests page 1. Each later page is requested from the load-more listener, which
 * increments index before calling getItemTenantsListByUnitId. index is the shared page cursor: the
 * success callback replaces data on page 1 and appends on later pages, and a rejected or failed
 * page steps index back. The activity stays registered with EventBus from onCreate until
 * onDestroy.
 */
package com.cydanix.pust.view.activity.module.zhuhuManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.newAdapter.RoomAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.net.requestbody.HouseListBody;
import com.cydanix.pust.mode.net.response.RoomListResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class HouseHoldDetailListPageActivity extends BaseActivity {

    RecyclerView recyclerRoomlist;
    TextView tvRecyclerRoomHeng;
    private String id = "";
    private String page_tag = "";
    private String string = "";
    /**
     * Total page count as a string, taken from the last accepted response; it stays null until a
     * page succeeds.
     */
    private String mPages;
    public static final String HOUSE_ID = "house_id";
    public static final String HOUSE_NAME = "house_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuhu_list);
        ButterKnife.bind(this);
        // The isRegistered check keeps the activity from registering twice, which EventBus would
        // reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initView() {
        setTitle("房间列表");
        id = getIntent().getStringExtra("id");
        page_tag = getIntent().getStringExtra("page_tag");
        string = getIntent().getStringExtra("string");
        recyclerRoomlist.setHasFixedSize(true);
        recyclerRoomlist.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        tvRecyclerRoomHeng.setText(string);
        // The adapter starts empty; the first accepted response fills it through setNewData.
        mAdapter = new RoomAdapter(null);
        recyclerRoomlist.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            // mPages is parsed again on each load-more; for example, with pages "3" and index 3
            // the else branch ends loading for good.
            if (Integer.parseInt(mPages) > index) {
                index = index + 1;
                getItemTenantsListByUnitId(id);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, recyclerRoomlist);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            RoomListResponse.DataBean dataBean = mAdapter.getData().get(position);
            Intent intent = new Intent(HouseHoldDetailListPageActivity.this, HouseContactsActivity.class);
            intent.putExtra(HOUSE_ID, dataBean.getId());
            // The next screen's title is the header text plus the room code, so a header of "Block
            // A" and code "101" give "Block A>101".
            intent.putExtra(HOUSE_NAME, tvRecyclerRoomHeng.getText().toString() + ">" + dataBean.getRoomCode());
            startActivity(intent);
        });
        getItemTenantsListByUnitId(id);
        initClick();
    }
    /**
     * Sticky String events arrive here on the posting thread, including the last one posted before
     * registration; the body ignores them.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String message) {

    }

    private RoomAdapter mAdapter;

    /**
     * 1-based page number read and changed by both the load-more listener and the response
     * callbacks.
     */
    int index = 1;

    private void getItemTenantsListByUnitId(String id) {
        // Requests 20 rows of page index for the given id.
        RetrofitClient.client().roomList(new HouseListBody(index + "", "20", id)).enqueue(new BaseRetrofitCallback<RoomListResponse>() {
            @Override
            public void onSuccess(Call<RoomListResponse> call, RoomListResponse bean) {
                // loadMoreComplete runs before the code check, so the load-more footer leaves its
                // loading state even when the server reports an error.
                mAdapter.loadMoreComplete();
                if (bean.getHttpCode().equals("0")) {
                    mPages = bean.getPages();
                    if (index == 1) {
                        mAdapter.setNewData(bean.getData());
                    } else {
                        mAdapter.addData(bean.getData());
                    }
                } else if (index > 1) {
                    index = index - 1;
                }
            }

            @Override
            public void onFailure(Call<RoomListResponse> call, Throwable error) {
                super.onFailure(call, error);
                if (index > 1) index--;
                // With index already stepped back, loadMoreFail puts the footer into its failed
                // state and the next load-more asks for the same page again.
                mAdapter.loadMoreFail();
            }
        });
    }

    private void initClick() {

    }
}
