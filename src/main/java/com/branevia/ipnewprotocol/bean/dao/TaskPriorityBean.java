package com.branevia.ipnewprotocol.bean.dao;

/**
 * 任务优先级: one entry of the server's PriorityArray JSON (Gson, so the field names are the JSON
 * keys). The table is replaced as a whole, so it has no key column.
 */
public class TaskPriorityBean {

    private int TaskType;//任务类型
    private int TaskPriority;//优先级

    public TaskPriorityBean(int TaskType, int TaskPriority) {
        this.TaskType = TaskType;
        this.TaskPriority = TaskPriority;
    }

    public TaskPriorityBean() {
    }

    public int getTaskType() {
        return this.TaskType;
    }

    public void setTaskType(int TaskType) {
        this.TaskType = TaskType;
    }

    public int getTaskPriority() {
        return this.TaskPriority;
    }

    public void setTaskPriority(int TaskPriority) {
        this.TaskPriority = TaskPriority;
    }
}
