/*
 * Holds one terminal group as a plain entity: the server's GroupID, GroupName and GroupOnlineNum
 * plus the local id and two selection flags. All six are set through the six-argument constructor
 * when read from storage, or one by one through the setters.
 */
package com.branevia.ipnewprotocol.bean.dao;

/**
 * 终端分组
 * GroupID, GroupName and GroupOnlineNum come from the server's GroupArray JSON (Gson, so the
 * field names are the JSON keys). id, isSelected and childHaveSelect are local only.
 */
public class GroupArrayBean {

    /**
     * Local row key, null until stored; separate from GroupID, which comes from the server.
     */
    private Long id;
    private long GroupID;//分组id
    private String GroupName;//分组名称
    private int GroupOnlineNum;//在线数量
    /**
     * Part of the stored row, so a group's selection is saved and restored along with the rest of
     * its columns.
     */
    private boolean isSelected;//是否选中
    /**
     * Lets a group show partial selection: true when at least one of its terminals is chosen,
     * tracked apart from isSelected.
     */
    private boolean childHaveSelect;//是否有终端选中

    /**
     * Argument order matches the column order GroupArrayBeanDao.readEntity reads.
     */
    public GroupArrayBean(Long id, long GroupID, String GroupName, int GroupOnlineNum,
            boolean isSelected, boolean childHaveSelect) {
        this.id = id;
        this.GroupID = GroupID;
        this.GroupName = GroupName;
        this.GroupOnlineNum = GroupOnlineNum;
        this.isSelected = isSelected;
        this.childHaveSelect = childHaveSelect;
    }

    public GroupArrayBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getGroupID() {
        return this.GroupID;
    }

    public void setGroupID(long GroupID) {
        this.GroupID = GroupID;
    }

    public String getGroupName() {
        return this.GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public int getGroupOnlineNum() {
        return this.GroupOnlineNum;
    }

    public void setGroupOnlineNum(int GroupOnlineNum) {
        this.GroupOnlineNum = GroupOnlineNum;
    }

    /**
     * The accessors follow the field name isSelected, so they are getIsSelected and setIsSelected
     * rather than isSelected and setSelected.
     */
    public boolean getIsSelected() {
        return this.isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean getChildHaveSelect() {
        return this.childHaveSelect;
    }

    public void setChildHaveSelect(boolean childHaveSelect) {
        this.childHaveSelect = childHaveSelect;
    }

    @Override
    public String toString() {
        // Lists all six fields, the local ones included, for logging.
        return "GroupArrayBean{" +
                "id=" + id +
                ", GroupID=" + GroupID +
                ", GroupName='" + GroupName + '\'' +
                ", GroupOnlineNum=" + GroupOnlineNum +
                ", isSelected=" + isSelected +
                ", childHaveSelect=" + childHaveSelect +
                '}';
    }
}
