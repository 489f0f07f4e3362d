/*
 * Carries one terminal as plain fields, each with a getter and a setter. An instance is built by
 * Gson, by TerminalBeanDao through the fourteen-argument constructor, or by Java deserialization.
 * One instance holds both the server state and the two selection flags. TerminalBeanDao stores all
 * fourteen fields, so a selection survives a reload from the table. toString renders every field
 * on one line.
 */
package com.branevia.ipnewprotocol.bean.dao;

import java.io.Serializable;

/**
 * 终端
 * The fields from EndpointID to EightZone come from the server's EndPointsArray JSON (Gson, so the
 * field names are the JSON keys). id, isSelected (broadcast room selection) and isMusicSelected
 * (music task selection) are local only. Serializable because it is passed in an Intent.
 */
public class TerminalBean implements Serializable {

    /**
     * A fixed value keeps the serialized class identifier stable when members change. Without it,
     * Java derives one from the class shape, and a mismatch makes deserialization fail.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until the row is inserted, when TerminalBeanDao.updateKeyAfterInsert sets it.
     */
    private Long id;
    /**
     * Primitive, so it reads 0 when unset; its table column is NOT NULL.
     */
    private long EndpointID;//终端id
    private String EndpointName;//终端名称
    private String EndpointIP;//终端ip
    private int EndpointType;//终端类型
    private int Status;//0 离线 1 在线 2 忙线
    private int Volume;//音量
    private int TaskType;//当前任务类型
    private String TaskID;//当前任务id
    private int DisableFlag;//1 冻结
    private int EnableFlag;//1 可设置分区
    private int EightZone;//分区
    /**
     * Persisted in the IS_SELECTED column as 1 or 0 even though the server JSON does not supply
     * it.
     */
    private boolean isSelected;//广播间是否选中
    private boolean isMusicSelected;//音乐任务是否选中

    /**
     * Argument order matches the column order TerminalBeanDao.readEntity reads.
     */
    public TerminalBean(Long id, long EndpointID, String EndpointName, String EndpointIP,
            int EndpointType, int Status, int Volume, int TaskType, String TaskID,
            int DisableFlag, int EnableFlag, int EightZone, boolean isSelected,
            boolean isMusicSelected) {
        this.id = id;
        this.EndpointID = EndpointID;
        this.EndpointName = EndpointName;
        this.EndpointIP = EndpointIP;
        this.EndpointType = EndpointType;
        this.Status = Status;
        this.Volume = Volume;
        this.TaskType = TaskType;
        this.TaskID = TaskID;
        this.DisableFlag = DisableFlag;
        this.EnableFlag = EnableFlag;
        this.EightZone = EightZone;
        this.isSelected = isSelected;
        this.isMusicSelected = isMusicSelected;
    }

    /**
     * Gson calls a no-arg constructor when one exists, so JSON keys that are missing leave fields
     * at 0, false or null; isSelected, for example, stays false.
     */
    public TerminalBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getEndpointID() {
        return this.EndpointID;
    }

    public void setEndpointID(long EndpointID) {
        this.EndpointID = EndpointID;
    }

    public String getEndpointName() {
        return this.EndpointName;
    }

    public void setEndpointName(String EndpointName) {
        this.EndpointName = EndpointName;
    }

    public String getEndpointIP() {
        return this.EndpointIP;
    }

    public void setEndpointIP(String EndpointIP) {
        this.EndpointIP = EndpointIP;
    }

    public int getEndpointType() {
        return this.EndpointType;
    }

    public void setEndpointType(int EndpointType) {
        this.EndpointType = EndpointType;
    }

    public int getStatus() {
        return this.Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getVolume() {
        return this.Volume;
    }

    public void setVolume(int Volume) {
        this.Volume = Volume;
    }

    public int getTaskType() {
        return this.TaskType;
    }

    public void setTaskType(int TaskType) {
        this.TaskType = TaskType;
    }

    public String getTaskID() {
        return this.TaskID;
    }

    public void setTaskID(String TaskID) {
        this.TaskID = TaskID;
    }

    public int getDisableFlag() {
        return this.DisableFlag;
    }

    public void setDisableFlag(int DisableFlag) {
        this.DisableFlag = DisableFlag;
    }

    public int getEnableFlag() {
        return this.EnableFlag;
    }

    public void setEnableFlag(int EnableFlag) {
        this.EnableFlag = EnableFlag;
    }

    public int getEightZone() {
        return this.EightZone;
    }

    public void setEightZone(int EightZone) {
        this.EightZone = EightZone;
    }

    /**
     * Named getIsSelected rather than isSelected; TerminalBeanDao calls this name and
     * setIsSelected, so renaming either breaks its binding and reading code.
     */
    public boolean getIsSelected() {
        return this.isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean getIsMusicSelected() {
        return this.isMusicSelected;
    }

    public void setIsMusicSelected(boolean isMusicSelected) {
        this.isMusicSelected = isMusicSelected;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null TaskID prints as TaskID='null'.
        return "TerminalBean{" +
                "id=" + id +
                ", EndpointID=" + EndpointID +
                ", EndpointName='" + EndpointName + '\'' +
                ", EndpointIP='" + EndpointIP + '\'' +
                ", EndpointType=" + EndpointType +
                ", Status=" + Status +
                ", Volume=" + Volume +
                ", TaskType=" + TaskType +
                ", TaskID='" + TaskID + '\'' +
                ", DisableFlag=" + DisableFlag +
                ", EnableFlag=" + EnableFlag +
                ", EightZone=" + EightZone +
                ", isSelected=" + isSelected +
                ", isMusicSelected=" + isMusicSelected +
                '}';
    }
}
