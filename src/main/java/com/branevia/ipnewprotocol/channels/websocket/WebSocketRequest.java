/*
 * Builds JSON request bodies for the server's commands and sends each one through
 * WebSocketTool.Companion.requestBody, paired with a command name string. Query commands send an
 * empty JSONObject. Most other commands pass their arguments through a WebSocketRequestParam
 * builder. createPlayTask is the one that gathers its own input: it expands the selected groups
 * and terminals from local greenDAO tables into ID lists and reads the task settings from
 * preferences. The only state is the lazily created singleton, so this class imposes no order on
 * its calls.
 */
package com.branevia.ipnewprotocol.channels.websocket;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.branevia.ipnewprotocol.bean.RemoteTaskInfoBean;
import com.branevia.ipnewprotocol.bean.dao.EndpointArrayBean;
import com.branevia.ipnewprotocol.bean.dao.GroupArrayBean;
import com.branevia.ipnewprotocol.bean.dao.TerminalBean;
import com.branevia.ipnewprotocol.greendaoUtil.EndpointArrayGreenDaoUtil;
import com.branevia.ipnewprotocol.greendaoUtil.GroupArrayGreenDaoUtil;
import com.branevia.ipnewprotocol.greendaoUtil.TerminalGreenDaoUtil;
import com.branevia.ipnewprotocol.utils.StringUtil;
import com.branevia.ipnewprotocol.widget.PartitionDialog;

import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

import ren.solid.skinloader.util.PreferencesUtils;

public class WebSocketRequest {


    /**
     * Single shared instance, created on the first getInstance call; the class holds no other
     * state.
     */
    private static WebSocketRequest webSocketRequest;

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner check stops two threads that both passed the outer check from creating two
     * instances.
     */
    public static WebSocketRequest getInstance() {
        if (webSocketRequest == null) {
            synchronized (WebSocketRequest.class) {
                if (webSocketRequest == null) {
                    webSocketRequest = new WebSocketRequest();
                }
            }
        }
        return webSocketRequest;
    }


    /**
     * 登录到APP
     *
     * @param userAccount          登录的账户
     * @param userPassword         登录的密码
     * @param isModifyUserPassword 是否是修改密码的时候调用(1: 确定：旧密码和新密码都会在userPassword这个json字段  0：确定：只是重新连接APP的时候调用)
     */
    public void loginApp(String userAccount, String userPassword, boolean isModifyUserPassword, String userID) {
        // isModifyUserPassword and userID are forwarded unchanged, so the builder decides how
        // userPassword is laid out for each mode.
        JSONObject loginRequestParam = WebSocketRequestParam.loginRequestParam(userAccount, userPassword, isModifyUserPassword, userID);
        WebSocketTool.Companion.requestBody(loginRequestParam, "c2ls_user_login");
    }

    public void reSetTokenToService() {
        JSONObject jsonObject = new JSONObject();
        // The body is empty, so the command name alone makes up the request.
        WebSocketTool.Companion.requestBody(jsonObject, "c2ls_reconnect_net");
    }

    /**
     * 修改用户名或者密码
     *
     * @param isModifyUserName 是否是修改用户名
     * @param jsonObject       参数
     */
    public void updateUserAccountOrPassword(boolean isModifyUserName, JSONObject jsonObject) {
        // true selects the name change command and false the password change.
        WebSocketTool.Companion.requestBody(jsonObject, isModifyUserName ? "c2ls_modify_name" : "c2ls_modify_password");
    }

    /**
     * 退出登录到APP
     */
    public void loginOutApp() {
        JSONObject loginRequestParam = new JSONObject();
        WebSocketTool.Companion.requestBody(loginRequestParam, "c2ls_user_logout");
    }

    /**
     * 获取全部音频库信息
     */
    public void getAllMediaLibraryInfo() {
        JSONObject jsonObject = new JSONObject();
        WebSocketTool.Companion.requestBody(jsonObject, "c2ls_get_server_music_list");
    }


    /**
     * 创建远程播放任务
     */
    public void createPlayTask(Context context) {
        // sb collects terminal endpoint IDs, each followed by a comma; gb collects selected group
        // IDs with commas only between them.
        StringBuilder sb = new StringBuilder();
        StringBuilder gb = new StringBuilder();
//创建一个Set集合
        HashSet<Long> arrayListAll = new HashSet<Long>();
        //1：查询集合
        List<TerminalBean> terminalBeans = TerminalGreenDaoUtil.getInstance().queryChildSelectByQueryBuilder(false);
        // Two sources feed the ID set: terminals from the child-select query above and terminals
        // reached through each selected group.
        List<GroupArrayBean> groupArrayBeans = GroupArrayGreenDaoUtil.getInstance().queryAllGroupSelectByQueryBuilder();
        //2：拼装集合
        if (groupArrayBeans != null) {
            for (GroupArrayBean groupArrayBean : groupArrayBeans) {
                // The comma goes before every group ID except the first, so groups 3 and 7 give
                // "3,7" with no trailing separator.
                if (gb.length() > 0) {
                    gb.append(",");
                }
                gb.append(groupArrayBean.getGroupID());
                //便利分组
                long groupID = groupArrayBean.getGroupID();
                // Each group is expanded in two lookups: endpoint rows stored under this group ID,
                // then the terminals matching each endpoint's ID.
                List<EndpointArrayBean> endpointArrayBeans = EndpointArrayGreenDaoUtil.getInstance().queryGroupIdArrayByQueryBuilder(groupID);
                if (endpointArrayBeans != null) {

                    for (EndpointArrayBean endpointArrayBean : endpointArrayBeans) {
                        //拼组端点ID
                        long endpointID = endpointArrayBean.getEndpointID();
                        List<TerminalBean> terminalBeanList = TerminalGreenDaoUtil.getInstance().queryTerminalByQueryBuilder(endpointID);
                        //边合集
                        if (terminalBeanList != null) {
                            for (TerminalBean terminalBean : terminalBeanList) {
                                // The HashSet drops duplicates, so a terminal in two selected
                                // groups, or also selected directly, is sent only once.
                                arrayListAll.add(terminalBean.getEndpointID());
                            }
                        }
                    }
                }
            }
        }
        // Directly selected terminals are merged into the same set after the groups are expanded;
        // a null list adds nothing.
        if (terminalBeans != null) {
            for (TerminalBean terminalBean : terminalBeans) {
                arrayListAll.add(terminalBean.getEndpointID());
            }
        }
        // Each ID is followed by a comma, so the set {4, 12} becomes "4,12," (in HashSet order,
        // not selection order), and an empty set gives "".
        for (Long aLong : arrayListAll) {
            sb.append(aLong).append(",");
        }


        // volume, and priority in the music branch, are stored as strings and parsed with
        // Integer.valueOf, which throws NumberFormatException if the stored value is missing or
        // not numeric.
        String taskName = PreferencesUtils.getString(context, "TaskName");
        String taskType = PreferencesUtils.getString(context, "TaskType");
        String volume = PreferencesUtils.getString(context, "Volume");
        String play_mode = PreferencesUtils.getString(context, "play_mode");
        String tts_context = PreferencesUtils.getString(context, "tts_context ");
        int playType = PreferencesUtils.getInt(context, "playType");
        int tts_voice = PreferencesUtils.getInt(context, "tts_voice ");
        int tts_speed = PreferencesUtils.getInt(context, "tts_speed ");
        int tts_times = PreferencesUtils.getInt(context, "tts_times ");
        JSONObject endPointsAdditionalProp = new JSONObject();
        JSONObject jsonObject;
        // playType 1 selects the text-to-speech branch. Any other value takes the music branch,
        // which sends the stored MusicIDs and Priority.
        if (playType == 1) {
            //tts
            boolean enable_play = PreferencesUtils.getBoolean(context, "enable_play");
            int show_led = PreferencesUtils.getInt(context, "display_prop");
            // enable_led falls back to 1 when the key was never stored.
            int enable_led = PreferencesUtils.getInt(context, "enable_led", 1);

            endPointsAdditionalProp = WebSocketRequestParam.getCreatePlayTaskEndPointsAdditionalProp();
            // The stored boolean becomes an int argument: true passes 0 together with the stored
            // stay_time, false passes 1 with a stay time of 0.
            if (enable_play) {
                int stay_time = PreferencesUtils.getInt(context, "stay_time");
                // The text-to-speech task sends an empty music ID list, music group "0" and
                // priority 0.
                jsonObject = WebSocketRequestParam.createRemotePlayTask(context, 0, taskName, sb.toString(), gb.toString(), "", "0", 0, Integer.valueOf(volume), play_mode, taskType, endPointsAdditionalProp, tts_context, tts_speed, tts_times, tts_voice, 0, enable_led, show_led, stay_time);
            } else {

                jsonObject = WebSocketRequestParam.createRemotePlayTask(context, 0, taskName, sb.toString(), gb.toString(), "", "0", 0, Integer.valueOf(volume), play_mode, taskType, endPointsAdditionalProp, tts_context, tts_speed, tts_times, tts_voice, 1, enable_led, show_led, 0);
            }

        } else {
            String musicIDs = PreferencesUtils.getString(context, "MusicIDs");
            String priority = PreferencesUtils.getString(context, "Priority");
            endPointsAdditionalProp = WebSocketRequestParam.getCreatePlayTaskEndPointsAdditionalProp();
            // The music task sends the stored music IDs and parsed priority, with 0 in the last
            // four arguments. The TTS values read above are still passed as they are.
            jsonObject = WebSocketRequestParam.createRemotePlayTask(context, 0, taskName, sb.toString(), gb.toString(), musicIDs, "0", Integer.valueOf(priority), Integer.valueOf(volume), play_mode, taskType, endPointsAdditionalProp, tts_context, tts_speed, tts_times, tts_voice, 0, 0, 0, 0);
        }
        Log.i("jiffeef", ": " + jsonObject.toString());
        // Creating and updating a task share this command. Here the ID argument is 0, while
        // updateRemoteBroadcastTask passes the task's remote ID.
        WebSocketTool.Companion.requestBody(jsonObject, "c2ls_create_or_modify_remote_task");
    }


    /**
     * 修改远程播放任务
     */
    public void updateRemoteBroadcastTask(Context context, RemoteTaskInfoBean remoteTaskInfoBean) {
        // The additional endpoint properties here come from PartitionDialog. createPlayTask takes
        // them from WebSocketRequestParam instead.
        JSONObject endPointsAdditionalPropParam = PartitionDialog.getEndPointsAdditionalPropParam();
        // Every field is copied from the bean. The audio properties go into the play-mode argument
        // as Gson JSON, so getAudioProp must not be null. The long remote ID is cast to int, which
        // keeps only its low 32 bits.
        JSONObject remotePlayTask = WebSocketRequestParam.createRemotePlayTask(context, (int) remoteTaskInfoBean.getRemoteID(), remoteTaskInfoBean.getTaskName(), remoteTaskInfoBean.getEndPointIDs(), remoteTaskInfoBean.getEndPointGroupIDs(), remoteTaskInfoBean.getMusicIDs(), remoteTaskInfoBean.getMusicGroupIDs(), remoteTaskInfoBean.getPriority(), remoteTaskInfoBean.getVolume(), new Gson().toJson(remoteTaskInfoBean.getAudioProp()), remoteTaskInfoBean.getTaskType() + "", endPointsAdditionalPropParam, remoteTaskInfoBean.getAudioProp().getTts_context(), remoteTaskInfoBean.getAudioProp().getTts_speed(), remoteTaskInfoBean.getAudioProp().getTts_times(), remoteTaskInfoBean.getAudioProp().getTts_voice(), remoteTaskInfoBean.getAudioProp().getEnable_play(), remoteTaskInfoBean.getAudioProp().getEnable_led(), remoteTaskInfoBean.getAudioProp().getDisplay_prop(), remoteTaskInfoBean.getAudioProp().getStay_time());
        Log.i("Jifeefe", "updateRemoteBroadcastTask: " + remotePlayTask.toString());
        WebSocketTool.Companion.requestBody(remotePlayTask, "c2ls_create_or_modify_remote_task");
    }

    /**
     * 执行远程播放任务歌曲
     */
    public void startPlayTaskInformation(String remoteID, String executeType) {
        Log.e("hua", "startPlayTaskInformation: ???");
        // remoteID and executeType are forwarded as strings without checks.
        JSONObject jsonObject = WebSocketRequestParam.playTaskInformation(remoteID, executeType);
        WebSocketTool.Companion.requestBody(jsonObject, "c2ls_execute_remote_task");
    }

    /**
     * 远程操作播放任务歌曲
     */
    public void playSongOperating(String taskID, String controlType, String controlValue) {
        Log.e("hua", "playSongOperating: ???");
        // The control type and value are sent as given, so the caller must use values the server
        // accepts.
        JSONObject jsonObject = WebSocketRequestParam.playSongTaskOperating(taskID, controlType, controlValue);
        WebSocketTool.Companion.requestBody(jsonObject, "c2ls_control_remote_task");

    }

    /**
     * 停止正在执行的任务
     *
     * @param taskID 任务ID
     */
    public void stopTask(String taskID) {
        // This sends the same stop command as stopCommonTask but builds the body with setTaskIDJS
        // and does not check for an empty ID.
        JSONObject jsonObject = WebSocketRequestParam.setTaskIDJS(taskID);
        WebSocketTool.Companion.requestBody(jsonObject, "c2ls_stop_task");
    }

    /**
     * 订阅播放信息
     */
    public void subscribeRemotePlayInfo(String taskID) {
        // An ID that StringUtil.isEmpty rejects ends the call without sending anything.
        if (StringUtil.isEmpty(taskID)) {
            return;
        }
        JSONObject jsonObject = WebSocketRequestParam.setTaskIDJS(taskID);
        WebSocketTool.Companion.requestBody(jsonObject, "c2ls_subscribe_remote_task");

    }

    /**
     * 取消订阅播放信息
     */
    public void cancelSubscribeRemotePlayInfo(String taskID) {
        if (StringUtil.isEmpty(taskID)) {
            return;
        }
        // The body and command string are the same ones subscribeRemotePlayInfo sends.
        JSONObject jsonObject = WebSocketRequestParam.setTaskIDJS(taskID);
        WebSocketTool.Companion.requestBody(jsonObject, "c2ls_subscribe_remote_task");

    }

    /**
     * 获取分组的信息
     */
    public void getServerGroupInfo() {
        JSONObject jsonObject = new JSONObject();
        // The empty body asks for the terminal groups; the reply is handled outside this class.
        WebSocketTool.Companion.requestBody(jsonObject, "c2ls_get_server_terminals_group");
    }

    /**
     * 获取端点的状态
     */
    public void getServerEndpointsInfo() {
        JSONObject jsonObject = new JSONObject();
        WebSocketTool.Companion.requestBody(jsonObject, "c2ls_get_server_terminals_status");
    }

    /**
     * 端点/分组 广播/对讲
     */
    public void startBroadcastOrIntercom(boolean isBroadcast, String taskID, String endPointGroupIDs, String localHashKey, String endPointIDs, int priority, int volume) {
        // The body is built the same way for both modes. Only the command name depends on
        // isBroadcast, and the additional endpoint properties come from PartitionDialog.
        JSONObject jsonObject = WebSocketRequestParam.startBroadcastRequestParam(taskID, endPointGroupIDs, localHashKey, endPointIDs, PartitionDialog.getEndPointsAdditionalPropParam(), priority, volume);
        WebSocketTool.Companion.requestBody(jsonObject, isBroadcast ? "c2ls_mobile_app_boradcast" : "c2ls_mobile_app_talk");

    }

    /**
     * 停止对讲/广播/语音 任务
     *
     * @param taskID 任务ID
     */
    public void stopCommonTask(String taskID) {
        if (StringUtil.isEmpty(taskID)) {
            return;
        }
        // stopTaskRequestParam builds this body, after the same empty-ID guard as the subscribe
        // calls.
        JSONObject jsonObject = WebSocketRequestParam.stopTaskRequestParam(taskID);
        WebSocketTool.Companion.requestBody(jsonObject, "c2ls_stop_task");

    }

    /**
     * 往正在执行的任务添加端点
     *
     * @param taskID          任务ID
     * @param addEndPointIDs  将要添加的端点ID
     */
    public void setBroadcastAddTerminalTask(String taskID, String addEndPointIDs) {
        // Added endpoints carry PartitionDialog's additional properties. The removal request below
        // sends only the task and endpoint IDs.
        JSONObject jsonObject = WebSocketRequestParam.addEndpointToTaskRequestParam(taskID, addEndPointIDs, PartitionDialog.getEndPointsAdditionalPropParam());
        WebSocketTool.Companion.requestBody(jsonObject, "c2ls_add_terminals_to_task");
    }

    /**
     * 从正在执行的任务删除端点
     *
     * @param taskID             任务ID
     * @param removeEndPointIDs  将要删除的端点ID
     */
    public void setBroadcastDelTerminalTask(String taskID, String removeEndPointIDs) {
        JSONObject jsonObject = WebSocketRequestParam.delEndpointToTaskRequestParam(taskID, removeEndPointIDs);
        WebSocketTool.Companion.requestBody(jsonObject, "c2ls_remove_terminals_from_task");
    }


    /**
     * 设置执行中的任务的音量
     *
     * @param taskID 任务ID
     * @param volume   音量值
     */
    public void setTaskVolume(String taskID, int volume) {
        // This sets the volume of a running task by task ID. setTerminalVolume below sets it for
        // one endpoint by its numeric ID.
        JSONObject jsonObject = WebSocketRequestParam.setTaskVolumeRequestParam(taskID, volume);
        WebSocketTool.Companion.requestBody(jsonObject, "c2ls_set_task_volume");
    }


    /**
     * 设置终端音量接口
     * @param endPointID  端点ID
     * @param volume  音量值
     */
    public void setTerminalVolume(long endPointID, int volume) {
        JSONObject jsonObject = WebSocketRequestParam.setEndPointVolumeParam(endPointID, volume);
        WebSocketTool.Companion.requestBody(jsonObject, "c2ls_set_terminal_volume");

    }


    /**
     * 获取所有远程播放任务信息
     */
    public void getAllRemoteTaskInfo() {
        JSONObject jsonObject = new JSONObject();
        // The empty body asks for every remote task. getCurExecuteRemotePlayTask asks only for the
        // ones currently running.
        WebSocketTool.Companion.requestBody(jsonObject, "c2ls_get_remote_task_info");
    }

    /**
     * 获取当前正在执行的远程播放任务
     */
    public void getCurExecuteRemotePlayTask() {
        JSONObject jsonObject = new JSONObject();
        WebSocketTool.Companion.requestBody(jsonObject, "c2ls_get_execute_remote_task");

    }

    /**
     * 删除远程播放任务
     */
    public void setDeleteRemotePlayTask(String remoteIDs) {
        // remoteIDs must end with a comma, like the lists createPlayTask builds: "3,8," becomes
        // "3,8". Without a trailing comma the last ID is dropped ("3,8" becomes "3"). With no
        // comma at all, substring(0, -1) throws StringIndexOutOfBoundsException.
        JSONObject jsonObject = WebSocketRequestParam.deleteRemotePlayTask(remoteIDs.substring(0, remoteIDs.lastIndexOf(",")));
        WebSocketTool.Companion.requestBody(jsonObject, "c2ls_delete_remote_task");

    }

    /**
     * 设置端点8段区接口
     * @param endPointID  端点ID
     * @param leg  区值
     */
    public void setEndpointEightZone(long endPointID, int leg) {
        // leg is forwarded as the zone value without a range check.
        JSONObject jsonObject = WebSocketRequestParam.setEndPointEightZoneParam(endPointID, leg);
        WebSocketTool.Companion.requestBody(jsonObject, "c2ls_set_terminal_eight_zone");

    }

    /**
     * 获取当前任务信息
     */
    public void getAllIngTaskInfos() {
        JSONObject jsonObject = new JSONObject();
        // The empty body asks for the status of current tasks.
        WebSocketTool.Companion.requestBody(jsonObject, "c2ls_get_task_status");

    }
}
