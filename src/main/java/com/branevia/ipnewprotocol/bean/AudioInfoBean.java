/*
 * Holds an event reply: an event ID, a message description and a MusicInfo block. The nested class
 * groups two lists, one of DirArrayGreenDao directory entries and one of MusicArrayGreenDao music
 * entries. The accessors only read and write these fields.
 */
package com.branevia.ipnewprotocol.bean;

import com.branevia.ipnewprotocol.bean.dao.DirArrayGreenDao;
import com.branevia.ipnewprotocol.bean.dao.MusicArrayGreenDao;

import java.util.List;

public class AudioInfoBean {

    private String EventID;
    private String MsgDesc;
    private MusicInfoBean MusicInfo;

    public String getEventID() {
        return EventID;
    }

    public void setEventID(String EventID) {
        this.EventID = EventID;
    }

    public String getMsgDesc() {
        return MsgDesc;
    }

    public void setMsgDesc(String MsgDesc) {
        this.MsgDesc = MsgDesc;
    }

    public MusicInfoBean getMusicInfo() {
        return MusicInfo;
    }

    public void setMusicInfo(MusicInfoBean MusicInfo) {
        this.MusicInfo = MusicInfo;
    }

    /**
     * Nested container whose two lists stay null until they are set.
     */
    public static class MusicInfoBean {
        private List<DirArrayGreenDao> DirArray;
        private List<MusicArrayGreenDao> MusicArray;

        public List<DirArrayGreenDao> getDirArray() {
            return DirArray;
        }

        public void setDirArray(List<DirArrayGreenDao> DirArray) {
            this.DirArray = DirArray;
        }

        public List<MusicArrayGreenDao> getMusicArray() {
            return MusicArray;
        }

        public void setMusicArray(List<MusicArrayGreenDao> MusicArray) {
            this.MusicArray = MusicArray;
        }
    }
}
