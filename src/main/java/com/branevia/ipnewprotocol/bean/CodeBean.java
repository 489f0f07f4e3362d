/*
 * Holds four strings, company, actioncode, token and return_message, with a getter and a setter
 * each. Nothing is checked, and every field is null until it is set.
 */
package com.branevia.ipnewprotocol.bean;

public class CodeBean {

    private String company;
    private String actioncode;
    private String token;
    private String return_message;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getActioncode() {
        return actioncode;
    }

    public void setActioncode(String actioncode) {
        this.actioncode = actioncode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getReturn_message() {
        return return_message;
    }

    public void setReturn_message(String return_message) {
        this.return_message = return_message;
    }
}
