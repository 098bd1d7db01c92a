/*
 * Search screen whose list starts empty and shows a no-data view. Pressing the keyboard's search
 * key hides the keyboard, refreshes the adapter, hides ivDate and shows the result list. The
 * adapter is built on stringList, so the search shows whatever that list holds at that moment.
 */
package com.cydanix.pust.activity2.SearchModel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.SearchPeopleAdapter;
import com.cydanix.pust.mode.bean.SearchPeopleMode;
import com.cydanix.pust.mode.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchHomePageActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_search)
    RecyclerView recyclerSearch;
    @BindView(R.id.iv_date)
    ImageView ivDate;

    /**
     * The adapter was built on this instance, so its contents must be changed in place rather than
     * by reassigning the field.
     */
    private List<SearchPeopleMode> stringList;
    SearchPeopleAdapter searchPeopleAdapter;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_home_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Inflated with no parent so that the adapter can attach it as its empty view.
        view = LayoutInflater.from(this).inflate(R.layout.item_no_data_search, null, false);
        stringList = new ArrayList<>();
        searchPeopleAdapter = new SearchPeopleAdapter(stringList, 0);
        searchPeopleAdapter.setEmptyView(view);
        recyclerSearch.setHasFixedSize(true);
        recyclerSearch.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerSearch.setAdapter(searchPeopleAdapter);
        initClick();
    }

    private void initClick() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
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
        // Redraws the list from stringList and swaps ivDate for the list. Repeated searches set
        // the same visibility again, so calling it twice does no harm.
        searchPeopleAdapter.notifyDataSetChanged();
        ivDate.setVisibility(View.GONE);
        recyclerSearch.setVisibility(View.VISIBLE);
    }

    @Override
    protected void iniToolBar() {
        // Sets the toolbar title and hides its left text.
        mBarCenterTxt.setText("搜索");
        mBarLeftTxt.setVisibility(View.GONE);
    }
}
