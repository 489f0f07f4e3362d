/*
 * Describes a request to update a remote task: a remote ID plus a nested ReqCreateRemoteTaskBean
 * with the full task definition. That definition covers the audio source, target endpoints and
 * groups, music lists, priority, name, type and volume. Every value is kept as a string, including
 * the numeric ones, so callers must convert them. The sample leaves unused lists as empty strings
 * rather than null.
 */
package com.branevia.ipnewprotocol.bean;

public class TaskUpdateInfoBean {

    /**
     * RemoteID : 0
     * reqCreateRemoteTask : {"AudioProp":{"AudioID":"357603293","AudioGroupID":"9"},"EndPointGroupIDs":"","EndPointIDs":"16777216","EndPointsAdditionalProp":"","MusicIDs":"","MusicGroupIDs":"","Priority":"2","TaskName":"2018-08-27 19:11:22背景音乐","TaskType":"16","Volume":"35"}
     */

    private String                RemoteID;
    /**
     * Stays null on a new bean until setReqCreateRemoteTask is called.
     */
    private ReqCreateRemoteTaskBean reqCreateRemoteTask;

    public String getRemoteID() {
        return RemoteID;
    }

    public void setRemoteID(String RemoteID) {
        this.RemoteID = RemoteID;
    }

    public ReqCreateRemoteTaskBean getReqCreateRemoteTask() {
        return reqCreateRemoteTask;
    }

    public void setReqCreateRemoteTask(ReqCreateRemoteTaskBean reqCreateRemoteTask) {
        this.reqCreateRemoteTask = reqCreateRemoteTask;
    }

    /**
     * The full task definition. Each ID list is a single string, so several IDs must be joined
     * into one value by the caller. Priority, TaskType and Volume must be parsed before numeric
     * use: Volume "35" becomes 35 with Integer.parseInt, but an empty string would make it throw
     * NumberFormatException.
     */
    public static class ReqCreateRemoteTaskBean {
        /**
         * AudioProp : {"AudioID":"357603293","AudioGroupID":"9"}
         * EndPointGroupIDs :
         * EndPointIDs : 16777216
         * EndPointsAdditionalProp :
         * MusicIDs :
         * MusicGroupIDs :
         * Priority : 2
         * TaskName : 2018-08-27 19:11:22背景音乐
         * TaskType : 16
         * Volume : 35
         */

        private AudioPropBean AudioProp;
        /**
         * Targets are named by group in EndPointGroupIDs and by single endpoint in EndPointIDs;
         * either may be empty, as EndPointGroupIDs is in the sample.
         */
        private String        EndPointGroupIDs;
        private String        EndPointIDs;
        private String        EndPointsAdditionalProp;
        /**
         * MusicIDs and MusicGroupIDs are both empty in the sample, which fills AudioProp instead.
         */
        private String        MusicIDs;
        private String        MusicGroupIDs;
        private String        Priority;
        private String        TaskName;
        private String        TaskType;
        private String        Volume;

        public AudioPropBean getAudioProp() {
            return AudioProp;
        }

        public void setAudioProp(AudioPropBean AudioProp) {
            this.AudioProp = AudioProp;
        }

        public String getEndPointGroupIDs() {
            return EndPointGroupIDs;
        }

        public void setEndPointGroupIDs(String EndPointGroupIDs) {
            this.EndPointGroupIDs = EndPointGroupIDs;
        }

        public String getEndPointIDs() {
            return EndPointIDs;
        }

        public void setEndPointIDs(String EndPointIDs) {
            this.EndPointIDs = EndPointIDs;
        }

        public String getEndPointsAdditionalProp() {
            return EndPointsAdditionalProp;
        }

        public void setEndPointsAdditionalProp(String EndPointsAdditionalProp) {
            this.EndPointsAdditionalProp = EndPointsAdditionalProp;
        }

        public String getMusicIDs() {
            return MusicIDs;
        }

        public void setMusicIDs(String MusicIDs) {
            this.MusicIDs = MusicIDs;
        }

        public String getMusicGroupIDs() {
            return MusicGroupIDs;
        }

        public void setMusicGroupIDs(String MusicGroupIDs) {
            this.MusicGroupIDs = MusicGroupIDs;
        }

        public String getPriority() {
            return Priority;
        }

        public void setPriority(String Priority) {
            this.Priority = Priority;
        }

        public String getTaskName() {
            return TaskName;
        }

        public void setTaskName(String TaskName) {
            this.TaskName = TaskName;
        }

        public String getTaskType() {
            return TaskType;
        }

        public void setTaskType(String TaskType) {
            this.TaskType = TaskType;
        }

        public String getVolume() {
            return Volume;
        }

        public void setVolume(String Volume) {
            this.Volume = Volume;
        }
    }

}
