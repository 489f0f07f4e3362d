/*
 * Plain data row for one directory entry, holding an id, an audio time, a name and two selection
 * flags, stored by DirArrayGreenDaoDao.
 */
package com.branevia.ipnewprotocol.bean.dao;

/** 
 * 树结构bean
 *
 */

public class DirArrayGreenDao {
    private int DirID;//目录id
    private int DirAudioTime;//目录时长
    private String DirName;//目录名称
    private boolean isSelected;//是否选择
    private boolean isCheckSelected;//是否选中

    /**
     * Argument order matches the column order DirArrayGreenDaoDao.readEntity reads, DirID first
     * and isCheckSelected last.
     */
    public DirArrayGreenDao(int DirID, int DirAudioTime, String DirName,
            boolean isSelected, boolean isCheckSelected) {
        this.DirID = DirID;
        this.DirAudioTime = DirAudioTime;
        this.DirName = DirName;
        this.isSelected = isSelected;
        this.isCheckSelected = isCheckSelected;
    }

    /**
     * Leaves both ints at 0, DirName null and both flags false; the DAO's in-place readEntity
     * fills such an object through the setters.
     */
    public DirArrayGreenDao() {
    }

    public int getDirID() {
        return DirID;
    }

    public void setDirID(int dirID) {
        this.DirID = dirID;
    }

    public int getDirAudioTime() {
        return DirAudioTime;
    }

    public void setDirAudioTime(int dirAudioTime) {
        this.DirAudioTime = dirAudioTime;
    }

    public String getDirName() {
        return DirName;
    }

    public void setDirName(String dirName) {
        this.DirName = dirName;
    }

    /**
     * The getIs and setIs names are the ones DirArrayGreenDaoDao calls when binding and reading
     * the two flag columns.
     */
    public boolean getIsSelected() {
        return this.isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean getIsCheckSelected() {
        return this.isCheckSelected;
    }

    public void setIsCheckSelected(boolean isCheckSelected) {
        this.isCheckSelected = isCheckSelected;
    }

}
