package com.branevia.ipnewprotocol.bean;

/**
 * One task type in the task type picker: its label and whether it is the chosen one.
 */
public class TaskTypeSelectBean {

    private String string;
    private boolean selected;

    public TaskTypeSelectBean(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
