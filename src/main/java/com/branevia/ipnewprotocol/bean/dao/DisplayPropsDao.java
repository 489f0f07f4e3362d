package com.branevia.ipnewprotocol.bean.dao;

import java.io.Serializable;

/**
 * LED显示属性: one entry of the server's LEDDisplayProps JSON, parsed with fastjson (through the
 * setters; fastjson matches the keys without regard to case, so "id"/"name" and "ID"/"Name" both
 * work). Serializable because the list is passed in an Intent. The table is replaced as a whole,
 * so it has no key column.
 * Only getID() is declared, not getId(): Kotlin reads getID() as the Int property "id", and both
 * getters together would make that property ambiguous.
 */
public class DisplayPropsDao implements Serializable {

    private static final long serialVersionUID = 1L;

    private int ID;//显示属性id
    private String Name;//显示属性名称

    public DisplayPropsDao(int ID, String Name) {
        this.ID = ID;
        this.Name = Name;
    }

    public DisplayPropsDao() {
    }

    public int getID() {
        return this.ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
