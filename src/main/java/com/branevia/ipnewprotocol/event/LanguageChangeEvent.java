/*
 * Event class with no data, so subscribers react to its type alone.
 */
package com.branevia.ipnewprotocol.event;

/**
 * Description:切换语言
 */
public class LanguageChangeEvent {

    public LanguageChangeEvent() {
    }

}
