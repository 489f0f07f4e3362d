/*
 * Serializable description of a remote play task: name, endpoint groups and endpoints, music
 * groups and music IDs, priority, remote ID, task type, volume and a nested AudioPropBean of
 * settings. Three further booleans hold the isSelect, isDeleteStatus and enablePlay flags. Every
 * field, the flags included, is set only through its setter.
 */
package com.branevia.ipnewprotocol.bean;

public class RemoteTaskInfoBean extends BaseBean {

    private String TaskName;
    /**
     * Each ID collection is kept as one string, not a list, and this class never parses it.
     */
    private String EndPointGroupIDs;
    private String EndPointIDs;
    private String MusicGroupIDs;
    private String MusicIDs;
    private int Priority;
    /**
     * RemoteID is a long, while Priority and Volume are ints.
     */
    private long RemoteID;
    /**
     * AudioPropBean is also a BaseBean, so serializing this object includes it.
     */
    private AudioPropBean AudioProp;
    /**
     * These flags are ordinary fields, so they are part of the serialized form. Their getters are
     * isSelect, isDeleteStatus and isEnablePlay.
     */
    private boolean isSelect;
    private boolean isDeleteStatus;
    private boolean enablePlay;
    private String TaskType;
    private int Volume;

    public AudioPropBean getAudioProp() {
        return AudioProp;
    }

    public void setAudioProp(AudioPropBean audioProp) {
        AudioProp = audioProp;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isDeleteStatus() {
        return isDeleteStatus;
    }

    public void setDeleteStatus(boolean deleteStatus) {
        isDeleteStatus = deleteStatus;
    }

    public String getEndPointGroupIDs() {
        return EndPointGroupIDs;
    }

    public void setEndPointGroupIDs(String endPointGroupIDs) {
        EndPointGroupIDs = endPointGroupIDs;
    }

    public String getEndPointIDs() {
        return EndPointIDs;
    }

    public void setEndPointIDs(String endPointIDs) {
        EndPointIDs = endPointIDs;
    }

    public String getMusicGroupIDs() {
        return MusicGroupIDs;
    }

    public void setMusicGroupIDs(String musicGroupIDs) {
        MusicGroupIDs = musicGroupIDs;
    }

    public String getMusicIDs() {
        return MusicIDs;
    }

    public void setMusicIDs(String musicIDs) {
        MusicIDs = musicIDs;
    }

    public int getPriority() {
        return Priority;
    }

    public void setPriority(int priority) {
        Priority = priority;
    }

    public long getRemoteID() {
        return RemoteID;
    }

    public void setRemoteID(long remoteID) {
        RemoteID = remoteID;
    }

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String taskName) {
        TaskName = taskName;
    }

    public boolean isEnablePlay() {
        return enablePlay;
    }

    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }

    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String taskType) {
        TaskType = taskType;
    }

    public int getVolume() {
        return Volume;
    }

    public void setVolume(int volume) {
        Volume = volume;
    }
}
