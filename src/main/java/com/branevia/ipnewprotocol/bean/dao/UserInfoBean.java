/*
 * Holds one user record as plain fields, each with a getter and a setter. UserInfoBeanDao fills it
 * through the five-argument constructor or through the setters. id stays null until an insert
 * assigns it.
 */
package com.branevia.ipnewprotocol.bean.dao;

/**
 * 用户信息: the account name and head image of a logged-in user, one row per server ip and server
 * user id.
 */
public class UserInfoBean {

    private Long id;
    /**
     * Primitive, so it is 0 when never set; UserInfoBeanDao stores it in a NOT NULL column.
     */
    private long userID;//服务器用户id
    private String serverIp;//服务器ip
    private String userAccount;//用户账号
    private String userHeadAddress;//头像路径或uri

    public UserInfoBean(Long id, long userID, String serverIp, String userAccount,
            String userHeadAddress) {
        this.id = id;
        this.userID = userID;
        this.serverIp = serverIp;
        this.userAccount = userAccount;
        this.userHeadAddress = userHeadAddress;
    }

    public UserInfoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserID() {
        return this.userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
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

    public String getUserHeadAddress() {
        return this.userHeadAddress;
    }

    public void setUserHeadAddress(String userHeadAddress) {
        this.userHeadAddress = userHeadAddress;
    }
}
