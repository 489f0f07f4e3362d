/*
 * Holds the settings for one text-to-speech broadcast task: the target endpoints, the engine name
 * and speed, the repeat count, the task ID, name and priority, the text, and the volume. A caller
 * fills it either through the eleven-argument constructor or through setters after the no-argument
 * constructor, and the getters return the stored values unchanged. The class checks nothing, so
 * the list formats and numeric ranges are whatever the caller supplies.
 */
package com.branevia.ipnewprotocol.bean;

public class TTSBroadcastBean extends BaseBean {
    //端ID列表，使用英文输入半角分号分隔，如：214160909150`351911101021134
    private String               EndPointsAdditionalProp;
    //终端IP列表，使用英文输入半角分号分隔
    private String               EndPointsList;
    //端名称列表，使用英文输入半角分号分隔，如：张三`李四
    private String               EndPointsNameList;
    //TTS引擎名称
    private String               TTSEngineName;
    //TTS语速
    private int                  TTSSpeed;
    //循环次数
    private int                  RepeatTime;
    //任务ID
    private String               TaskID;
    //任务名称
    private String               TaskName;
    //任务优先级
    private int                  TaskPriority;
    //文本内容
    private String               TextContent;
    //音量大小
    private int                  Volume;

    /**
     * Leaves every String field null and every int field zero until the setters run.
     */
    public TTSBroadcastBean() {
    }

    /**
     * Argument order matters: the three endpoint strings come first, then engine name and speed,
     * repeat count, task ID, name, priority, text and volume. Swapping two adjacent ints such as
     * TTSSpeed and repeatTime still compiles, but stores the wrong values.
     */
    public TTSBroadcastBean(String endPointsAdditionalProp, String endPointsList, String endPointsNameList,
                            String TTSEngineName, int TTSSpeed, int repeatTime, String taskID, String taskName, int taskPriority,
                            String textContent,int volume) {
        this.EndPointsAdditionalProp = endPointsAdditionalProp;
        this.EndPointsList = endPointsList;
        this.EndPointsNameList = endPointsNameList;
        // The engine name and speed parameters have the same names as their fields, so the this.
        // prefix is required. Without it, each assignment would write the parameter to itself and
        // leave the field unset.
        this.TTSEngineName=TTSEngineName;
        this.TTSSpeed=TTSSpeed;
        // The remaining parameters start with a lower-case letter while their fields do not, so a
        // plain assignment reaches the field.
        RepeatTime = repeatTime;
        TaskID = taskID;
        TaskName = taskName;
        TaskPriority = taskPriority;
        TextContent = textContent;
        Volume = volume;
    }

    public String getEndPointsAdditionalProp() {
        return EndPointsAdditionalProp;
    }

    public void setEndPointsAdditionalProp(String endPointsAdditionalProp) {
        EndPointsAdditionalProp = endPointsAdditionalProp;
    }

    public String getEndPointsList() {
        return EndPointsList;
    }

    public void setEndPointsList(String endPointsList) {
        EndPointsList = endPointsList;
    }

    public String getEndPointsNameList() {
        return EndPointsNameList;
    }

    public void setEndPointsNameList(String endPointsNameList) {
        EndPointsNameList = endPointsNameList;
    }

    public String getTTSEngineName() {
        return TTSEngineName;
    }

    public void setTTSEngineName(String TTSEngineName) {
        this.TTSEngineName = TTSEngineName;
    }

    public int getTTSSpeed() {
        return TTSSpeed;
    }

    public void setTTSSpeed(int TTSSpeed) {
        this.TTSSpeed = TTSSpeed;
    }

    public int getRepeatTime() {
        return RepeatTime;
    }

    public void setRepeatTime(int repeatTime) {
        RepeatTime = repeatTime;
    }

    public String getTaskID() {
        return TaskID;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String taskName) {
        TaskName = taskName;
    }

    public int getTaskPriority() {
        return TaskPriority;
    }

    public void setTaskPriority(int taskPriority) {
        TaskPriority = taskPriority;
    }

    public String getTextContent() {
        return TextContent;
    }

    public void setTextContent(String textContent) {
        TextContent = textContent;
    }

    public int getVolume() {
        return Volume;
    }

    public void setVolume(int volume) {
        Volume = volume;
    }
}
