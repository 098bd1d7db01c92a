package com.cydanix.pust.view.activity.module.shenpi;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.ImageAdapter;
import com.cydanix.pust.mode.adapter.NoticeFileAdapter;
import com.cydanix.pust.mode.bean.FileBody;
import com.cydanix.pust.mode.bean.apply.WorkflowRecordFlow;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of an approval detail screen, one layout per ApplyMode type: 0, 10 and 11 label and value,
 * 1 and 9 section title, 2 images, 3 attachments, 6 approval flow, 7 approve / reject, 8 withdraw,
 * 12 the person's archive, 13 the approval form. action is the screen's "apply_action" (1 = my own
 * application), which decides whether pending approvers can be urged. Taps go to the ClickListener;
 * llSelectDetail of rows 12 and 13 goes to the item child click listener.
 */
public class ItemAdapter extends BaseMultiItemQuickAdapter<ApplyMode, BaseViewHolder> {

    private final String mAction;
    private ClickListener mListener = new ClickListener() {
    };

    public ItemAdapter(List<ApplyMode> data, String action) {
        super(data);
        mAction = action;
        addItemType(0, LAYOUT_TEXT);
        addItemType(10, LAYOUT_TEXT);
        addItemType(11, LAYOUT_TEXT);
        addItemType(1, LAYOUT_TITLE);
        addItemType(9, LAYOUT_TITLE);
        addItemType(2, LAYOUT_IMAGES);
        addItemType(3, LAYOUT_FILES);
        addItemType(6, LAYOUT_FLOW);
        addItemType(7, LAYOUT_ACTION);
        addItemType(8, LAYOUT_QUASH);
        addItemType(12, LAYOUT_SELECT_DETAIL);
        addItemType(13, LAYOUT_SELECT_DETAIL);
    }

    /**
     * Replaces the listener; rows bound afterwards report to the new one.
     */
    public void setListener(ClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyMode item) {
        switch (item.getItemType()) {
            case 0:
            case 10:
            case 11:
                bindText(helper, item);
                break;
            case 1:
            case 9:
                bindTitle(helper, item);
                break;
            case 2:
                bindImages(helper, item);
                break;
            case 3:
                bindFiles(helper, item);
                break;
            case 6:
                bindFlow(helper, item);
                break;
            case 7:
                bindAction(helper);
                break;
            case 8:
                bindQuash(helper, item);
                break;
            case 12:
            case 13:
                bindSelectDetail(helper, item);
                break;
        }
    }

    // region label : value (0 plain, 10 total amount, 11 remark)
    private static final int LAYOUT_TEXT = R.layout.item_apply_text;

    private void bindText(BaseViewHolder helper, ApplyMode item) {
        TextView valueTv = helper.getView(R.id.applyValueTv);
        helper.setText(R.id.applyNameTv, item.getName());
        // A missing value shows as an empty field, never as "null".
        valueTv.setText(item.getValue() == null ? "" : item.getValue());
        // Remarks and rows marked multi-line wrap; the others stay on one line.
        valueTv.setSingleLine(!(item.isMultiLine() || item.getItemType() == 11));
    }
    // endregion

    // region section title (1 detail group, 9 total)
    private static final int LAYOUT_TITLE = R.layout.item_apply_title;

    private void bindTitle(BaseViewHolder helper, ApplyMode item) {
        helper.setText(R.id.applyTitleTv, item.getItemName());
    }
    // endregion

    // region images: a tap previews the whole list from the tapped image
    private static final int LAYOUT_IMAGES = R.layout.item_apply_images;

    private void bindImages(BaseViewHolder helper, ApplyMode item) {
        final List<String> imgs = item.getImgs() == null ? new ArrayList<String>() : item.getImgs();
        RecyclerView imgRv = helper.getView(R.id.applyImgRv);
        imgRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        ImageAdapter imageAdapter = new ImageAdapter(imgs);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mListener.preView(imgs, position);
            }
        });
        imgRv.setAdapter(imageAdapter);
    }
    // endregion

    // region attachments: a tap opens the file by its url and name
    private static final int LAYOUT_FILES = R.layout.item_apply_files;

    private void bindFiles(BaseViewHolder helper, ApplyMode item) {
        final List<FileBody> files = item.getFiles() == null ? new ArrayList<FileBody>() : item.getFiles();
        RecyclerView fileRv = helper.getView(R.id.applyFileRv);
        fileRv.setLayoutManager(new LinearLayoutManager(mContext));
        NoticeFileAdapter fileAdapter = new NoticeFileAdapter(files);
        fileAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FileBody file = files.get(position);
                mListener.preViewFile(position, file.getFileUrl(), file.getFileName());
            }
        });
        fileRv.setAdapter(fileAdapter);
    }
    // endregion

    // region approval flow: initiator, time and each approver's step
    private static final int LAYOUT_FLOW = R.layout.item_apply_flow;

    private void bindFlow(BaseViewHolder helper, ApplyMode item) {
        // The section label ("原审批流程" / "申请撤销流程") only matters when a withdrawal flow exists.
        helper.setGone(R.id.applyFlowTitleTv, item.isCheXiao());
        helper.setText(R.id.applyFlowTitleTv, item.getCheXiaoText());
        helper.setText(R.id.applyFaqirenTv, item.getFaqiren());
        helper.setText(R.id.applyFaqiTimeTv, item.getFaqiTime());
        List<WorkflowRecordFlow> steps = item.getShenpiStatus() == null ? new ArrayList<WorkflowRecordFlow>() : item.getShenpiStatus();
        RecyclerView flowRv = helper.getView(R.id.applyFlowRv);
        flowRv.setLayoutManager(new LinearLayoutManager(mContext));
        final FlowAdapter flowAdapter = new FlowAdapter(steps, "1".equals(mAction));
        flowAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WorkflowRecordFlow step = flowAdapter.getData().get(position);
                mListener.urge(step.getWriterId(), step.getId());
            }
        });
        flowRv.setAdapter(flowAdapter);
        // Copied people are counted; the flow beans carry no names.
        int copied = item.getChaosongStatus() == null ? 0 : item.getChaosongStatus().size();
        helper.setGone(R.id.applyChaosongTv, copied > 0);
        helper.setText(R.id.applyChaosongTv, "抄送 " + copied + " 人");
    }

    /**
     * One approver step: its status (codes as in the record list: 1 审批中, 2 已拒绝, 3 已同意,
     * 4 已撤销, 5 审批中(发起撤销)) and time. Pending steps of the viewer's own application offer 催办.
     */
    static class FlowAdapter extends BaseQuickAdapter<WorkflowRecordFlow, BaseViewHolder> {
        private final boolean mCanUrge;

        FlowAdapter(List<WorkflowRecordFlow> data, boolean canUrge) {
            super(R.layout.item_apply_flow_step, data);
            mCanUrge = canUrge;
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkflowRecordFlow item) {
            helper.setText(R.id.applyStepIndexTv, "审批人" + (helper.getAdapterPosition() + 1));
            helper.setText(R.id.applyStepStatusTv, statusText(item.getWriterStatus()));
            helper.setText(R.id.applyStepTimeTv, TextUtils.isEmpty(item.getCreateTime()) ? "" : item.getCreateTime());
            boolean pending = "1".equals(item.getWriterStatus()) || "5".equals(item.getWriterStatus());
            helper.setGone(R.id.applyStepUrgeTv, mCanUrge && pending);
            helper.addOnClickListener(R.id.applyStepUrgeTv);
        }

        private static String statusText(String writerStatus) {
            if (writerStatus == null) {
                return "";
            }
            switch (writerStatus) {
                case "1":
                    return "审批中";
                case "2":
                    return "已拒绝";
                case "3":
                    return "已同意";
                case "4":
                    return "已撤销";
                case "5":
                    return "审批中(发起撤销)";
                default:
                    return "";
            }
        }
    }
    // endregion

    // region approve / reject for the current approver
    private static final int LAYOUT_ACTION = R.layout.item_apply_action;

    private void bindAction(BaseViewHolder helper) {
        helper.getView(R.id.applyRefuseTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.shenpiyes(false);
            }
        });
        helper.getView(R.id.applyAgreeTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.shenpiyes(true);
            }
        });
    }
    // endregion

    // region withdraw the own application; the row's itemName is the record id
    private static final int LAYOUT_QUASH = R.layout.item_apply_quash;

    private void bindQuash(BaseViewHolder helper, final ApplyMode item) {
        helper.getView(R.id.applyQuashTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onQuash(item.getItemName());
            }
        });
    }
    // endregion

    // region links: 12 the person's archive, 13 the approval form behind this record
    private static final int LAYOUT_SELECT_DETAIL = R.layout.item_apply_select_detail;

    private void bindSelectDetail(BaseViewHolder helper, ApplyMode item) {
        helper.setText(R.id.applySelectDetailTv, item.getItemType() == 12 ? "查看员工档案" : "查看审批单详情");
        helper.addOnClickListener(R.id.llSelectDetail);
    }
    // endregion

    /**
     * Callbacks of the rows. Every method does nothing unless overridden, so each screen overrides
     * only the ones it handles. The per-type approve methods exist for screens that tell the
     * application types apart; the rows here report approve / reject through shenpiyes.
     */
    public interface ClickListener {
        default void onQuash(String id) {
        }

        default void shenpiyes(boolean kind) {
        }

        default void jionUsershenpi(boolean kind) {
        }

        default void userOutshenpi(boolean kind) {
        }

        default void updateUser(boolean kind) {
        }

        default void overtimeshenpi(boolean kind) {
        }

        default void goodsShenpi(String spid, boolean kind) {
        }

        default void matterShenPi(boolean kind) {
        }

        default void hetongshenpi(boolean kind) {
        }

        default void yongzhangShenpi(boolean kind) {
        }

        default void wupinshenpi(boolean kind) {
        }

        default void yongcheshenpi(boolean kind) {
        }

        default void fukuanshenpi(boolean kind) {
        }

        default void beiyongshenpi(boolean kind) {
        }

        default void baoxiaoshenpi(boolean kind) {
        }

        default void buKashenpi(boolean kind) {
        }

        default void qingjiashenpi(boolean kind) {
        }

        default void onVoiceChanged(String type, String addr) {
        }

        default void urge(String userID, String id) {
        }

        default void preView(List<String> path, int position) {
        }

        default void preViewFile(int position, String path, String name) {
        }
    }
}
