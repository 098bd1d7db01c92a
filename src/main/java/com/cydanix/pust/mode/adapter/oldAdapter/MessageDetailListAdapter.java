/*
 * Binds notice messages to rows: an unread dot, a fixed icon, the title, the body as styled text
 * or in a WebView, up to three keyword lines, an action bar, a compact publish time and a cover
 * image. Text passes through setKeyword, which turns brace, bracket or angle-bracket markers into
 * colored HTML before Html.fromHtml. Action labels come from a comma-separated operation string;
 * an empty string gets a default label, and jump type "0" gets no bar at all. The three action
 * texts are child-click views, so the host handles their taps by view id.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.bean.NewDateBean.TypeMessageBean;

import java.util.Calendar;
import java.util.List;

/**
 * 通知公告Item适配器
 *
 */
public class MessageDetailListAdapter extends BaseQuickAdapter<TypeMessageBean.DataBean, BaseViewHolder> {

    /**
     * A drawable resource id that every row shows as its icon.
     */
    private int mIcon;

    public MessageDetailListAdapter(List<TypeMessageBean.DataBean> data, int icon) {
        super(R.layout.item_message_detail_layout, data);
        mIcon = icon;
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeMessageBean.DataBean item) {
        // The red dot shows only when the read state is "0"; the read state must be non-null.
        helper.setGone(R.id.view_red_dian, item.getReadState().equals("0"));
        ImageView imageViewIcon = helper.getView(R.id.image_message_icon);
        imageViewIcon.setImageResource(mIcon);

        // An empty title falls back to the message type name.
        setKeyword(helper, TextUtils.isEmpty(item.getMessageTitle()) ? item.getMessageTypeName() : item.getMessageTitle(), R.id.title_tv);
        // A body containing "<p>" is treated as HTML and shown only in the WebView. Any other body
        // is shown only as styled text, and the other view is hidden so a reused row shows just
        // one. The body must be non-null.
        if (item.getMessageSeverContent().contains("<p>")) {
            helper.setGone(R.id.text_tv1, false);
            helper.setGone(R.id.web_view, true);
            loadHtml(helper, item.getMessageSeverContent(), R.id.web_view);
        } else {
            helper.setGone(R.id.text_tv1, true);
            helper.setGone(R.id.web_view, false);
            setKeyword(helper, item.getMessageSeverContent(), R.id.text_tv1);
        }
        setKeyword(helper, item.getServerKeyWord1(), R.id.text_tv2);
        setKeyword(helper, item.getServerKeyWord2(), R.id.text_tv3);
        setKeyword(helper, item.getServerKeyWord3(), R.id.text_tv4);
        setActionText(helper, item.getOperation(), item.getJumpType());
        // The time is split on whitespace into a date part and a time part. A date equal to
        // today's PickUtil.YYYYMMDD() shows only hours and minutes, so a time "09:05:30" gives
        // "09:05". A date in this year's PickUtil.YYYY() shows month-day when the month matches
        // the current one, and the full year-month-day otherwise. Dates from other years show the
        // date part unchanged. Today's dates need a time part with a colon, and this year's dates
        // need three hyphen-separated parts.
        if (!TextUtils.isEmpty(item.getPublicTime())) {
            String[] strings = item.getPublicTime().split("\\s+");
            if (PickUtil.YYYYMMDD().equals(strings[0])) {
                String[] timeStrings = strings[1].split(":");
                setText(helper, timeStrings[0] + ":" + timeStrings[1], R.id.tv_message_time);
            } else {
                String[] dateStrings = strings[0].split("-");
                if (PickUtil.YYYY().equals(dateStrings[0])) {
                    String year = dateStrings[0];
                    String month = dateStrings[1];
                    String day = dateStrings[2];
                    Calendar calendar = Calendar.getInstance();
                    // Calendar.MONTH counts from zero, so +1 and zero-padding turn March (index 2)
                    // into "03", matching the two-digit month in the string.
                    int mon = calendar.get(Calendar.MONTH) + 1;
                    String thisMonthString = mon < 10 ? "0" + mon : String.valueOf(mon);
                    if (month.equals(thisMonthString)) {
                        setText(helper, month + "-" + day, R.id.tv_message_time);
                    } else {
                        setText(helper, year + "-" + month + "-" + day, R.id.tv_message_time);
                    }
                } else {
                    setText(helper, strings[0], R.id.tv_message_time);
                }
            }
        } else {
            // An empty string makes setText hide the time view.
            setText(helper, "", R.id.tv_message_time);
        }

        ImageView imageView = helper.getView(R.id.image_message_tu);
        // A comma-separated cover list shows only its first image, through round_10; a single URL
        // goes through setImageUrl. The cover must be non-null, because length() is called on it.
        if (item.getNoticePicCover().length() != 0) {
            if (item.getNoticePicCover().contains(",")) {
                String[] mImages = item.getNoticePicCover().split(",");
                ImageLoaderUtil.getInstance().round_10(mContext, mImages[0], imageView);
            } else {
                ImageLoaderUtil.getInstance().setImageUrl(mContext, item.getNoticePicCover(), imageView);
            }
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the HTML fragment in a full document with a device-width viewport and a style that
     * stretches every image to full width with auto height. JavaScript is turned off.
     */
    private void loadHtml(BaseViewHolder helper,String htmlText,int id) {
        WebView webView = helper.getView(id);
        // A WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(false);
        webSettings.setUseWideViewPort(true); //设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true); //和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setSupportZoom(true); //是否可以缩放，默认true
        webSettings.setBuiltInZoomControls(true); //是否显示缩放按钮，默认false
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//优先渲染单列（适应手机屏幕宽度）
        String url = "<!DOCTYPE HTML>\n" + "<html>\n" + "<meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, " +
                "minimum-scale=1.0, " +
                "maximum-scale=1.0, " +
                "user-scalable=no\" />\n<body>" +
                htmlText + "</body>\n" +
                "<style type=\"text/css\">\n " +
                "img {\n width: 100%;\n" +
                "height: auto;\n" +
                "}\n" +
                "</style>" + "</html>";
        // With a null base URL, relative links and image paths in the fragment have nothing to
        // resolve against.
        webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

    }

    /**
     * Removes CR and LF first. Only one marker kind is converted, checked in this order: braces
     * become bold gray, then brackets green, then angle brackets red. For example, "Pay [10] now"
     * becomes "Pay <font color='#3BC03F'>10</font> now".
     */
    private void setKeyword(BaseViewHolder helper, String start, int id) {
        if ((!TextUtils.isEmpty(start))) {
            String itemText = start.replaceAll("\r|\n", "");
            if (itemText.contains("{")) {
                itemText = itemText.replaceAll("\\{", "<b style='color:#585858'>");
                itemText = itemText.replaceAll("\\}", "</b>");
            } else if (itemText.contains("[")) {
                itemText = itemText.replaceAll("\\[", "<font color='#3BC03F'>");
                itemText = itemText.replaceAll("\\]", "</font>");
            } else if (itemText.contains("<")) {
                itemText = itemText.replaceAll("<", "<font color='#FF4040'>");
                // Each inserted opening tag ends in "'#FF4040'>", so the lookbehind skips those
                // and turns only the original ">" into closing tags. For example, "a<b>c" becomes
                // "a<font color='#FF4040'>b</font>c".
                itemText = itemText.replaceAll("(?<!'#FF4040')>", "</font>");
            }

            helper.setText(id, Html.fromHtml(itemText));
            helper.setGone(id, true);
        } else {
            // Null or empty text hides the view.
            helper.setGone(id, false);
        }
    }

    /**
     * Jump type "0" hides the whole action bar; messageType must be non-null. Otherwise a
     * non-empty action is split on commas into one, two or three buttons, with line1 and line2 as
     * dividers between them. For example, "Pay,Cancel" shows two buttons and line1, while four or
     * more parts show the bar with no buttons.
     */
    private void setActionText(BaseViewHolder helper, String action, String messageType) {
        if (!messageType.equals("0")) {
            if ((!TextUtils.isEmpty(action))) {
                String itemText = action.replaceAll("\r|\n", "");
                String[] strings = itemText.split(",");
                helper.setGone(R.id.layout_action, true);
                helper.setGone(R.id.line3, true);
                // Everything is hidden first because rows are reused; without this, a row that
                // once had three actions would keep the extra buttons.
                helper.setGone(R.id.text_action, false);
                helper.setGone(R.id.text_action2, false);
                helper.setGone(R.id.text_action3, false);
                helper.setGone(R.id.line1, false);
                helper.setGone(R.id.line2, false);

                switch (strings.length) {
                    case 1:
                        helper.setText(R.id.text_action, strings[0]);
                        helper.setGone(R.id.text_action, true);
                        break;
                    case 2:
                        helper.setText(R.id.text_action, strings[0]);
                        helper.setText(R.id.text_action2, strings[1]);
                        helper.setGone(R.id.text_action, true);
                        helper.setGone(R.id.text_action2, true);
                        helper.setGone(R.id.line1, true);
                        break;
                    case 3:
                        helper.setText(R.id.text_action, strings[0]);
                        helper.setText(R.id.text_action2, strings[1]);
                        helper.setText(R.id.text_action3, strings[2]);
                        helper.setGone(R.id.text_action, true);
                        helper.setGone(R.id.text_action2, true);
                        helper.setGone(R.id.text_action3, true);
                        helper.setGone(R.id.line1, true);
                        helper.setGone(R.id.line2, true);
                        break;
                    default:
                        break;
                }
            } else {
                // An empty action string shows a single button labelled "查看详情" (view details).
                helper.setGone(R.id.layout_action, true);
                helper.setText(R.id.text_action, "查看详情");
                helper.setGone(R.id.text_action, true);
                helper.setGone(R.id.text_action2, false);
                helper.setGone(R.id.text_action3, false);
                helper.setGone(R.id.line1, false);
                helper.setGone(R.id.line2, false);
                helper.setGone(R.id.line3, true);
            }
        } else {
            helper.setGone(R.id.layout_action, false);
        }
        // These are registered in every branch, even when the views are hidden, so visible buttons
        // always report taps.
        helper.addOnClickListener(R.id.text_action);
        helper.addOnClickListener(R.id.text_action2);
        helper.addOnClickListener(R.id.text_action3);
    }

    /**
     * Empty text hides the view instead of leaving a blank gap.
     */
    private void setText(BaseViewHolder helper, CharSequence text, int id) {
        helper.setGone(id, !TextUtils.isEmpty(text));
        helper.setText(id, text);
    }
}
