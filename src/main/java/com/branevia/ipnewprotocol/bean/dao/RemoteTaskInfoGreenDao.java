/*
 * Holds the settings and play progress of one remote task: target and music ID strings,
 * text-to-speech and display options, volume, priority, play state and flags. It is a plain bean
 * with paired getters and setters, and nothing in it derives one field from another. Callers
 * therefore keep related values, such as TaskType and iTaskType, consistent themselves. Its only
 * logic is the -1 start value for playSongPosition in the no-argument constructor.
 */
package com.branevia.ipnewprotocol.bean.dao;

public class RemoteTaskInfoGreenDao {

    /**
     * The four ID-list fields are plain Strings; nothing here parses or checks their contents.
     */
    private String EndPointGroupIDs;
    private String EndPointIDs;
    private String MusicGroupIDs;
    private String MusicIDs;
    private String TaskName;
    private String TaskID;
    private String songName;
    private String tts_context;
    /**
     * playStatus and play_model are free-form Strings; no allowed values are checked.
     */
    private String playStatus;
    private String play_model;
    /**
     * A long, the same type as RemotePlayStatus.RemoteID.
     */
    private long RemoteID;
    private String TaskType;
    private int Volume;
    private int Priority;
    /**
     * These options are ints rather than booleans or enums, and the setters check no range; for
     * example, enable_led accepts any int.
     */
    private int tts_voice;
    private int tts_times;
    private int tts_speed;
    private int display_prop;
    private int stay_time;
    private int enable_led;
    private int enable_play;
    /**
     * Both flags use getIs/setIs accessors instead of is-prefixed getters.
     */
    private boolean isDeleteStatus;
    private boolean isSelect;

    /**
     * Set independently of TaskType; nothing here converts one into the other.
     */
    private int iTaskType;//TaskType 的整数形式
    /**
     * The no-argument constructor starts this at -1, before any song is set.
     */
    private int playSongPosition;//播放到第几首
    private int songNum;//此任务总共几首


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

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String taskName) {
        TaskName = taskName;
    }

    public String getTaskID() {
        return TaskID;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getTts_context() {
        return tts_context;
    }

    public void setTts_context(String tts_context) {
        this.tts_context = tts_context;
    }

    public String getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(String playStatus) {
        this.playStatus = playStatus;
    }

    public String getPlay_model() {
        return play_model;
    }

    public void setPlay_model(String play_model) {
        this.play_model = play_model;
    }

    public long getRemoteID() {
        return RemoteID;
    }

    public void setRemoteID(long remoteID) {
        RemoteID = remoteID;
    }

    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String taskType) {
        TaskType = taskType;
    }

    /**
     * This pair and getITaskType/setITaskType below read and write the same iTaskType field, so
     * either pair can be used.
     */
    public int getiTaskType() {
        return iTaskType;
    }

    public void setiTaskType(int iTaskType) {
        this.iTaskType = iTaskType;
    }

    public int getVolume() {
        return Volume;
    }

    public void setVolume(int volume) {
        Volume = volume;
    }

    public int getPriority() {
        return Priority;
    }

    public void setPriority(int priority) {
        Priority = priority;
    }

    public int getTts_voice() {
        return tts_voice;
    }

    public void setTts_voice(int tts_voice) {
        this.tts_voice = tts_voice;
    }

    public int getTts_times() {
        return tts_times;
    }

    public void setTts_times(int tts_times) {
        this.tts_times = tts_times;
    }

    public int getTts_speed() {
        return tts_speed;
    }

    public void setTts_speed(int tts_speed) {
        this.tts_speed = tts_speed;
    }

    public int getDisplay_prop() {
        return display_prop;
    }

    public void setDisplay_prop(int display_prop) {
        this.display_prop = display_prop;
    }

    public int getStay_time() {
        return stay_time;
    }

    public void setStay_time(int stay_time) {
        this.stay_time = stay_time;
    }

    public int getEnable_led() {
        return enable_led;
    }

    public void setEnable_led(int enable_led) {
        this.enable_led = enable_led;
    }

    public int getEnable_play() {
        return enable_play;
    }

    public void setEnable_play(int enable_play) {
        this.enable_play = enable_play;
    }

    public int getPlaySongPosition() {
        return playSongPosition;
    }

    public void setPlaySongPosition(int playSongPosition) {
        this.playSongPosition = playSongPosition;
    }

    public int getSongNum() {
        return songNum;
    }

    public void setSongNum(int songNum) {
        this.songNum = songNum;
    }


    public boolean getIsDeleteStatus() {
        return this.isDeleteStatus;
    }

    public void setIsDeleteStatus(boolean isDeleteStatus) {
        this.isDeleteStatus = isDeleteStatus;
    }

    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Same as getiTaskType, spelled with a capital I.
     */
    public int getITaskType() {
        return this.iTaskType;
    }

    public void setITaskType(int iTaskType) {
        this.iTaskType = iTaskType;
    }

    /**
     * Starts playSongPosition at -1 while songNum stays 0; every other field keeps its Java
     * default.
     */
    public RemoteTaskInfoGreenDao() {
        playSongPosition = -1;
    }


    /**
     * Parameter order differs from field order: iTaskType comes after taskType, and
     * playSongPosition and songNum come before the two booleans. Many neighbouring parameters
     * share a type, so swapped String or int arguments compile without error. Here
     * playSongPosition is taken as given, with no -1 default.
     */
    public RemoteTaskInfoGreenDao(String endPointGroupIDs, String endPointIDs, String musicGroupIDs, String musicIDs, String taskName, String taskID, String songName, String tts_context, String playStatus, String play_model, long remoteID, String taskType, int iTaskType, int volume, int priority, int tts_voice, int tts_times, int tts_speed, int display_prop, int stay_time, int enable_led, int enable_play, int playSongPosition, int songNum, boolean isDeleteStatus, boolean isSelect) {
        EndPointGroupIDs = endPointGroupIDs;
        EndPointIDs = endPointIDs;
        MusicGroupIDs = musicGroupIDs;
        MusicIDs = musicIDs;
        TaskName = taskName;
        TaskID = taskID;
        this.songName = songName;
        this.tts_context = tts_context;
        this.playStatus = playStatus;
        this.play_model = play_model;
        RemoteID = remoteID;
        TaskType = taskType;
        this.iTaskType = iTaskType;
        Volume = volume;
        Priority = priority;
        this.tts_voice = tts_voice;
        this.tts_times = tts_times;
        this.tts_speed = tts_speed;
        this.display_prop = display_prop;
        this.stay_time = stay_time;
        this.enable_led = enable_led;
        this.enable_play = enable_play;
        this.playSongPosition = playSongPosition;
        this.songNum = songNum;
        this.isDeleteStatus = isDeleteStatus;
        this.isSelect = isSelect;
    }


}
