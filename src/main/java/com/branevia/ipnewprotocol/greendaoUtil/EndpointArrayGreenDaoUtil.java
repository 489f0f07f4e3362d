/*
 * Keeps the local endpoint table in the app's greenDAO database behind one lazily created
 * instance. Each call fetches the DaoSession from IPBroadcastApplication.getDaoInstant() rather
 * than storing it. Writes either insert one bean or replace the whole table with a new list inside
 * one transaction. Reads load every row or filter by EndpointID or GroupID.
 */
package com.branevia.ipnewprotocol.greendaoUtil;

import com.branevia.ipnewprotocol.application.IPBroadcastApplication;
import com.branevia.ipnewprotocol.bean.dao.DaoSession;
import com.branevia.ipnewprotocol.bean.dao.EndpointArrayBean;
import com.branevia.ipnewprotocol.bean.dao.EndpointArrayBeanDao;
import com.branevia.ipnewprotocol.bean.dao.GroupArrayBean;

import java.util.List;

public class EndpointArrayGreenDaoUtil {
    private static EndpointArrayGreenDaoUtil endpointArrayGreenDao;

    /**
     * Created on first call; the null check is repeated under the class lock so that threads which
     * both passed the first check still build only one instance.
     */
    public static EndpointArrayGreenDaoUtil getInstance() {
        if (endpointArrayGreenDao == null) {
            synchronized (EndpointArrayGreenDaoUtil.class) {
                if (endpointArrayGreenDao == null) {
                    endpointArrayGreenDao = new EndpointArrayGreenDaoUtil();
                }
            }
        }
        return endpointArrayGreenDao;
    }

    /**
     * 插入一个终端
     *
     * @param endpointArrayBean 终端
     */
    public void insertEndpointArray(final EndpointArrayBean endpointArrayBean) {
        final DaoSession daoSession = IPBroadcastApplication.getDaoInstant();
        // The single insert runs in a transaction with no catch here, so a failed insert is rolled
        // back and its exception reaches the caller.
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                daoSession.insert(endpointArrayBean);
            }
        });
    }


    /**
     * 插入多个终端
     * 在插入之前会先删除之前所有的数据
     *
     * @param list 多个终端
     */
    public void insertMultEndpointArray(final List<EndpointArrayBean> list) {
        // A null or empty list returns before the transaction, so existing endpoints are kept; an
        // empty list does not clear the table.
        if (list == null || list.size() == 0)
            return;
        try {
            IPBroadcastApplication.getDaoInstant().runInTx(new Runnable() {
                @Override
                public void run() {
                    // Clearing happens inside the same transaction as the inserts. If any insert
                    // throws, the deletion is rolled back too, the old rows survive, and the
                    // exception is only printed. Example: with 4 stored rows, a 3-item list whose
                    // second insert fails leaves the 4 rows untouched.
                    delAllEndpointArray();
                    for (EndpointArrayBean Bean : list) {
                        IPBroadcastApplication.getDaoInstant().insert(Bean);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 更新指定的终端组
     *
     */
    public void updateEndpointArray(final GroupArrayBean groupBeanDao) {
        try {
            IPBroadcastApplication.getDaoInstant().runInTx(new Runnable() {
                @Override
                public void run() {
                    IPBroadcastApplication.getDaoInstant().update(groupBeanDao);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 从数据库中查询所有终端
     *
     * @return List<EndpointArrayBean>
     */
    public List<EndpointArrayBean> queryAllEndpointArray() {
        return IPBroadcastApplication.getDaoInstant().loadAll(EndpointArrayBean.class);
    }


    /**
     * 删除终端
     */
    public void delAllEndpointArray() {
        //删除所有数据
        EndpointArrayBeanDao endpointArrayBeanDao = IPBroadcastApplication.getDaoInstant().getEndpointArrayBeanDao();
        if (endpointArrayBeanDao != null) {
            endpointArrayBeanDao.deleteAll();
        }
    }


    /**
     * 获取符合条件的终端
     *
     * @param endpointID 终端id号
     */
    public List<EndpointArrayBean> queryEndpointArrayByQueryBuilder(long endpointID) {
        // Returns every endpoint whose EndpointID matches, as a list that is empty when none
        // match.
        return IPBroadcastApplication.getDaoInstant().queryBuilder(EndpointArrayBean.class).where(EndpointArrayBeanDao.Properties.EndpointID.eq(endpointID)).list();
    }

    /**
     * 获取符合条件的终端
     *
     * @param groupId 组ID号
     */
    public List<EndpointArrayBean> queryGroupIdArrayByQueryBuilder(long groupId) {
        // Same as the EndpointID query but filtered on GroupID, so one group can yield many
        // endpoints.
        return IPBroadcastApplication.getDaoInstant().queryBuilder(EndpointArrayBean.class).where(EndpointArrayBeanDao.Properties.GroupID.eq(groupId)).list();
    }

}
