/*
 * Keeps the local terminal-group table in the greenDAO database behind one lazily created
 * instance, fetching the session from IPBroadcastApplication on each call. Besides replacing all
 * groups, it treats GroupID as the lookup key. Updates find the stored row by GroupID, copy its
 * primary id onto the incoming bean and overwrite it. Selection state lives on each row, so
 * marking, testing, listing and resetting selected groups go through that GroupID lookup or a
 * query on IsSelected.
 */
package com.branevia.ipnewprotocol.greendaoUtil;

import com.branevia.ipnewprotocol.application.IPBroadcastApplication;
import com.branevia.ipnewprotocol.bean.dao.DaoSession;
import com.branevia.ipnewprotocol.bean.dao.GroupArrayBean;
import com.branevia.ipnewprotocol.bean.dao.GroupArrayBeanDao;

import java.util.List;

public class GroupArrayGreenDaoUtil {
    private static GroupArrayGreenDaoUtil groupGreenDao;

    public static GroupArrayGreenDaoUtil getInstance() {
        if (groupGreenDao == null) {
            synchronized (GroupArrayGreenDaoUtil.class) {
                if (groupGreenDao == null) {
                    groupGreenDao = new GroupArrayGreenDaoUtil();
                }
            }
        }
        return groupGreenDao;
    }

    /**
     * 插入一个终端组
     *
     * @param groupArrayBean 终端
     */
    public void insertTerminalGroup(final GroupArrayBean groupArrayBean) {
        final DaoSession daoSession = IPBroadcastApplication.getDaoInstant();
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                daoSession.insert(groupArrayBean);
            }
        });
    }


    /**
     * Same replace-all rule as for endpoints: null or empty input keeps the table as it is, and
     * the delete and inserts share one transaction, so a failed insert restores the old groups.
     */
    public void insertMultTerminalGroup(final List<GroupArrayBean> list) {
        if (list == null || list.size() == 0)
            return;
        try {


            IPBroadcastApplication.getDaoInstant().runInTx(new Runnable() {
                @Override
                public void run() {
                    delAllTerminalGroup();
                    for (GroupArrayBean Bean : list) {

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
     * 更新前先按组ID查询，找出需要修改的终端组，沿用其id后替换他的数据
     *
     * @param groupBeanDao 终端组
     */
    public void updateTerminalGroup(GroupArrayBean groupBeanDao) {
        try {
            // The incoming bean may carry no primary id, so the stored row is found by GroupID and
            // its id is copied across. Example: a bean with GroupID 5, where stored row 12 has
            // GroupID 5, overwrites row 12. No match means nothing is written; more than one match
            // makes unique() throw, which is caught and printed.
            GroupArrayBean groupArrayBean = queryGroupByKeyByQueryBuilder(groupBeanDao.getGroupID());
            if (groupArrayBean != null) {
                groupBeanDao.setId(groupArrayBean.getId());
                IPBroadcastApplication.getDaoInstant().update(groupBeanDao);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改终端选中状态
     *
     * @param groupID 组ID号
     */
    public void updateTerminalGroupSelectFormGroupID(long groupID) {
        // Without a try block, a failure here, such as unique() finding duplicate GroupIDs, goes
        // to the caller. This method only sets the flag to true;
        // cancelMusicRoomOrBroadcastRoomSelectTerminal clears it.
        GroupArrayBean groupArrayBean = queryGroupByKeyByQueryBuilder(groupID);
        if (groupArrayBean != null) {
            groupArrayBean.setIsSelected(true);
            IPBroadcastApplication.getDaoInstant().update(groupArrayBean);
        }

    }

    /**
     * 删除所有终端组
     */
    public void delAllTerminalGroup() {
        //删除所有数据
        GroupArrayBeanDao groupArrayBeanDao = IPBroadcastApplication.getDaoInstant().getGroupArrayBeanDao();
        if (groupArrayBeanDao != null) {
            groupArrayBeanDao.deleteAll();
        }


    }


    /**
     * 从数据库中查询所有终端组
     *
     * @return List<GroupArrayBean>
     */
    public List<GroupArrayBean> queryAllTerminalGroup() {
        return IPBroadcastApplication.getDaoInstant().loadAll(GroupArrayBean.class);
    }


    /**
     * 获取符合条件的终端
     *
     * @param groupId 组ID号
     */
    public List<GroupArrayBean> queryGroupByGroupId(long groupId) {
        return IPBroadcastApplication.getDaoInstant().queryBuilder(GroupArrayBean.class).where(GroupArrayBeanDao.Properties.GroupID.eq(groupId)).list();
    }

    /**
     * 获取符合条件的终端
     *
     * @param groupId 组ID号
     */
    public GroupArrayBean queryGroupByKeyByQueryBuilder(long groupId) {
        // unique() returns null when no row has this GroupID.
        return IPBroadcastApplication.getDaoInstant().queryBuilder(GroupArrayBean.class).where(GroupArrayBeanDao.Properties.GroupID.eq(groupId)).unique();
    }

    /**
     * 获取符合条件的终端
     *
     * @param groupId GroupID号
     */
    public boolean queryGroupSelectByQueryBuilder(long groupId) {
        // True only when one row matches both the GroupID and the selected condition; no match
        // gives false.
        GroupArrayBean groupArrayBean = IPBroadcastApplication.getDaoInstant().queryBuilder(GroupArrayBean.class).
                where(GroupArrayBeanDao.Properties.GroupID.eq(groupId), GroupArrayBeanDao.Properties.IsSelected.eq("true")).unique();
        return null != groupArrayBean;
    }

    /**
     * 查询所有选中状态的组
     */
    public List<GroupArrayBean> queryAllGroupSelectByQueryBuilder() {
        return IPBroadcastApplication.getDaoInstant().queryBuilder(GroupArrayBean.class).where(GroupArrayBeanDao.Properties.IsSelected.eq("true")).list();

    }

    /**
     * 还原所有终端组的选中状态
     */
    public void cancelMusicRoomOrBroadcastRoomSelectTerminal() {
        // Every stored group has both selection flags cleared and is written back one by one
        // through updateTerminalGroup, which re-queries by GroupID for each row, outside any
        // shared transaction. An empty table does nothing.
        List<GroupArrayBean> groupArrayBeanlist = queryAllTerminalGroup();
        if (groupArrayBeanlist.size() > 0) {
            for (int i = 0; i < groupArrayBeanlist.size(); i++) {
                GroupArrayBean groupArrayBean = groupArrayBeanlist.get(i);
                groupArrayBean.setIsSelected(false);
                groupArrayBean.setChildHaveSelect(false);
                updateTerminalGroup(groupArrayBean);
            }
        }

    }


}
