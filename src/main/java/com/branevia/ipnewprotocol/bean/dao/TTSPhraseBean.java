package com.branevia.ipnewprotocol.bean.dao;

/**
 * 常用语: a saved phrase, scoped by server ip and account. date holds the phrase text. The bean is
 * copied through Gson between screens, so it has no fields besides the columns.
 */
public class TTSPhraseBean {

    private Long id;
    private String serverIp;//服务器ip
    private String userAccount;//用户账号
    private String date;//常用语内容

    public TTSPhraseBean(Long id, String serverIp, String userAccount, String date) {
        this.id = id;
        this.serverIp = serverIp;
        this.userAccount = userAccount;
        this.date = date;
    }

    public TTSPhraseBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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
}
