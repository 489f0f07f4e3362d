/*
 * Keeps the local terminal table and each terminal's two selection flags on top of the shared
 * greenDAO session. Server data enters through insertMultTerminal, which replaces the whole table,
 * and updateTerminal, which replaces matching rows; both keep the stored flags. Screens read
 * terminals by status, freeze flag, name or IP text, group, or selection. They write flags back
 * through the selection methods, which look up the stored rows by EndpointID and update each
 * match. Multi-row writes run inside runInTx, so a batch commits or rolls back as one transaction.
 */
package com.branevia.ipnewprotocol.greendaoUtil;

import com.branevia.ipnewprotocol.application.IPBroadcastApplication;
import com.branevia.ipnewprotocol.bean.dao.DaoSession;
import com.branevia.ipnewprotocol.bean.dao.EndpointArrayBean;
import com.branevia.ipnewprotocol.bean.dao.TerminalBean;
import com.branevia.ipnewprotocol.bean.dao.TerminalBeanDao;

import org.greenrobot.greendao.Property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Process-wide holder for terminal rows, created lazily by double-checked locking on the class.
 * Terminals are matched by EndpointID, not by row key. The boolean isBroadcastRoom picks the
 * selection flag: true is IsSelected (broadcast room), false is IsMusicSelected (music task).
 */
public class TerminalGreenDaoUtil {
    private static TerminalGreenDaoUtil terminalGreenDaoUtil;

    public static TerminalGreenDaoUtil getInstance() {
        if (terminalGreenDaoUtil == null) {
            synchronized (TerminalGreenDaoUtil.class) {
                if (terminalGreenDaoUtil == null) {
                    terminalGreenDaoUtil = new TerminalGreenDaoUtil();
                }
            }
        }
        return terminalGreenDaoUtil;
    }

    /**
     * 插入一个终端
     *
     * @param terminalBean 终端
     */
    public void insertTerminal(final TerminalBean terminalBean) {
        // Even a single insert is wrapped in a transaction.
        final DaoSession daoSession = IPBroadcastApplication.getDaoInstant();
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                daoSession.insert(terminalBean);
            }
        });
    }

    /**
     * 插入多个终端
     * 在插入之前会先删除之前所有的数据, 已选中的终端保留选中状态
     *
     * @param list 多个终端
     */
    public void insertMultTerminal(final List<TerminalBean> list) {
        // A null list leaves the table as it is, while an empty list clears it.
        if (list == null)
            return;
        try {
            // greenDAO rolls the transaction back when the Runnable throws. The catch only prints
            // the exception, so after a failure the table keeps its old rows.
            IPBroadcastApplication.getDaoInstant().runInTx(new Runnable() {
                @Override
                public void run() {
                    // The selection flags are local only, so they are carried over by EndpointID;
                    // otherwise every refresh from the server would clear the selections.
                    Map<Long, TerminalBean> oldMap = new HashMap<>();
                    // The old flags must be read before deleteAll wipes them. If two old rows
                    // share an EndpointID, the one loaded later wins.
                    for (TerminalBean old : queryAllTerminal()) {
                        oldMap.put(old.getEndpointID(), old);
                    }
                    // This runs in the same transaction as the inserts below, so no reader outside
                    // it sees an empty table.
                    delAllTerminal();
                    for (TerminalBean bean : list) {
                        TerminalBean old = oldMap.get(bean.getEndpointID());
                        if (old != null) {
                            bean.setIsSelected(old.getIsSelected());
                            bean.setIsMusicSelected(old.getIsMusicSelected());
                        }
                        IPBroadcastApplication.getDaoInstant().insert(bean);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新指定的终端
     * 更新前先按终端id查询，沿用其id和选中状态后替换他的数据
     *
     * @param terminalBean 终端
     */
    public void updateTerminal(final TerminalBean terminalBean) {
        try {
            IPBroadcastApplication.getDaoInstant().runInTx(new Runnable() {
                @Override
                public void run() {
                    // Only existing rows are replaced. An EndpointID not yet stored writes
                    // nothing, because there is no insert here.
                    List<TerminalBean> list = queryTerminalByQueryBuilder(terminalBean.getEndpointID());
                    for (TerminalBean old : list) {
                        // Taking the stored row key makes update overwrite that row. With several
                        // matches, the same bean is written once to each key in turn.
                        terminalBean.setId(old.getId());
                        terminalBean.setIsSelected(old.getIsSelected());
                        terminalBean.setIsMusicSelected(old.getIsMusicSelected());
                        IPBroadcastApplication.getDaoInstant().update(terminalBean);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除所有终端
     */
    public void delAllTerminal() {
        //删除所有数据
        TerminalBeanDao terminalBeanDao = IPBroadcastApplication.getDaoInstant().getTerminalBeanDao();
        // The deleteAll runs only when the session returns a DAO.
        if (terminalBeanDao != null) {
            terminalBeanDao.deleteAll();
        }
    }

    /**
     * 根据终端id删除终端
     *
     * @param endpointID 终端id, 可带空格或引号, 如 " 300017"
     */
    public void deleteTerminalById(String endpointID) {
        if (endpointID == null) {
            return;
        }
        long id;
        try {
            // Example: " \"300017\" " loses its quotes, then its spaces, and parses to 300017.
            // Text that is not a number prints the error and deletes nothing.
            id = Long.parseLong(endpointID.replace("\"", "").trim());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        final List<TerminalBean> list = queryTerminalByQueryBuilder(id);
        // The transaction is opened only when some row matches.
        if (list.size() > 0) {
            final DaoSession daoSession = IPBroadcastApplication.getDaoInstant();
            daoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    for (TerminalBean terminalBean : list) {
                        daoSession.delete(terminalBean);
                    }
                }
            });
        }
    }

    /**
     * 从数据库中查询所有终端
     *
     * @return List<TerminalBean>
     */
    public List<TerminalBean> queryAllTerminal() {
        return IPBroadcastApplication.getDaoInstant().loadAll(TerminalBean.class);
    }

    /**
     * 查询所有终端, 按状态排序: 忙线, 在线, 离线
     */
    public List<TerminalBean> onlineAllTerminalSortByQueryBuilder() {
        // Descending Status puts 2 (busy) before 1 (online) before 0 (offline). Within one status,
        // rows are ordered by ascending EndpointID.
        return IPBroadcastApplication.getDaoInstant().queryBuilder(TerminalBean.class)
                .orderDesc(TerminalBeanDao.Properties.Status)
                .orderAsc(TerminalBeanDao.Properties.EndpointID)
                .list();
    }

    /**
     * 获取符合条件的终端
     *
     * @param endpointID 终端id号
     */
    public List<TerminalBean> queryTerminalByQueryBuilder(long endpointID) {
        // More than one row can match, so callers loop over the result instead of taking one row.
        return IPBroadcastApplication.getDaoInstant().queryBuilder(TerminalBean.class).where(TerminalBeanDao.Properties.EndpointID.eq(endpointID)).list();
    }

    /**
     * 查询在线(空闲)终端
     */
    public List<TerminalBean> queryOnlineTerminal() {
        return queryTerminalTypeByQueryBuilder(1);
    }

    /**
     * 按状态查询终端
     *
     * @param status 0 离线 1 在线 2 忙线
     */
    public List<TerminalBean> queryTerminalTypeByQueryBuilder(int status) {
        return IPBroadcastApplication.getDaoInstant().queryBuilder(TerminalBean.class).where(TerminalBeanDao.Properties.Status.eq(status)).list();
    }

    /**
     * 查询冻结或未冻结的终端
     *
     * @param isFrozen true 冻结
     */
    public List<TerminalBean> queryFrozenTerminal(boolean isFrozen) {
        return IPBroadcastApplication.getDaoInstant().queryBuilder(TerminalBean.class).where(TerminalBeanDao.Properties.DisableFlag.eq(isFrozen ? 1 : 0)).list();
    }

    /**
     * 查询所有在线终端(在线和忙线)
     */
    public List<TerminalBean> queryAllOnlineByQueryBuilder() {
        // Any non-zero status counts, so busy terminals are included along with online ones.
        return IPBroadcastApplication.getDaoInstant().queryBuilder(TerminalBean.class).where(TerminalBeanDao.Properties.Status.notEq(0)).list();
    }

    /**
     * 按名称或ip模糊查询终端
     *
     * @param key 关键字
     */
    public List<TerminalBean> queryTerminalLikeByQueryBuilder(String key) {
        // The key is wrapped in % on both sides, so it may match anywhere in either the name or
        // the IP.
        String like = "%" + key + "%";
        // The query result is copied into a new ArrayList before it is returned.
        return new ArrayList<>(IPBroadcastApplication.getDaoInstant().queryBuilder(TerminalBean.class)
                .whereOr(TerminalBeanDao.Properties.EndpointName.like(like), TerminalBeanDao.Properties.EndpointIP.like(like))
                .list());
    }

    /**
     * 查询分组里的终端
     *
     * @param groupId 组ID号
     */
    public List<TerminalBean> queryTerminalByGroupId(long groupId) {
        List<TerminalBean> result = new ArrayList<>();
        // Members come from the group's endpoint rows in their stored order. A member with no
        // terminal row adds nothing, and a member listed twice is added twice.
        List<EndpointArrayBean> endpointArrayBeans = EndpointArrayGreenDaoUtil.getInstance().queryGroupIdArrayByQueryBuilder(groupId);
        for (EndpointArrayBean endpointArrayBean : endpointArrayBeans) {
            result.addAll(queryTerminalByQueryBuilder(endpointArrayBean.getEndpointID()));
        }
        return result;
    }

    /**
     * 查询所有选中的终端
     *
     * @param isBroadcastRoom true 广播间选中, false 音乐任务选中
     */
    public List<TerminalBean> queryChildSelectByQueryBuilder(boolean isBroadcastRoom) {
        // The boolean flag column is matched against true, using whichever column isBroadcastRoom
        // picks.
        return IPBroadcastApplication.getDaoInstant().queryBuilder(TerminalBean.class).where(selectProperty(isBroadcastRoom).eq(true)).list();
    }

    /**
     * 查询列表中选中的终端
     *
     * @param isBroadcastRoom true 广播间选中, false 音乐任务选中
     * @param terminalList    终端列表
     */
    public List<TerminalBean> queryTerminalListByQueryBuilder(boolean isBroadcastRoom, List<TerminalBean> terminalList) {
        List<TerminalBean> result = new ArrayList<>();
        if (terminalList == null || terminalList.size() == 0) {
            return result;
        }
        // Collecting the selected EndpointIDs into a set makes each list entry a single lookup.
        // The result keeps the caller's order and the caller's objects, not fresh rows.
        Set<Long> selectIds = new HashSet<>();
        for (TerminalBean terminalBean : queryChildSelectByQueryBuilder(isBroadcastRoom)) {
            selectIds.add(terminalBean.getEndpointID());
        }
        for (TerminalBean terminalBean : terminalList) {
            if (selectIds.contains(terminalBean.getEndpointID())) {
                result.add(terminalBean);
            }
        }
        return result;
    }

    /**
     * 还原所有终端的选中状态
     *
     * @param isBroadcastRoom true 广播间选中, false 音乐任务选中
     */
    public void cancelMusicRoomOrBroadcastRoomSelectTerminal(final boolean isBroadcastRoom) {
        final List<TerminalBean> list = queryChildSelectByQueryBuilder(isBroadcastRoom);
        if (list.size() > 0) {
            IPBroadcastApplication.getDaoInstant().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (TerminalBean terminalBean : list) {
                        // Each row is cleared and saved in the same transaction, so a failure
                        // leaves all the flags as they were.
                        setSelect(isBroadcastRoom, terminalBean, false);
                        IPBroadcastApplication.getDaoInstant().update(terminalBean);
                    }
                }
            });
        }
    }

    /**
     * 将列表里的终端设置为选中
     *
     * @param isBroadcastRoom true 广播间选中, false 音乐任务选中
     * @param terminalList    终端列表, 按终端id匹配
     */
    public void updateMultSelectTerminal(final boolean isBroadcastRoom, final List<TerminalBean> terminalList) {
        if (terminalList == null || terminalList.size() == 0) {
            return;
        }
        IPBroadcastApplication.getDaoInstant().runInTx(new Runnable() {
            @Override
            public void run() {
                for (TerminalBean terminalBean : terminalList) {
                    // Flags are only set, never cleared, so terminals missing from the list keep
                    // their current state. Call cancelMusicRoomOrBroadcastRoomSelectTerminal first
                    // to make the list the exact selection.
                    setSelectFormTerminalID(isBroadcastRoom, terminalBean.getEndpointID());
                }
            }
        });
    }

    /**
     * 全选或取消全选列表里的终端
     * 广播间全选时跳过离线和冻结的终端
     *
     * @param isBroadcastRoom true 广播间选中, false 音乐任务选中
     * @param terminalList    终端列表
     * @param isSelect        是否选中
     * @return 更新后的终端列表, 顺序不变
     */
    public List<TerminalBean> setTerminalCheckAllOrReelection(final boolean isBroadcastRoom, List<TerminalBean> terminalList, final boolean isSelect) {
        final List<TerminalBean> result = new ArrayList<>();
        if (terminalList == null) {
            return result;
        }
        // Copying the list lets the returned list hold the same objects in the same order while
        // the caller's list object stays separate.
        result.addAll(terminalList);
        IPBroadcastApplication.getDaoInstant().runInTx(new Runnable() {
            @Override
            public void run() {
                for (TerminalBean terminalBean : result) {
                    // Only selecting in the broadcast room skips terminals. Example: select all
                    // with an offline terminal (status 0) or a frozen one (DisableFlag 1) leaves
                    // that terminal's flag as it was, while deselect all clears every terminal.
                    if (isSelect && isBroadcastRoom
                            && (terminalBean.getStatus() == 0 || terminalBean.getDisableFlag() == 1)) {
                        continue;
                    }
                    // The passed object is changed as well as the stored rows, so the returned
                    // list agrees with the table.
                    setSelect(isBroadcastRoom, terminalBean, isSelect);
                    for (TerminalBean stored : queryTerminalByQueryBuilder(terminalBean.getEndpointID())) {
                        setSelect(isBroadcastRoom, stored, isSelect);
                        IPBroadcastApplication.getDaoInstant().update(stored);
                    }
                }
            }
        });
        return result;
    }

    /**
     * 保存单个终端的选中状态和分区
     *
     * @param isBroadcastRoom true 广播间选中, false 音乐任务选中
     * @param terminalBean    终端
     */
    public void updateSelectTerminal(final boolean isBroadcastRoom, final TerminalBean terminalBean) {
        IPBroadcastApplication.getDaoInstant().runInTx(new Runnable() {
            @Override
            public void run() {
                // The flag is read from the given bean and copied, with EightZone, onto the stored
                // rows. The other stored fields keep their values.
                boolean isSelect = isBroadcastRoom ? terminalBean.getIsSelected() : terminalBean.getIsMusicSelected();
                for (TerminalBean stored : queryTerminalByQueryBuilder(terminalBean.getEndpointID())) {
                    setSelect(isBroadcastRoom, stored, isSelect);
                    stored.setEightZone(terminalBean.getEightZone());
                    IPBroadcastApplication.getDaoInstant().update(stored);
                }
            }
        });
    }

    /**
     * 音乐任务: 按终端id设置为选中
     *
     * @param endpointID 终端id
     */
    public void updateTerminalSelectFormTerminalID(long endpointID) {
        // The singular-named method sets the music task flag, while the plural-named one below
        // sets the broadcast room flag.
        setSelectFormTerminalID(false, endpointID);
    }

    /**
     * 广播间: 按终端id设置为选中
     *
     * @param endpointID 终端id
     */
    public void updateTerminalSelectFormTerminalIDs(long endpointID) {
        setSelectFormTerminalID(true, endpointID);
    }

    /**
     * 修改所有终端的状态
     *
     * @param status 0 离线 1 在线 2 忙线
     */
    public void updateAllTerminalStatusInfo(final int status) {
        // All rows are loaded first, then every row's status is written in one transaction. An
        // empty table opens no transaction.
        final List<TerminalBean> list = queryAllTerminal();
        if (list.size() > 0) {
            IPBroadcastApplication.getDaoInstant().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (TerminalBean terminalBean : list) {
                        terminalBean.setStatus(status);
                        IPBroadcastApplication.getDaoInstant().update(terminalBean);
                    }
                }
            });
        }
    }

    /**
     * This opens no transaction of its own. updateMultSelectTerminal calls it inside runInTx, so
     * its updates join that batch.
     */
    private void setSelectFormTerminalID(boolean isBroadcastRoom, long endpointID) {
        for (TerminalBean terminalBean : queryTerminalByQueryBuilder(endpointID)) {
            setSelect(isBroadcastRoom, terminalBean, true);
            IPBroadcastApplication.getDaoInstant().update(terminalBean);
        }
    }

    /**
     * This one switch is what ties isBroadcastRoom to a column for queries, just as setSelect ties
     * it to a setter.
     */
    private static Property selectProperty(boolean isBroadcastRoom) {
        return isBroadcastRoom ? TerminalBeanDao.Properties.IsSelected : TerminalBeanDao.Properties.IsMusicSelected;
    }

    private static void setSelect(boolean isBroadcastRoom, TerminalBean terminalBean, boolean isSelect) {
        if (isBroadcastRoom) {
            terminalBean.setIsSelected(isSelect);
        } else {
            terminalBean.setIsMusicSelected(isSelect);
        }
    }
}
