/*
 * Loads the full list of message categories, filters it by type name, and opens the chosen
 * category in MessageListPageActivity. mDataBeanall holds the unfiltered list. It is set when the
 * load returns, is the source of every search, and is put back into the adapter when the search
 * box is cleared. A search runs from the keyboard's search action or from the search text view.
 */
package com.cydanix.pust.view.activity.homePage.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.oldAdapter.MessageListPageAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.MsgListBean;

import java.util.ArrayList;
import java.util.List;

public class MessageSearchPageActivity extends BaseActivity {


    @BindView(R.id.et_news_search)
    EditText etNewsSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rlLinearLayout)
    LinearLayout rlLinearLayout;
    @BindView(R.id.search_tv)
    TextView searchTv;
    MessageListPageAdapter messageListPageAdapter;
    /**
     * Unfiltered category list. It is null until the load returns or the first search runs,
     * whichever comes first.
     */
    private List<MsgListBean.DataBean.NoTopVOListBean> mDataBeanall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_search_page);
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        setTitle("搜索");
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with no data, so the empty view shows until the load returns rows.
        messageListPageAdapter = new MessageListPageAdapter(null);
        messageListPageAdapter.setEmptyView(inflate(R.layout.item_no_data_gjz));
        recycler.setAdapter(messageListPageAdapter);
        setEditText(etNewsSearch,this);

        messageListPageAdapter.setOnItemClickListener((adapter, view, position) -> {
            MsgListBean.DataBean.NoTopVOListBean item = messageListPageAdapter.getData().get(position);
            Intent intent = new Intent(this, MessageListPageActivity.class);
            intent.putExtra("msg_item_bean", item);
            startActivity(intent);
            // The search screen finishes after starting the list screen, so pressing back from the
            // list skips the search.
            MessageSearchPageActivity.this.finish();
        });

        etNewsSearch.setOnEditorActionListener((v, actionId, event)->{
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是搜索键
                initDate();//搜索需要进行的操作
                // Returning true consumes the search action; other editor actions fall through to
                // the default handling.
                return true;
            }
            return false;
        });

        etNewsSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box brings back the full loaded list.
                if(TextUtils.isEmpty(s)){
                    // restore the full list only once it has been saved
                    if(messageListPageAdapter != null && mDataBeanall != null){
                        messageListPageAdapter.setNewData(mDataBeanall);
                    }
                }

            }
        });

        // The loading indicator stays up until either result or failure hides it.
        showLoading();

        InterfaceHelperKt.messageList(new InterfaceCall<List<MsgListBean.DataBean.NoTopVOListBean>>() {
            @Override
            public void result(List<MsgListBean.DataBean.NoTopVOListBean> list) {
                hideLoading();
                messageListPageAdapter.setNewData(list);
                // Stores the adapter's list right after loading, so later searches filter the full
                // set rather than a previous result.
                mDataBeanall = messageListPageAdapter.getData();
            }

            @Override
            public void failure() {
                hideLoading();
            }
        });

        searchTv.setOnClickListener(v -> {
            initDate();
        });


    }

    private void initDate() {
        // Searches the full loaded list, so each search starts from all categories.
        if (mDataBeanall == null) {
            // If a search runs before the load has returned, whatever the adapter holds at that
            // moment becomes the source list.
            mDataBeanall = messageListPageAdapter.getData();
        }
        // An empty keyword or an empty source list shows the keyword prompt instead of filtering.
        if (etNewsSearch.getText().toString().length() == 0 || mDataBeanall.size() == 0) {
            toast("请输入关键字搜索");
        } else {
            List<MsgListBean.DataBean.NoTopVOListBean> mDatabean = new ArrayList<>();
            for (int i = 0; i < mDataBeanall.size(); i++) {
                // Case-sensitive substring match on the type name only; other fields are not
                // searched. An entry without a type name does not match.
                if (mDataBeanall.get(i).getTypeName() != null
                        && mDataBeanall.get(i).getTypeName().contains(etNewsSearch.getText().toString())) {
                    mDatabean.add(mDataBeanall.get(i));
                }
            }
            // Each search replaces the shown rows with a new list; for example, keyword "通知" keeps
            // a "工作通知" entry, while an empty result shows the empty view.
            messageListPageAdapter.setNewData(mDatabean);
        }
    }
}
