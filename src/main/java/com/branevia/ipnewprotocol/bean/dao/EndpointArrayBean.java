package com.branevia.ipnewprotocol.bean.dao;

/**
 * 分组成员: one row per (GroupID, EndpointID) pair from the server's EndpointArray JSON (Gson, so
 * the field names are the JSON keys). A terminal may be in several groups, so neither field is a
 * key; the table has no key column.
 */
public class EndpointArrayBean {

    private long EndpointID;//终端id
    private long GroupID;//分组id

    public EndpointArrayBean(long EndpointID, long GroupID) {
        this.EndpointID = EndpointID;
        this.GroupID = GroupID;
    }

    public EndpointArrayBean() {
    }

    public long getEndpointID() {
        return this.EndpointID;
    }

    public void setEndpointID(long EndpointID) {
        this.EndpointID = EndpointID;
    }

    public long getGroupID() {
        return this.GroupID;
    }

    public void setGroupID(long GroupID) {
        this.GroupID = GroupID;
    }

    @Override
    public String toString() {
        return "EndpointArrayBean{" +
                "EndpointID=" + EndpointID +
                ", GroupID=" + GroupID +
                '}';
    }
}
