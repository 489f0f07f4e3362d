/*
 * Event that pairs an integer result code with a string. Both are fixed at construction and read
 * through getters.
 */
package com.branevia.ipnewprotocol.event;

public class TTSPushEvent {
    private int result;
    private String string;

    public TTSPushEvent(int result, String string) {
        this.result = result;
        this.string = string;
    }

    public int getResult() {
        return result;
    }

    public String getString() {
        return string;
    }
}
