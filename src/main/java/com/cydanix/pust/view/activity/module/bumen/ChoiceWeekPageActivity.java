/*
 * Lets the user tick any set of weekdays and returns them to the caller as a digit code string
 * plus a display label. Seven flags, tag1 to tag7, hold the ticks, and each flag's "0" or "1"
 * value is mirrored by a pair of empty and ticked markers. initView seeds the flags from the
 * "xzweek" extra, onViewClicked toggles them, and click() builds the result from the flags alone.
 * It posts a sticky EventBus event and closes.
 */
package com.cydanix.pust.view.activity.module.bumen;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;

import org.greenrobot.eventbus.EventBus;

public class ChoiceWeekPageActivity extends BaseActivity {
    @BindView(R.id.iv_yuan_no1)
    View ivYuanNo1;
    @BindView(R.id.iv_yuan_yes1)
    View ivYuanYes1;
    @BindView(R.id.contentText1)
    TextView contentText1;
    @BindView(R.id.rl_treeview1)
    RelativeLayout rlTreeview1;
    @BindView(R.id.iv_yuan_no2)
    View ivYuanNo2;
    @BindView(R.id.iv_yuan_yes2)
    View ivYuanYes2;
    @BindView(R.id.contentText2)
    TextView contentText2;
    @BindView(R.id.rl_treeview2)
    RelativeLayout rlTreeview2;
    @BindView(R.id.iv_yuan_no3)
    View ivYuanNo3;
    @BindView(R.id.iv_yuan_yes3)
    View ivYuanYes3;
    @BindView(R.id.contentText3)
    TextView contentText3;
    @BindView(R.id.rl_treeview3)
    RelativeLayout rlTreeview3;
    @BindView(R.id.iv_yuan_no4)
    View ivYuanNo4;
    @BindView(R.id.iv_yuan_yes4)
    View ivYuanYes4;
    @BindView(R.id.contentText4)
    TextView contentText4;
    @BindView(R.id.rl_treeview4)
    RelativeLayout rlTreeview4;
    @BindView(R.id.iv_yuan_no5)
    View ivYuanNo5;
    @BindView(R.id.iv_yuan_yes5)
    View ivYuanYes5;
    @BindView(R.id.contentText5)
    TextView contentText5;
    @BindView(R.id.rl_treeview5)
    RelativeLayout rlTreeview5;
    @BindView(R.id.iv_yuan_no6)
    View ivYuanNo6;
    @BindView(R.id.iv_yuan_yes6)
    View ivYuanYes6;
    @BindView(R.id.contentText6)
    TextView contentText6;
    @BindView(R.id.rl_treeview6)
    RelativeLayout rlTreeview6;
    @BindView(R.id.iv_yuan_no7)
    View ivYuanNo7;
    @BindView(R.id.iv_yuan_yes7)
    View ivYuanYes7;
    @BindView(R.id.contentText7)
    TextView contentText7;
    @BindView(R.id.rl_treeview7)
    RelativeLayout rlTreeview7;
    /**
     * Each flag is "0" or "1". Rows 1 to 6 are Monday to Saturday and row 7 is Sunday, which
     * matches the codes click() appends.
     */
    private String tag1 = "0",tag2 = "0",tag3 = "0",tag4 = "0",tag5 = "0",tag6 = "0",tag7 = "0";
    /**
     * xzdate and xzdatename grow only inside click(). tagpage is passed back unchanged so the
     * receiver can tell which page asked. xzweek is the preselection read from the intent.
     */
    private String xzdate = "",xzdatename = "",tagpage = "",xzweek="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_week_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("选择星期");
        titleRightListener("完成",view->{
            click();
        });
        // xzweek is dereferenced straight away, so the caller must always put this extra, even if
        // it is empty.
        tagpage = getIntent().getStringExtra("tagpage");
        xzweek = getIntent().getStringExtra("xzweek");
        if(xzweek.length()!=0){
            // Digit codes use Sunday as 1 and Monday to Saturday as 2 to 7, so "1" ticks row 7 and
            // "2" ticks row 1. The test is contains, so "72" and "27" both tick Monday and
            // Saturday, and a repeated digit does nothing more.
            if(xzweek.contains("1")){
                tag7 = "1";
                ivYuanNo7.setVisibility(View.GONE);
                ivYuanYes7.setVisibility(View.VISIBLE);
            }
            if(xzweek.contains("2")){
                tag1 = "1";
                ivYuanNo1.setVisibility(View.GONE);
                ivYuanYes1.setVisibility(View.VISIBLE);
            }
            if(xzweek.contains("3")){
                tag2 = "1";
                ivYuanNo2.setVisibility(View.GONE);
                ivYuanYes2.setVisibility(View.VISIBLE);
            }
            if(xzweek.contains("4")){
                tag3 = "1";
                ivYuanNo3.setVisibility(View.GONE);
                ivYuanYes3.setVisibility(View.VISIBLE);
            }
            if(xzweek.contains("5")){
                tag4 = "1";
                ivYuanNo4.setVisibility(View.GONE);
                ivYuanYes4.setVisibility(View.VISIBLE);
            }
            if(xzweek.contains("6")){
                tag5 = "1";
                ivYuanNo5.setVisibility(View.GONE);
                ivYuanYes5.setVisibility(View.VISIBLE);
            }
            if(xzweek.contains("7")){
                tag6 = "1";
                ivYuanNo6.setVisibility(View.GONE);
                ivYuanYes6.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads the flags in row order, Monday to Sunday, so the output is always in that order
     * whatever order the user ticked. Example: Monday, Wednesday and Sunday give xzdate "241" and
     * xzdatename "一、三、日、".
     */
    private void click() {
        if(tag1.equals("1")){
            xzdate += "2";
            xzdatename += "一、";
        }
        if(tag2.equals("1")){
            xzdate += "3";
            xzdatename += "二、";
        }
        if(tag3.equals("1")){
            xzdate += "4";
            xzdatename += "三、";
        }
        if(tag4.equals("1")){
            xzdate += "5";
            xzdatename += "四、";
        }
        if(tag5.equals("1")){
            xzdate += "6";
            xzdatename += "五、";
        }
        if(tag6.equals("1")){
            xzdate += "7";
            xzdatename += "六、";
        }
        if(tag7.equals("1")){
            xzdate += "1";
            xzdatename += "日、";
        }
        // When nothing is ticked, nothing was appended, so the fields stay empty for a retry after
        // the toast; on success the activity finishes, so the appended text is never reused.
        if(xzdate.length() != 0){
            // Sticky, so a receiver that registers after this activity closes still gets the
            // selection.
            EventBus.getDefault().postSticky(new BaseEvenBusDataBean(xzdate,xzdatename,tagpage));
            finish();
        }else {
            toast("请选择星期");
        }
    }

    /**
     * Each row tap toggles its own flag and swaps the two markers, keeping flag and marker in
     * sync; click() trusts only the flag.
     */
    @OnClick({R.id.rl_treeview1, R.id.rl_treeview2, R.id.rl_treeview3, R.id.rl_treeview4, R.id.rl_treeview5, R.id.rl_treeview6, R.id.rl_treeview7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_treeview1:
                if (tag1.equals("0")){
                    tag1 = "1";
                    ivYuanNo1.setVisibility(View.GONE);
                    ivYuanYes1.setVisibility(View.VISIBLE);
                }else
                    {
                    tag1 = "0";
                    ivYuanNo1.setVisibility(View.VISIBLE);
                    ivYuanYes1.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_treeview2:
                if (tag2.equals("0")){
                    tag2 = "1";
                    ivYuanNo2.setVisibility(View.GONE);
                    ivYuanYes2.setVisibility(View.VISIBLE);
                } else {
                    tag2 = "0";
                    ivYuanNo2.setVisibility(View.VISIBLE);
                    ivYuanYes2.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_treeview3:
                if (tag3.equals("0")){
                    tag3 = "1";
                    ivYuanNo3.setVisibility(View.GONE);
                    ivYuanYes3.setVisibility(View.VISIBLE);
                } else {
                    tag3 = "0";
                    ivYuanNo3.setVisibility(View.VISIBLE);
                    ivYuanYes3.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_treeview4:
                if (tag4.equals("0")){
                    tag4 = "1";
                    ivYuanNo4.setVisibility(View.GONE);
                    ivYuanYes4.setVisibility(View.VISIBLE);
                } else {
                    tag4 = "0";
                    ivYuanNo4.setVisibility(View.VISIBLE);
                    ivYuanYes4.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_treeview5:
                if (tag5.equals("0")){
                    tag5 = "1";
                    ivYuanNo5.setVisibility(View.GONE);
                    ivYuanYes5.setVisibility(View.VISIBLE);
                } else {
                    tag5 = "0";
                    ivYuanNo5.setVisibility(View.VISIBLE);
                    ivYuanYes5.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_treeview6:
                if (tag6.equals("0")){
                    tag6 = "1";
                    ivYuanNo6.setVisibility(View.GONE);
                    ivYuanYes6.setVisibility(View.VISIBLE);
                } else {
                    tag6 = "0";
                    ivYuanNo6.setVisibility(View.VISIBLE);
                    ivYuanYes6.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_treeview7:
                if (tag7.equals("0")){
                    tag7 = "1";
                    ivYuanNo7.setVisibility(View.GONE);
                    ivYuanYes7.setVisibility(View.VISIBLE);
                } else {
                    tag7 = "0";
                    ivYuanNo7.setVisibility(View.VISIBLE);
                    ivYuanYes7.setVisibility(View.GONE);
                }
                break;
        }
    }
}
