package com.branevia.ipnewprotocol.bean.dao;

import java.io.Serializable;

/**
 * TTS引擎: one entry of the server's TTSEngineInfo JSON, parsed with fastjson (through the
 * setters). Serializable because the list is passed in an Intent. The table is replaced as a
 * whole, so it has no key column.
 */
public class EngineDao implements Serializable {

    private static final long serialVersionUID = 1L;

    private int EngineIndex;//引擎序号
    private String EngineName;//引擎名称

    public EngineDao(int EngineIndex, String EngineName) {
        this.EngineIndex = EngineIndex;
        this.EngineName = EngineName;
    }

    public EngineDao() {
    }

    public int getEngineIndex() {
        return this.EngineIndex;
    }

    public void setEngineIndex(int EngineIndex) {
        this.EngineIndex = EngineIndex;
    }

    public String getEngineName() {
        return this.EngineName;
    }

    public void setEngineName(String EngineName) {
        this.EngineName = EngineName;
    }
}
