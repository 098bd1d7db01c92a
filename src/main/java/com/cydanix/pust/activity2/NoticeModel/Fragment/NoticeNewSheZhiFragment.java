/*
 * Shows four notice counts for the user's company (all, public, unpublished and draft) fetched by
 * POST from the getCountMsgNoticeByState endpoint. It also opens a list screen when one of four
 * rows is tapped. Counts load when the view is created and again whenever the sticky String event
 * "refresh_notice_sz" arrives over EventBus. Three rows open NoticeByTypePageActivity with a
 * noticeStates code, and the fourth opens NoticeByTypeCaoGaoPageActivity.
 */
package com.cydanix.pust.activity2.NoticeModel.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.NetShowUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.NoticeModel.NoticeByTypeCaoGaoPageActivity;
import com.cydanix.pust.activity2.NoticeModel.NoticeByTypePageActivity;
import com.cydanix.pust.bean.NewDateBean.NoticeGetCountMsgNoticeByStateDataBean;
import com.cydanix.pust.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.callback.NewsCallBack.NoticeGetCountMsgNoticeByStateCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeNewSheZhiFragment extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView, after which the bound view fields are
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_caogaoxiang)
    LinearLayout llCaogaoxiang;
    @BindView(R.id.ll_fabu)
    LinearLayout llFabu;
    @BindView(R.id.ll_nofabu)
    LinearLayout llNofabu;
    @BindView(R.id.im4_add_page)
    ImageView im4AddPage;
    @BindView(R.id.im3_add_page)
    ImageView im3AddPage;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_caogaoxiang)
    TextView tvCaogaoxiang;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.tv_nofabu)
    TextView tvNofabu;
    @BindView(R.id.im2_add_page)
    ImageView im2AddPage;
    @BindView(R.id.im1_add_page)
    ImageView im1AddPage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notice_shezhii_new, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Registration comes before ininDate. A pending sticky "refresh_notice_sz" is therefore
        // delivered during register and fetches once, and ininDate then fetches again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ininDate();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // Any other String posted to EventBus is ignored and, if sticky, stays in the sticky
        // cache. The matching one triggers a re-fetch and is then removed, so later registrations
        // do not replay it.
        if (messageEvent.equals("refresh_notice_sz")) {
            ininDate();
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    private void ininDate() {
        // Company id is read afresh on every call, so each re-fetch uses the current value.
        getData(SPUtil.getUserCompanyId(getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_all, R.id.ll_caogaoxiang, R.id.ll_fabu, R.id.ll_nofabu})
    public void onViewClicked(View view) {
        Intent intent;
        // The codes "0", "2" and "1" match the values the list fragment's onCreateView accepts;
        // the draft row opens a separate activity with no extra.
        switch (view.getId()) {
            case R.id.ll_all:          //全部
                intent = new Intent(getContext(), NoticeByTypePageActivity.class);
                intent.putExtra("noticeStates", "0");
                startActivity(intent);
                break;
            case R.id.ll_caogaoxiang:    //草稿箱
                startActivity(new Intent(getContext(), NoticeByTypeCaoGaoPageActivity.class));
                break;
            case R.id.ll_fabu:         //已发布
                intent = new Intent(getContext(), NoticeByTypePageActivity.class);
                intent.putExtra("noticeStates", "2");
                startActivity(intent);
                break;
            case R.id.ll_nofabu:    //未发布
                intent = new Intent(getContext(), NoticeByTypePageActivity.class);
                intent.putExtra("noticeStates", "1");
                startActivity(intent);
                break;
        }
    }

    private void getData(String companyId) {
        Map<String, String> map = new HashMap<>();
        // The session id goes in the Cookie header, as in the list fragment.
        map.put("Cookie", "" + SPUtil.getUserSessionId(getActivity()));
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/notice/getCountMsgNoticeByState")
                .headers(map)
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(companyId)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new NoticeGetCountMsgNoticeByStateCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //获取失败
                        Toast.makeText(getContext(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(NoticeGetCountMsgNoticeByStateDataBean response, int id) {
                        Log.e("按状态获取公告数量", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            //成功
                            if (tvAll == null) {
                                return;
                            }
                            // A null count shows as "0"; otherwise the number is shown through
                            // string concatenation, e.g. 12 becomes "12".
                            tvAll.setText(response.getData().getCountAll() == null ? "0" : "" + response.getData().getCountAll());
                            tvFabu.setText(response.getData().getCountPublic() == null ? "0" : "" + response.getData().getCountPublic());
                            tvNofabu.setText(response.getData().getCountUnPublic() == null ? "0" : "" + response.getData().getCountUnPublic());
                            tvCaogaoxiang.setText(response.getData().getCountDraft() == null ? "0" : "" + response.getData().getCountDraft());
                        } else {
                            //失败
                            NetShowUtil.ShowTos(response.getHttpCode(), getActivity(), response.getMsg());
                        }
                    }
                });
    }
}
