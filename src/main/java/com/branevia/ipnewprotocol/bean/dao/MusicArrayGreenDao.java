/*
 * Plain data holder for one audio item: an id, a name, a directory id, a duration and a selection
 * flag. MusicArrayGreenDaoDao reads and writes it through the getters, setters and full
 * constructor.
 */
package com.branevia.ipnewprotocol.bean.dao;

public class MusicArrayGreenDao {

    private int AudioId;
    private String AudioName;
    private int DirID;
    private int Duration;
    private boolean isSelected;
    /**
     * Argument order matches the table's column order, which MusicArrayGreenDaoDao.readEntity
     * relies on when it builds an entity from a cursor.
     */
    public MusicArrayGreenDao(int audioId, String audioName, int dirID, int duration, boolean isSelected) {
        AudioId = audioId;
        AudioName = audioName;
        DirID = dirID;
        Duration = duration;
        this.isSelected = isSelected;
    }

    /**
     * Leaves the fields at their defaults: 0, null and false.
     */
    public MusicArrayGreenDao() {
    }

    /**
     * isSelected/setSelected and getIsSelected/setIsSelected read and write the same field; the
     * DAO uses the getIs/setIs pair.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public int getAudioId() {
        return AudioId;
    }

    public void setAudioId(int audioId) {
        AudioId = audioId;
    }

    public String getAudioName() {
        return AudioName;
    }

    public void setAudioName(String audioName) {
        AudioName = audioName;
    }

    public int getDirID() {
        return DirID;
    }

    public void setDirID(int dirID) {
        DirID = dirID;
    }

    public boolean getIsSelected() {
        return this.isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    @Override
    public String toString() {
        return "MusicArrayGreenDao{" +
                "AudioId=" + AudioId +
                ", AudioName='" + AudioName + '\'' +
                ", DirID=" + DirID +
                ", Duration=" + Duration +
                ", isSelected=" + isSelected +
                '}';
    }
}
