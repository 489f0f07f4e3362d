/*
 * Holds the values of a login reply: three integers, LoginFrist, LogicServerID and LoginUserID,
 * plus the strings DataBaseIP and Token. The accessors only read and write these fields. Unset
 * integers read as 0 and unset strings as null.
 */
package com.branevia.ipnewprotocol.bean;

public class LoginSuccessBean {

    private int LoginFrist;
    private int LogicServerID;
    private int LoginUserID;
    private String DataBaseIP;
    private String Token;

    public int getLoginFrist() {
        return LoginFrist;
    }

    public void setLoginFrist(int LoginFrist) {
        this.LoginFrist = LoginFrist;
    }

    public int getLogicServerID() {
        return LogicServerID;
    }

    public void setLogicServerID(int LogicServerID) {
        this.LogicServerID = LogicServerID;
    }

    public int getLoginUserID() {
        return LoginUserID;
    }

    public void setLoginUserID(int LoginUserID) {
        this.LoginUserID = LoginUserID;
    }

    public String getDataBaseIP() {
        return DataBaseIP;
    }

    public void setDataBaseIP(String DataBaseIP) {
        this.DataBaseIP = DataBaseIP;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
