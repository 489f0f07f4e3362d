/*
 * Keeps a local profile row for each server IP and user id pair, and never stores a password.
 * Every method except deleteUserInfo and queryAllUserInfo finds its row through queryCurUserInfo.
 * That lookup reads the two keys from AppDataCache at the moment of the call, so the row it hits
 * depends on what has been saved there. insertUserInfo creates or renames that row, and
 * updateUserInfo changes one field. deleteUserInfo removes rows by user id on the current server
 * only.
 */
package com.branevia.ipnewprotocol.greendaoUtil;

import com.branevia.ipnewprotocol.application.IPBroadcastApplication;
import com.branevia.ipnewprotocol.bean.dao.UserInfoBean;
import com.branevia.ipnewprotocol.bean.dao.UserInfoBeanDao;
import com.branevia.ipnewprotocol.cache.AppDataCache;

import java.util.List;

/**
 * Stores the account name and head image of each user who logged in on this phone. The current
 * user is the row of the current server ip ("saveServiceIp") and server user id ("loginUserID"),
 * both written by LoginActivity before insertUserInfo; "saveAccount" is not used as the key
 * because callers change it before they call updateUserInfo.
 */
public class UserInfoGreenDaoUtil {
    private static UserInfoGreenDaoUtil userInfoGreenDaoUtil;

    public static UserInfoGreenDaoUtil getInstance() {
        if (userInfoGreenDaoUtil == null) {
            synchronized (UserInfoGreenDaoUtil.class) {
                if (userInfoGreenDaoUtil == null) {
                    userInfoGreenDaoUtil = new UserInfoGreenDaoUtil();
                }
            }
        }
        return userInfoGreenDaoUtil;
    }

    /**
     * 登录成功后保存当前用户, 已存在时只更新账号(保留头像)
     *
     * @param account  账号
     * @param password 密码, 没有代码读取密码, 所以不保存
     */
    public void insertUserInfo(final String account, String password) {
        // The lookup and the insert share one transaction, so the check and the create happen
        // together.
        IPBroadcastApplication.getDaoInstant().runInTx(new Runnable() {
            @Override
            public void run() {
                UserInfoBean userInfoBean = queryCurUserInfo();
                if (userInfoBean == null) {
                    userInfoBean = new UserInfoBean();
                    // If the keys were never saved, AppDataCache gives 0 and "", and the row is
                    // stored under those values.
                    userInfoBean.setUserID(AppDataCache.getInstance().getInt("loginUserID"));
                    userInfoBean.setServerIp(AppDataCache.getInstance().getString("saveServiceIp"));
                    userInfoBean.setUserAccount(account);
                    IPBroadcastApplication.getDaoInstant().insert(userInfoBean);
                } else {
                    // Only the account changes, so an existing head image path stays.
                    userInfoBean.setUserAccount(account);
                    IPBroadcastApplication.getDaoInstant().update(userInfoBean);
                }
            }
        });
    }

    /**
     * 更新当前用户信息
     *
     * @param type  1 账号, 2 密码(不保存, 无操作), 3 头像路径或uri
     * @param value 新的值
     */
    public void updateUserInfo(int type, String value) {
        UserInfoBean userInfoBean = queryCurUserInfo();
        if (userInfoBean == null) {
            return;
        }
        // Type 2 and any unknown type return before writing, so nothing is stored for them.
        switch (type) {
            case 1:
                userInfoBean.setUserAccount(value);
                break;
            case 3:
                userInfoBean.setUserHeadAddress(value);
                break;
            default:
                return;
        }
        IPBroadcastApplication.getDaoInstant().update(userInfoBean);
    }

    /**
     * 删除当前服务器上该用户id的信息
     *
     * @param userID 服务器用户id
     */
    public void deleteUserInfo(String userID) {
        long id;
        try {
            // Surrounding spaces are trimmed, so " 12 " gives 12. Text that is not a number prints
            // the error and deletes nothing.
            id = Long.parseLong(userID.trim());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        // Matching on the current server IP keeps rows for the same user id on other servers.
        final List<UserInfoBean> list = IPBroadcastApplication.getDaoInstant().queryBuilder(UserInfoBean.class)
                .where(UserInfoBeanDao.Properties.ServerIp.eq(AppDataCache.getInstance().getString("saveServiceIp")),
                        UserInfoBeanDao.Properties.UserID.eq(id))
                .list();
        if (list.size() > 0) {
            IPBroadcastApplication.getDaoInstant().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (UserInfoBean userInfoBean : list) {
                        IPBroadcastApplication.getDaoInstant().delete(userInfoBean);
                    }
                }
            });
        }
    }

    /**
     * 查询当前登录用户, 没有时为null
     */
    public UserInfoBean queryCurUserInfo() {
        List<UserInfoBean> list = IPBroadcastApplication.getDaoInstant().queryBuilder(UserInfoBean.class)
                .where(UserInfoBeanDao.Properties.ServerIp.eq(AppDataCache.getInstance().getString("saveServiceIp")),
                        UserInfoBeanDao.Properties.UserID.eq(AppDataCache.getInstance().getInt("loginUserID")))
                .list();
        // If several rows match, the first one returned by the query is used.
        return list.size() > 0 ? list.get(0) : null;
    }

    /**
     * 查询所有用户
     */
    public List<UserInfoBean> queryAllUserInfo() {
        // Rows from every server are returned, not just the current one.
        return IPBroadcastApplication.getDaoInstant().loadAll(UserInfoBean.class);
    }
}
