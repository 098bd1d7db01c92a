package com.cydanix.pust.mode.sidebar;

import java.util.List;

/**
 * Steps that prepare a pinyin-indexed list. Each step returns the helper, so the calls can be
 * chained in order.
 */
public interface IIndexBarDataHelper {

    /**
     * 由实现设置将数据源的数据利用 pinyinUtil 得到 Pinyin 设置到数据源中
     *
     * @param sourceDatas 数据源
     */
    IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> sourceDatas);

    /**
     * 主要用于填充indexTag字段，即城市名首字母，用于城市列表显示头部的大写字母分组和右边栏的导航
     *
     * @param sourceDatas 数据源
     */
    IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> sourceDatas);

    /**
     * 对原数据进行排序
     *
     * @param sourceDatas 数据源
     */
    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas);

    /**
     * 得到排序并且分类的结果
     *
     * @param sourceDatas 数据源
     * @param indexDatas  索引list，会在方法体即进行修改，新增索引或者删除无用的索引
     */
    IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> indexDatas);
}
