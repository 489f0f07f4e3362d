/*
 * Plain entity for one saved text broadcast, stored by TTSHistoryBeanDao with every column
 * nullable; id stays null until insert, when the DAO writes the generated row id into it.
 */
package com.branevia.ipnewprotocol.bean.dao;

/**
 * 文本广播记录, scoped by server ip and account. date is the send time and ttsBeanjson the Gson
 * text of the TTSBroadcastBean that was sent.
 */
public class TTSHistoryBean {

    /**
     * Autoincrement row key, set by the DAO after insert.
     */
    private Long id;
    private String textContent;//广播文本
    private String serverIp;//服务器ip
    private String userAccount;//用户账号
    /**
     * Kept as text, so any ordering by date compares characters, not times.
     */
    private String date;//发送时间
    /**
     * Holds the full serialized broadcast settings beside textContent, which keeps only the text.
     */
    private String ttsBeanjson;//广播参数json

    /**
     * Argument order matches the column order the DAO reads, id first.
     */
    public TTSHistoryBean(Long id, String textContent, String serverIp, String userAccount,
            String date, String ttsBeanjson) {
        this.id = id;
        this.textContent = textContent;
        this.serverIp = serverIp;
        this.userAccount = userAccount;
        this.date = date;
        this.ttsBeanjson = ttsBeanjson;
    }

    public TTSHistoryBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTextContent() {
        return this.textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getServerIp() {
        return this.serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getUserAccount() {
        return this.userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTtsBeanjson() {
        return this.ttsBeanjson;
    }

    public void setTtsBeanjson(String ttsBeanjson) {
        this.ttsBeanjson = ttsBeanjson;
    }
}
