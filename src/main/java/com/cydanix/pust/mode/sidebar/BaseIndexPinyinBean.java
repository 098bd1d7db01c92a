package com.cydanix.pust.mode.sidebar;

/**
 * Base of list items indexed by pinyin: the item names the text to index (getTarget), the index
 * helper fills in its pinyin and its index tag (the capital first letter, or "#"), and the tag is
 * shown as the hovering group header.
 */
public abstract class BaseIndexPinyinBean implements ISuspensionInterface {

    /** Pinyin of the target text. */
    private String baseIndexPinyin;
    /** Group letter. */
    private String baseIndexTag;

    /** The text the item is indexed by, e.g. a person's name. */
    public abstract String getTarget();

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexPinyinBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }
}
