package com.cydanix.pust.view.activity.module.notice;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One node of the outside send-range tree: level 0 project, 1 building, 2 unit, 3 room. The level
 * is also the row type of WaiBuDeparMentListAdapter, and childMap holds the sub items it expands.
 * Serializable so selected rooms can travel as an intent extra.
 */
public class WaibuMode implements MultiItemEntity, IExpandable<WaibuMode>, Serializable {
    private String id;
    private String name;
    private int level;
    private boolean select;
    private boolean expanded;
    private List<WaibuMode> childMap;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<WaibuMode> getChildMap() {
        return childMap;
    }

    public void setChildMap(List<WaibuMode> childMap) {
        this.childMap = childMap;
    }

    @Override
    public int getItemType() {
        return level;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<WaibuMode> getSubItems() {
        return childMap;
    }
}
