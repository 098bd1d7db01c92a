/*
 * Search screen for message types. On start it downloads the full type list once into dataBeanall,
 * while the shown list dataBeans starts empty behind a no-data view. Pressing the keyboard's
 * search key runs initDate, which copies the entries whose type name contains the typed text into
 * dataBeans and refreshes the adapter. Tapping a result opens MessageListPageActivity with that
 * type's id and name and closes this screen. A search made before the download succeeds finds
 * dataBeanall empty and leaves the shown list as it was.
 */
package com.cydanix.pust.activity2.SearchModel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.Util.StatusBarUtil;
import com.cydanix.pust.activity2.MessageModel.MessageListPageActivity;
import com.cydanix.pust.adapter.NewAdapter.MessageListPageAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.MessageAppServerMsgListDataBean;
import com.cydanix.pust.callback.NewsCallBack.MessageAppServerMsgListCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class MessageSearchPageActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_news_search)
    EditText etNewsSearch;
    @BindView(R.id.rlLinearLayout)
    LinearLayout rlLinearLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    MessageListPageAdapter messageListPageAdapter;
    /**
     * Empty-state view that the adapter shows while dataBeans has no entries.
     */
    View view;
    /**
     * Backing list of the adapter. It must be changed in place with clear and add, never
     * reassigned, because the adapter was built on this instance.
     */
    List<MessageAppServerMsgListDataBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Full unfiltered list from the server; it is replaced only when a response carries httpCode
     * "0".
     */
    List<MessageAppServerMsgListDataBean.DataBean> dataBeanall = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_search_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mToolbar.setVisibility(View.GONE);
        // Inflated with no parent so that the adapter can attach it as its empty view.
        view = LayoutInflater.from(this).inflate(R.layout.item_no_data_gjz, null, false);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        messageListPageAdapter = new MessageListPageAdapter(R.layout.item_fragment_message, dataBeans);
        messageListPageAdapter.setEmptyView(view);
        recycler.setAdapter(messageListPageAdapter);
        initClick();
        // The request starts before any search, and its result is only stored; nothing is shown
        // until the user searches.
        messageappServerMsgList();
        showSoftInputFromWindow(this, etNewsSearch);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Moves the top row below the status bar by setting its top margin to the status-bar
        // height. The cast works only while rlLinearLayout's parent is a LinearLayout, and the
        // same value is reassigned on every focus change.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlLinearLayout.getLayoutParams();
        int top = StatusBarUtil.getStatusBarHeight(this);
        lp.topMargin = top;
        rlLinearLayout.setLayoutParams(lp);
    }

    /**
     * 让输入框获取焦点并弹出软键盘
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // ALWAYS_VISIBLE asks the window to show the keyboard whenever it gains focus, so the
        // search field is ready to type into on entry.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void initClick() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before finishing, so it does not stay open over the previous
                // screen.
                PickUtil.KeyBoardCancle(MessageSearchPageActivity.this);
                finish();
            }
        });
        messageListPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MessageSearchPageActivity.this, MessageListPageActivity.class);
                // position indexes dataBeans, the filtered list the adapter shows. Appending ""
                // turns the value into a string, so a null id or name is sent as "null".
                intent.putExtra("messageTypeId", dataBeans.get(position).getMessageTypeId() + "");
                intent.putExtra("TypeName", dataBeans.get(position).getTypeName() + "");
                startActivity(intent);
                // Finishing here means Back from the message list skips this search screen.
                finish();
            }
        });
        etNewsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is handled; returning false for any other action lets the
                // editor keep its default behaviour.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //执行查询逻辑
                    //隐藏输入法面板
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    initDate();
                    return true;
                }
                return false;
            }
        });
    }

    private void initDate() {
        // An empty field only shows a toast. Text of spaces alone counts as non-empty and matches
        // any type name that contains those spaces.
        if (etNewsSearch.getText().toString().length() != 0) {
            try {
                // When the full list is empty, because the download has not finished or failed,
                // nothing is cleared and earlier results stay on screen.
                if (dataBeanall.size() != 0) {
                    dataBeans.clear();
                    for (int i = 0; i < dataBeanall.size(); i++) {
                        // This is a case-sensitive substring match, e.g. the key "通知" matches the
                        // type name "系统通知". An entry with a null type name is skipped and does
                        // not match.
                        if (dataBeanall.get(i).getTypeName() != null
                                && dataBeanall.get(i).getTypeName().contains(etNewsSearch.getText().toString())) {
                            dataBeans.add(dataBeanall.get(i));
                        }
                    }
                    messageListPageAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // On any exception during filtering, the shown list is emptied so the no-data view
                // appears.
                dataBeans.clear();
                messageListPageAdapter.notifyDataSetChanged();
            }

        } else {
            Toast.makeText(this, "请输入关键字搜索", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void iniToolBar() {

    }

    private void messageappServerMsgList() {
        String url = Constant.BaseUrl + "property-item-web/message/appServerMsgList";
        HashMap<String, String> headers = new HashMap<>();
        // The stored session id is sent as the Cookie header to authenticate the request.
        headers.put("Cookie", SPUtil.getUserSessionId(this));
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils
                .postString()
                .url(url)
                .headers(headers)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MessageAppServerMsgListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("消息列表", "onResponse: " + e);
                        // On failure only the dialog is closed; dataBeanall stays as it was and
                        // there is no retry, so later searches change nothing.
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(MessageAppServerMsgListDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("消息列表", "onResponse: " + new Gson().toJson(response));
                        // Only httpCode "0" replaces the stored list; any other code leaves it
                        // unchanged.
                        if (response.getHttpCode().equals("0")) {
                            dataBeanall.clear();
                            dataBeanall.addAll(response.getData());
                        }

                    }
                });
    }

}
