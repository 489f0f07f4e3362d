/*
 * Stores additional endpoint properties, one set per TerminalID, in the greenDAO database behind
 * one lazily created instance. insertPartitionInfo is an upsert: inside a transaction it looks up
 * rows by TerminalID, inserts when none exist and otherwise overwrites them. updateUserInfo only
 * overwrites an existing row and never inserts. The remaining methods clear the table or read it
 * whole or by TerminalID.
 */
package com.branevia.ipnewprotocol.greendaoUtil;

import com.branevia.ipnewprotocol.application.IPBroadcastApplication;
import com.branevia.ipnewprotocol.bean.dao.DaoSession;
import com.branevia.ipnewprotocol.bean.dao.EndPointAdditionalPropBean;
import com.branevia.ipnewprotocol.bean.dao.EndPointAdditionalPropBeanDao;

import java.util.List;

public class PartitionGreenDaoUtil {

    private static PartitionGreenDaoUtil infoGreenDaoUtil;

    public static PartitionGreenDaoUtil getInstance() {
        if (infoGreenDaoUtil == null) {
            synchronized (TerminalGreenDaoUtil.class) {
                if (infoGreenDaoUtil == null) {
                    infoGreenDaoUtil = new PartitionGreenDaoUtil();
                }
            }
        }
        return infoGreenDaoUtil;
    }

    /**
     * 插入终端附加属性，已存在时按终端id更新
     *
     * @param endPointAdditionalPropBean 终端附加属性
     */
    public void insertPartitionInfo(final EndPointAdditionalPropBean endPointAdditionalPropBean) {
        IPBroadcastApplication.getDaoInstant().runInTx(new Runnable() {
            @Override
            public void run() {
                // Lookup and write run in the same transaction, so the insert-or-update choice and
                // the write commit together.
                List<EndPointAdditionalPropBean> list = queryUserInfoByQueryBuilder(endPointAdditionalPropBean.getTerminalID());
                if (list.size() == 0) {
                    IPBroadcastApplication.getDaoInstant().insert(endPointAdditionalPropBean);
                } else {
                    // Every row sharing the TerminalID is overwritten with the same data: the bean
                    // takes each row's id in turn and ends with the last one. Example: rows with
                    // ids 3 and 7 for TerminalID 10 both get the new values, and the bean keeps id
                    // 7.
                    for (EndPointAdditionalPropBean bean : list) {
                        endPointAdditionalPropBean.setId(bean.getId());
                        IPBroadcastApplication.getDaoInstant().update(endPointAdditionalPropBean);
                    }

                }

            }
        });


    }

    /**
     * 按终端id更新附加属性
     *
     * @param additionalPropBean 终端附加属性
     */

    public void updateUserInfo(final EndPointAdditionalPropBean additionalPropBean) {
        try {
            IPBroadcastApplication.getDaoInstant().runInTx(new Runnable() {
                @Override
                public void run() {
                    // The inner catch swallows a failed query or update, so runInTx still commits.
                    // unique() throws when several rows share the TerminalID, which leaves every
                    // row unchanged; an absent TerminalID is skipped rather than inserted.
                    try {

                        EndPointAdditionalPropBean storedProp = IPBroadcastApplication.getDaoInstant().queryBuilder(EndPointAdditionalPropBean.class)
                                .where(EndPointAdditionalPropBeanDao.Properties.TerminalID.eq(additionalPropBean.getTerminalID())).unique();
                        if (storedProp != null) {
                            additionalPropBean.setId(storedProp.getId());
                            IPBroadcastApplication.getDaoInstant().update(additionalPropBean);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 删除所有终端附加属性
     */
    public void deleteEndPointAdditionalPropInfo() {
        final DaoSession daoSession = IPBroadcastApplication.getDaoInstant();
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                //删除所有数据
                EndPointAdditionalPropBeanDao endPointAdditionalPropBeanDao = daoSession.getEndPointAdditionalPropBeanDao();
                if (endPointAdditionalPropBeanDao != null) {
                    // Every row is removed in one transaction; the null check keeps a missing DAO
                    // from throwing.
                    endPointAdditionalPropBeanDao.deleteAll();
                }
            }

        });
    }

    /**
     * 查询所有终端附加属性
     */
    public List<EndPointAdditionalPropBean> queryAllEndPointAdditionalPropInfo() {
        return IPBroadcastApplication.getDaoInstant().loadAll(EndPointAdditionalPropBean.class);
    }

    /**
     * 通过终端id 获取附加属性
     *
     * @param terminalID 终端id
     */
    public List<EndPointAdditionalPropBean> queryUserInfoByQueryBuilder(long terminalID) {
        return IPBroadcastApplication.getDaoInstant().queryBuilder(EndPointAdditionalPropBean.class).where(EndPointAdditionalPropBeanDao.Properties.TerminalID.eq(terminalID)).list();
    }


}
