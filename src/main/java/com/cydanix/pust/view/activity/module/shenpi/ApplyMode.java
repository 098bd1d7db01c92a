/*
 * A row model for a multi-type list. getItemType tells the adapter which kind of row this is. One
 * class holds the fields for every row kind, and each constructor fills only the subset for one
 * kind. Most setters return this so a row can be built in one chained expression. Fields that no
 * constructor or setter touches keep their defaults: false for flags, "" for faqiren, faqiTime,
 * userAvatar, chaosongren and shenpiren, an empty list for wupins and baoxiao, and null for the
 * rest.
 */
package com.cydanix.pust.view.activity.module.shenpi;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cydanix.pust.mode.bean.FileBody;
import com.cydanix.pust.mode.bean.apply.WorkflowArticleDetail;
import com.cydanix.pust.mode.bean.apply.WorkflowRecordFlow;
import com.cydanix.pust.mode.bean.apply.WorkflowRecordNotice;
import com.cydanix.pust.mode.bean.apply.WorkflowReimburseDetail;

import java.util.ArrayList;
import java.util.List;

public class ApplyMode implements MultiItemEntity {
    /**
     * The row kind returned through MultiItemEntity.getItemType. Every constructor requires it.
     */
    private int itemType;

    /**
     * Display flags for a row. None is set by any constructor, so each stays false unless its
     * chained setter is called.
     */
    private boolean isMultiLine;
    private boolean isMore;
    private boolean isMust;
    private boolean isInput;

    /**
     * Set only by the seven-argument constructor or setCheXiao and setCheXiaoText. Otherwise it is
     * false and the text is null.
     */
    private boolean isCheXiao;
    private String cheXiaoText;
    private String itemName;
    private String name;
    private String hint;
    private String tip;
    private String value;

    /**
     * These start as "" rather than null, but the person constructors assign whatever they
     * receive, including null.
     */
    private String faqiren = "";
    private String faqiTime = "";
    private String userAvatar = "";
    private String chaosongren = "";
    private String shenpiren = "";
    /**
     * Null unless a person constructor or the setters supply a list. Readers must handle null.
     */
    private List<WorkflowRecordFlow> shenpiStatus ;
    private List<WorkflowRecordNotice> chaosongStatus ;
    /**
     * Click handlers are only stored and returned here. This class never invokes them.
     */
    private View.OnClickListener mTextListener;

    private View.OnClickListener mAddShenpiListener;
    private View.OnClickListener mAddChaosingListener;

    /**
     * Set only by the image constructor or setImgs, so it is null for every other row.
     */
    private List<String> imgs;
    private List<FileBody> files;

    /**
     * Starts as an empty list, so the getters return a non-null list unless a setter is passed
     * null.
     */
    private List<WorkflowArticleDetail> wupins = new ArrayList<>();
    private List<WorkflowReimburseDetail> baoxiao=new ArrayList<>();

    /**
     * For rows that need nothing beyond their kind. Everything else keeps its default.
     */
    public ApplyMode(int itemType) {
        this.itemType = itemType;
    }

    /**
     * For rows that show a single item name.
     */
    public ApplyMode(int itemType, String itemName) {
        this.itemType = itemType;
        this.itemName = itemName;
    }

    /**
     * For rows that pair a name with a value.
     */
    public ApplyMode(int itemType, String name, String value) {
        this.itemType = itemType;
        this.name = name;
        this.value = value;
    }

    /**
     * For rows showing who started the flow and when, with the approval and notice record lists.
     */
    public ApplyMode(int itemType, String faqiren, String faqiTime, List<WorkflowRecordFlow> shenpiStatus, List<WorkflowRecordNotice> chaosongStatus) {
        this.itemType = itemType;
        this.faqiren = faqiren;
        this.faqiTime = faqiTime;
        this.shenpiStatus = shenpiStatus;
        this.chaosongStatus = chaosongStatus;
    }
    /**
     * Same as the five-argument form, plus a flag and text set together.
     */
    public ApplyMode(int itemType, String faqiren, String faqiTime, List<WorkflowRecordFlow> shenpiStatus, List<WorkflowRecordNotice> chaosongStatus, boolean isCheXiao, String cheXiaoText) {
        this.itemType = itemType;
        this.faqiren = faqiren;
        this.faqiTime = faqiTime;
        this.shenpiStatus = shenpiStatus;
        this.chaosongStatus = chaosongStatus;
        this.isCheXiao=isCheXiao;
        this.cheXiaoText=cheXiaoText;
    }

    /**
     * For image rows. The list is stored as given, so later changes made through the caller's
     * reference show up in this row.
     */
    public ApplyMode(int itemType, List<String> imgs) {
        this.itemType = itemType;
        this.imgs = imgs;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public boolean isCheXiao() {
        return isCheXiao;
    }

    /**
     * Unlike most setters, this returns void, so it cannot be used in a chain.
     */
    public void setCheXiao(boolean cheXiao) {
        isCheXiao = cheXiao;
    }

    public String getCheXiaoText() {
        return cheXiaoText;
    }

    public void setCheXiaoText(String cheXiaoText) {
        this.cheXiaoText = cheXiaoText;
    }

    public List<WorkflowReimburseDetail> getBaoxiao() {
        return baoxiao;
    }

    /**
     * Returns this, so calls can be chained, for example new
     * ApplyMode(type).setName(n).setValue(v).
     */
    public ApplyMode setBaoxiao(List<WorkflowReimburseDetail> baoxiao) {
        this.baoxiao = baoxiao;
        return this;
    }

    public String getFaqiren() {
        return faqiren;
    }

    public ApplyMode setFaqiren(String faqiren) {
        this.faqiren = faqiren;
        return this;
    }

    public String getFaqiTime() {
        return faqiTime;
    }

    public ApplyMode setFaqiTime(String faqiTime) {
        this.faqiTime = faqiTime;
        return this;
    }

    public List<WorkflowRecordFlow> getShenpiStatus() {
        return shenpiStatus;
    }

    public ApplyMode setShenpiStatus(List<WorkflowRecordFlow> shenpiStatus) {
        this.shenpiStatus = shenpiStatus;
        return this;
    }

    public List<WorkflowRecordNotice> getChaosongStatus() {
        return chaosongStatus;
    }

    public ApplyMode setChaosongStatus(List<WorkflowRecordNotice> chaosongStatus) {
        this.chaosongStatus = chaosongStatus;
        return this;
    }

    public String getValue() {
        return value;
    }

    public ApplyMode setValue(String value) {
        this.value = value;
        return this;
    }

    public List<WorkflowArticleDetail> getWupins() {
        return wupins;
    }

    public ApplyMode setWupins(List<WorkflowArticleDetail> wupins) {
        this.wupins = wupins;
        return this;
    }

    public String getChaosongren() {
        return chaosongren;
    }

    public ApplyMode setChaosongren(String chaosongren) {
        this.chaosongren = chaosongren;
        return this;
    }

    public String getShenpiren() {
        return shenpiren;
    }

    public ApplyMode setShenpiren(String shenpiren) {
        this.shenpiren = shenpiren;
        return this;
    }

    public View.OnClickListener getAddShenpiListener() {
        return mAddShenpiListener;
    }

    public ApplyMode setAddShenpiListener(View.OnClickListener addShenpiListener) {
        mAddShenpiListener = addShenpiListener;
        return this;
    }

    public View.OnClickListener getAddChaosingListener() {
        return mAddChaosingListener;
    }

    public ApplyMode setAddChaosingListener(View.OnClickListener addChaosingListener) {
        mAddChaosingListener = addChaosingListener;
        return this;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public ApplyMode setImgs(List<String> imgs) {
        this.imgs = imgs;
        return this;
    }

    public List<FileBody> getFiles() {
        return files;
    }

    public ApplyMode setFiles(List<FileBody> files) {
        this.files = files;
        return this;
    }

    public String getItemName() {
        return itemName;
    }

    public ApplyMode setItemName(String itemName) {
        this.itemName = itemName;
        return this;
    }

    public View.OnClickListener getTextListener() {
        return mTextListener;
    }

    public ApplyMode setTextListener(View.OnClickListener textListener) {
        mTextListener = textListener;
        return this;
    }

    public boolean isMultiLine() {
        return isMultiLine;
    }

    public ApplyMode setMultiLine(boolean multiLine) {
        isMultiLine = multiLine;
        return this;
    }

    public boolean isMore() {
        return isMore;
    }

    public ApplyMode setMore(boolean more) {
        isMore = more;
        return this;
    }

    public boolean isMust() {
        return isMust;
    }

    public ApplyMode setMust(boolean must) {
        isMust = must;
        return this;
    }

    public boolean isInput() {
        return isInput;
    }

    public ApplyMode setInput(boolean input) {
        isInput = input;
        return this;
    }

    public String getName() {
        return name;
    }

    public ApplyMode setName(String name) {
        this.name = name;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public ApplyMode setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public String getTip() {
        return tip;
    }

    public ApplyMode setTip(String tip) {
        this.tip = tip;
        return this;
    }

    /**
     * Read by the list adapter to choose the row layout, so it must match a kind the adapter
     * registers.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Changes the kind after construction. Fields set for the old kind are kept and not cleared.
     */
    public ApplyMode setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

}
