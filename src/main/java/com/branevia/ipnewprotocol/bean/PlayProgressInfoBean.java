/*
 * Serializable report of playback progress: an event ID and a message description wrapping a
 * ReportBean. The ReportBean holds the task ID, play status, music name, current and total time,
 * and a play index. Apart from the accessors, only toString has logic.
 */
package com.branevia.ipnewprotocol.bean;

import java.io.Serializable;

public class PlayProgressInfoBean implements Serializable{

    private String EventID;
    private String MsgDesc;
    private ReportBean Report;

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

    public ReportBean getReport() {
        return Report;
    }

    public void setReport(ReportBean Report) {
        this.Report = Report;
    }

    /**
     * ReportBean has no toString of its own, so Report prints in the default class-name-and-hash
     * form, or as null when unset.
     */
    @Override
    public String toString() {
        return "PlayProgressInfoBean{" +
                "EventID='" + EventID + '\'' +
                ", MsgDesc='" + MsgDesc + '\'' +
                ", Report=" + Report +
                '}';
    }

    /**
     * Serializable itself, which the outer class needs for its Report field to serialize.
     */
    public static class ReportBean implements Serializable{

        private String TaskID;
        private String PlayStatus;
        private String MusicName;
        /**
         * The two times are doubles, and this class sets no unit for them.
         */
        private double CurrentTime;
        private double TotalTime;
        private int PlayIndex;

        public double getCurrentTime() {
            return CurrentTime;
        }

        public void setCurrentTime(double currentTime) {
            CurrentTime = currentTime;
        }

        public String getMusicName() {
            return MusicName;
        }

        public void setMusicName(String MusicName) {
            this.MusicName = MusicName;
        }

        public int getPlayIndex() {
            return PlayIndex;
        }

        public void setPlayIndex(int PlayIndex) {
            this.PlayIndex = PlayIndex;
        }

        public String getPlayStatus() {
            return PlayStatus;
        }

        public void setPlayStatus(String PlayStatus) {
            this.PlayStatus = PlayStatus;
        }

        public String getTaskID() {
            return TaskID;
        }

        public void setTaskID(String TaskID) {
            this.TaskID = TaskID;
        }

        public double getTotalTime() {
            return TotalTime;
        }

        public void setTotalTime(double totalTime) {
            TotalTime = totalTime;
        }
    }
}
