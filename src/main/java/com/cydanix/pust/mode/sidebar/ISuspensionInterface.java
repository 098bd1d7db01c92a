/*
 * Supplies a list item's sticky header tag and whether to show it.
 */
package com.cydanix.pust.mode.sidebar;

public interface ISuspensionInterface {
    //得到mIndexTag,方法里面避免耗时操作
    String getSuspensionTag();

    //是否显示悬停Tag,可根据列表数据酌情处理
    boolean isShowSuspension();
}
