/*
 * Holds a task-list message: an event ID, a description and a list of TaskInfoArrayBean records,
 * one per task, added to whatever BaseBean provides. The getter returns the stored list reference,
 * which is null if it was never set.
 */
package com.branevia.ipnewprotocol.bean;

import java.util.List;

public class TerminalTaskBean extends BaseBean {
    private String                 EventID;
    private String                 MsgDesc;
    private List<TaskInfoArrayBean> TaskInfoArray;

    public String getEventID() {
        return EventID;
    }

    public void setEventID(String EventID) {
        this.EventID = EventID;
    }

    public String getMsgDesc() {
        return MsgDesc;
    }

    public void setMsgDesc(String MsgDesc) {
        this.MsgDesc = MsgDesc;
    }

    public List<TaskInfoArrayBean> getTaskInfoArray() {
        return TaskInfoArray;
    }

    public void setTaskInfoArray(List<TaskInfoArrayBean> TaskInfoArray) {
        this.TaskInfoArray = TaskInfoArray;
    }
}
