/*
 * Describes one entry in a terminal-selection view, which may be a group, a terminal or a device.
 * Each entry has a name, a group type name, a coded state and type, an IP address, a selection
 * flag, endpoint and group IDs, a disable flag and a TerminalBean reference. Every field is set
 * and read through plain accessors with no checks on the coded ints. Nothing here keeps the copied
 * fields in step with the held TerminalBean.
 */
package com.branevia.ipnewprotocol.bean;

import com.branevia.ipnewprotocol.bean.dao.TerminalBean;

public class TaskDetailTerminalBean {
    private String name;
    private String groupTypeName;
    //终端状态:0:离线、1:在线、2:呼叫
    private int    terminalState;
    //在该界面终端类型:0:群组型、1:终端型、2:设备型
    private int    terminalType;
    //终端IP
    private String terminalIP;
    //终端是否被选择
    private boolean isSelect;

    /**
     * Both IDs start at zero on a new bean, so an ID of zero cannot be told apart from one that
     * was never set.
     */
    private long               EndPointGroupID;
    private long               EndPointID;
    /**
     * This flag is set separately from terminalType, and nothing here keeps it consistent with
     * terminalType 0.
     */
    private boolean            isGroupType;
    /**
     * This is an int, not a boolean, and this class defines no codes for it.
     */
    private int                disableFlag;
    private TerminalBean terminalBean;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupTypeName() {
        return groupTypeName;
    }

    public void setGroupTypeName(String groupTypeName) {
        this.groupTypeName = groupTypeName;
    }

    public int getTerminalState() {
        return terminalState;
    }

    public void setTerminalState(int terminalState) {
        this.terminalState = terminalState;
    }

    public int getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    public String getTerminalIP() {
        return terminalIP;
    }

    public void setTerminalIP(String terminalIP) {
        this.terminalIP = terminalIP;
    }

    /**
     * The getter and setter use different names for the same field (getIsSelect and setSelect), so
     * callers must use these exact method names.
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getEndPointGroupID() {
        return EndPointGroupID;
    }

    public void setEndPointGroupID(long endPointGroupID) {
        EndPointGroupID = endPointGroupID;
    }

    public long getEndPointID() {
        return EndPointID;
    }

    public void setEndPointID(long endPointID) {
        EndPointID = endPointID;
    }

    public boolean isGroupType() {
        return isGroupType;
    }

    public void setGroupType(boolean groupType) {
        isGroupType = groupType;
    }

    public int getDisableFlag() {
        return disableFlag;
    }

    public void setDisableFlag(int disableFlag) {
        this.disableFlag = disableFlag;
    }

    public TerminalBean getTerminalBean() {
        return terminalBean;
    }

    public void setTerminalBean(TerminalBean terminalBean) {
        this.terminalBean = terminalBean;
    }
}
