/*
 * Adds a TaskInfoDataBean payload to the fields inherited from CodeBean; the payload stays null
 * until setData is called.
 */
package com.branevia.ipnewprotocol.bean;

public class TaskInfoResultBean extends CodeBean {
    private TaskInfoDataBean data;

    public TaskInfoDataBean getData() {
        return data;
    }

    public void setData(TaskInfoDataBean data) {
        this.data = data;
    }
}
