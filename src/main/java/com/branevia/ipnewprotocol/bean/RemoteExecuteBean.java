/*
 * Carries one list of RemotePlayStatus records. The field is package-private, so classes in this
 * package can reach it without the accessors.
 */
package com.branevia.ipnewprotocol.bean;

import com.branevia.ipnewprotocol.bean.dao.RemotePlayStatus;

import java.util.List;

public class RemoteExecuteBean {
    List<RemotePlayStatus> RemoteTaskArray;

    public List<RemotePlayStatus> getRemoteTaskArray() {
        return RemoteTaskArray;
    }

    public void setRemoteTaskArray(List<RemotePlayStatus> remoteTaskArray) {
        RemoteTaskArray = remoteTaskArray;
    }
}
