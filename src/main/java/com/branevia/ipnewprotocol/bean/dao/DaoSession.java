/*
 * Holds, for one session, a private config and a DAO for each of fifteen entity types. The
 * constructor takes the config map that DaoMaster built, clones each entry, gives the clone an
 * identity scope of the requested type, builds the matching DAO on that clone, and finally
 * registers each DAO under its entity class. clear empties those identity scopes without touching
 * table data. The getters return the DAOs built once in the constructor, so repeated calls on the
 * same session get the same DAO instances.
 */
package com.branevia.ipnewprotocol.bean.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones of the master's configs; each holds this session's identity scope for one
     * DAO, and clear() resets them all.
     */
    private final DaoConfig dirArrayGreenDaoDaoConfig;
    private final DaoConfig displayPropsDaoDaoConfig;
    private final DaoConfig endPointAdditionalPropBeanDaoConfig;
    private final DaoConfig endpointArrayBeanDaoConfig;
    private final DaoConfig engineDaoDaoConfig;
    private final DaoConfig groupArrayBeanDaoConfig;
    private final DaoConfig musicArrayGreenDaoDaoConfig;
    private final DaoConfig remotePlayStatusDaoConfig;
    private final DaoConfig remoteTaskInfoGreenDaoDaoConfig;
    private final DaoConfig remoteTaskTypeGreenDaoDaoConfig;
    private final DaoConfig tTSHistoryBeanDaoConfig;
    private final DaoConfig tTSPhraseBeanDaoConfig;
    private final DaoConfig taskPriorityBeanDaoConfig;
    private final DaoConfig terminalBeanDaoConfig;
    private final DaoConfig userInfoBeanDaoConfig;

    /**
     * One DAO per entity type, created once in the constructor on the matching cloned config, with
     * this session passed in as its owner.
     */
    private final DirArrayGreenDaoDao dirArrayGreenDaoDao;
    private final DisplayPropsDaoDao displayPropsDaoDao;
    private final EndPointAdditionalPropBeanDao endPointAdditionalPropBeanDao;
    private final EndpointArrayBeanDao endpointArrayBeanDao;
    private final EngineDaoDao engineDaoDao;
    private final GroupArrayBeanDao groupArrayBeanDao;
    private final MusicArrayGreenDaoDao musicArrayGreenDaoDao;
    private final RemotePlayStatusDao remotePlayStatusDao;
    private final RemoteTaskInfoGreenDaoDao remoteTaskInfoGreenDaoDao;
    private final RemoteTaskTypeGreenDaoDao remoteTaskTypeGreenDaoDao;
    private final TTSHistoryBeanDao tTSHistoryBeanDao;
    private final TTSPhraseBeanDao tTSPhraseBeanDao;
    private final TaskPriorityBeanDao taskPriorityBeanDao;
    private final TerminalBeanDao terminalBeanDao;
    private final UserInfoBeanDao userInfoBeanDao;

    /**
     * daoConfigMap must hold an entry for every DAO class looked up below; a missing one makes get
     * return null and the clone call throw NullPointerException. DaoMaster's constructor registers
     * all fifteen, so a map from DaoMaster.newSession always has them.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope puts the scope set up here on this session's own config
        // object rather than on the map entry that DaoMaster hands to every session it opens, so
        // scopes from different sessions are kept apart.
        dirArrayGreenDaoDaoConfig = daoConfigMap.get(DirArrayGreenDaoDao.class).clone();
        // type decides the caching for this DAO, e.g. IdentityScopeType.Session keeps loaded
        // entities by key for the life of this session, while None keeps nothing.
        dirArrayGreenDaoDaoConfig.initIdentityScope(type);

        displayPropsDaoDaoConfig = daoConfigMap.get(DisplayPropsDaoDao.class).clone();
        displayPropsDaoDaoConfig.initIdentityScope(type);

        endPointAdditionalPropBeanDaoConfig = daoConfigMap.get(EndPointAdditionalPropBeanDao.class).clone();
        endPointAdditionalPropBeanDaoConfig.initIdentityScope(type);

        endpointArrayBeanDaoConfig = daoConfigMap.get(EndpointArrayBeanDao.class).clone();
        endpointArrayBeanDaoConfig.initIdentityScope(type);

        engineDaoDaoConfig = daoConfigMap.get(EngineDaoDao.class).clone();
        engineDaoDaoConfig.initIdentityScope(type);

        groupArrayBeanDaoConfig = daoConfigMap.get(GroupArrayBeanDao.class).clone();
        groupArrayBeanDaoConfig.initIdentityScope(type);

        musicArrayGreenDaoDaoConfig = daoConfigMap.get(MusicArrayGreenDaoDao.class).clone();
        musicArrayGreenDaoDaoConfig.initIdentityScope(type);

        remotePlayStatusDaoConfig = daoConfigMap.get(RemotePlayStatusDao.class).clone();
        remotePlayStatusDaoConfig.initIdentityScope(type);

        remoteTaskInfoGreenDaoDaoConfig = daoConfigMap.get(RemoteTaskInfoGreenDaoDao.class).clone();
        remoteTaskInfoGreenDaoDaoConfig.initIdentityScope(type);

        remoteTaskTypeGreenDaoDaoConfig = daoConfigMap.get(RemoteTaskTypeGreenDaoDao.class).clone();
        remoteTaskTypeGreenDaoDaoConfig.initIdentityScope(type);

        tTSHistoryBeanDaoConfig = daoConfigMap.get(TTSHistoryBeanDao.class).clone();
        tTSHistoryBeanDaoConfig.initIdentityScope(type);

        tTSPhraseBeanDaoConfig = daoConfigMap.get(TTSPhraseBeanDao.class).clone();
        tTSPhraseBeanDaoConfig.initIdentityScope(type);

        taskPriorityBeanDaoConfig = daoConfigMap.get(TaskPriorityBeanDao.class).clone();
        taskPriorityBeanDaoConfig.initIdentityScope(type);

        terminalBeanDaoConfig = daoConfigMap.get(TerminalBeanDao.class).clone();
        terminalBeanDaoConfig.initIdentityScope(type);

        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has been cloned and scoped, because each DAO
        // receives its config at construction; passing this lets each DAO reach back to the
        // session.
        dirArrayGreenDaoDao = new DirArrayGreenDaoDao(dirArrayGreenDaoDaoConfig, this);
        displayPropsDaoDao = new DisplayPropsDaoDao(displayPropsDaoDaoConfig, this);
        endPointAdditionalPropBeanDao = new EndPointAdditionalPropBeanDao(endPointAdditionalPropBeanDaoConfig, this);
        endpointArrayBeanDao = new EndpointArrayBeanDao(endpointArrayBeanDaoConfig, this);
        engineDaoDao = new EngineDaoDao(engineDaoDaoConfig, this);
        groupArrayBeanDao = new GroupArrayBeanDao(groupArrayBeanDaoConfig, this);
        musicArrayGreenDaoDao = new MusicArrayGreenDaoDao(musicArrayGreenDaoDaoConfig, this);
        remotePlayStatusDao = new RemotePlayStatusDao(remotePlayStatusDaoConfig, this);
        remoteTaskInfoGreenDaoDao = new RemoteTaskInfoGreenDaoDao(remoteTaskInfoGreenDaoDaoConfig, this);
        remoteTaskTypeGreenDaoDao = new RemoteTaskTypeGreenDaoDao(remoteTaskTypeGreenDaoDaoConfig, this);
        tTSHistoryBeanDao = new TTSHistoryBeanDao(tTSHistoryBeanDaoConfig, this);
        tTSPhraseBeanDao = new TTSPhraseBeanDao(tTSPhraseBeanDaoConfig, this);
        taskPriorityBeanDao = new TaskPriorityBeanDao(taskPriorityBeanDaoConfig, this);
        terminalBeanDao = new TerminalBeanDao(terminalBeanDaoConfig, this);
        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);

        // Maps each entity class to its DAO so the session's generic entity methods can find the
        // right DAO from an entity's class; note the keys here are entity classes, while
        // daoConfigMap is keyed by DAO classes.
        registerDao(DirArrayGreenDao.class, dirArrayGreenDaoDao);
        registerDao(DisplayPropsDao.class, displayPropsDaoDao);
        registerDao(EndPointAdditionalPropBean.class, endPointAdditionalPropBeanDao);
        registerDao(EndpointArrayBean.class, endpointArrayBeanDao);
        registerDao(EngineDao.class, engineDaoDao);
        registerDao(GroupArrayBean.class, groupArrayBeanDao);
        registerDao(MusicArrayGreenDao.class, musicArrayGreenDaoDao);
        registerDao(RemotePlayStatus.class, remotePlayStatusDao);
        registerDao(RemoteTaskInfoGreenDao.class, remoteTaskInfoGreenDaoDao);
        registerDao(RemoteTaskTypeGreenDao.class, remoteTaskTypeGreenDaoDao);
        registerDao(TTSHistoryBean.class, tTSHistoryBeanDao);
        registerDao(TTSPhraseBean.class, tTSPhraseBeanDao);
        registerDao(TaskPriorityBean.class, taskPriorityBeanDao);
        registerDao(TerminalBean.class, terminalBeanDao);
        registerDao(UserInfoBean.class, userInfoBeanDao);
    }
    
    /**
     * Empties the identity scope of each of the fifteen configs, so later reads build fresh
     * objects from the database instead of returning cached ones; stored rows are not changed.
     */
    public void clear() {
        dirArrayGreenDaoDaoConfig.clearIdentityScope();
        displayPropsDaoDaoConfig.clearIdentityScope();
        endPointAdditionalPropBeanDaoConfig.clearIdentityScope();
        endpointArrayBeanDaoConfig.clearIdentityScope();
        engineDaoDaoConfig.clearIdentityScope();
        groupArrayBeanDaoConfig.clearIdentityScope();
        musicArrayGreenDaoDaoConfig.clearIdentityScope();
        remotePlayStatusDaoConfig.clearIdentityScope();
        remoteTaskInfoGreenDaoDaoConfig.clearIdentityScope();
        remoteTaskTypeGreenDaoDaoConfig.clearIdentityScope();
        tTSHistoryBeanDaoConfig.clearIdentityScope();
        tTSPhraseBeanDaoConfig.clearIdentityScope();
        taskPriorityBeanDaoConfig.clearIdentityScope();
        terminalBeanDaoConfig.clearIdentityScope();
        userInfoBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the field set in the constructor, never a new DAO, so callers in the
     * same session share one DAO and its identity scope.
     */
    public DirArrayGreenDaoDao getDirArrayGreenDaoDao() {
        return dirArrayGreenDaoDao;
    }

    public DisplayPropsDaoDao getDisplayPropsDaoDao() {
        return displayPropsDaoDao;
    }

    public EndPointAdditionalPropBeanDao getEndPointAdditionalPropBeanDao() {
        return endPointAdditionalPropBeanDao;
    }

    public EndpointArrayBeanDao getEndpointArrayBeanDao() {
        return endpointArrayBeanDao;
    }

    public EngineDaoDao getEngineDaoDao() {
        return engineDaoDao;
    }

    public GroupArrayBeanDao getGroupArrayBeanDao() {
        return groupArrayBeanDao;
    }

    public MusicArrayGreenDaoDao getMusicArrayGreenDaoDao() {
        return musicArrayGreenDaoDao;
    }

    public RemotePlayStatusDao getRemotePlayStatusDao() {
        return remotePlayStatusDao;
    }

    public RemoteTaskInfoGreenDaoDao getRemoteTaskInfoGreenDaoDao() {
        return remoteTaskInfoGreenDaoDao;
    }

    public RemoteTaskTypeGreenDaoDao getRemoteTaskTypeGreenDaoDao() {
        return remoteTaskTypeGreenDaoDao;
    }

    /**
     * The field name starts with a lowercase t while the getter keeps TTS in capitals; both refer
     * to the same DAO.
     */
    public TTSHistoryBeanDao getTTSHistoryBeanDao() {
        return tTSHistoryBeanDao;
    }

    public TTSPhraseBeanDao getTTSPhraseBeanDao() {
        return tTSPhraseBeanDao;
    }

    public TaskPriorityBeanDao getTaskPriorityBeanDao() {
        return taskPriorityBeanDao;
    }

    public TerminalBeanDao getTerminalBeanDao() {
        return terminalBeanDao;
    }

    /**
     * Like the other getters, valid for the whole life of the session; a DAO taken from one
     * session stays bound to that session's config and scope.
     */
    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

}
