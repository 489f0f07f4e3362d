/*
 * Local entity kept in SQLite by EndPointAdditionalPropBeanDao, whose readEntity builds it through
 * the four-argument constructor and whose insert writes the generated row id back through setId.
 */
package com.branevia.ipnewprotocol.bean.dao;

/**
 * 终端附加属性(分区): the partition choice stored on the phone per terminal. Never read from
 * JSON. TerminalID is the terminal's EndpointID.
 */
public class EndPointAdditionalPropBean {

    /**
     * Null until the row is inserted; it then holds the autoincrement _id.
     */
    private Long id;
    private long TerminalID;//终端id
    private int EnableFlag;//1 启用分区
    private int PartitionResultCode;//分区结果

    /**
     * Argument order matches the column order id, TERMINAL_ID, ENABLE_FLAG, PARTITION_RESULT_CODE
     * that the DAO reads.
     */
    public EndPointAdditionalPropBean(Long id, long TerminalID, int EnableFlag, int PartitionResultCode) {
        this.id = id;
        this.TerminalID = TerminalID;
        this.EnableFlag = EnableFlag;
        this.PartitionResultCode = PartitionResultCode;
    }

    public EndPointAdditionalPropBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTerminalID() {
        return this.TerminalID;
    }

    public void setTerminalID(long TerminalID) {
        this.TerminalID = TerminalID;
    }

    public int getEnableFlag() {
        return this.EnableFlag;
    }

    public void setEnableFlag(int EnableFlag) {
        this.EnableFlag = EnableFlag;
    }

    public int getPartitionResultCode() {
        return this.PartitionResultCode;
    }

    public void setPartitionResultCode(int PartitionResultCode) {
        this.PartitionResultCode = PartitionResultCode;
    }
}
