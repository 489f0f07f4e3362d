/*
 * Static builders that put UI and database values under the server's JSON key names for login,
 * remote play tasks, broadcasts, endpoint changes and volume. None of them keeps state, and each
 * returns a new JSONObject. createRemotePlayTask also maps the labels shown on screen to the
 * server's words. getCreatePlayTaskEndPointsAdditionalProp reads the stored partition rows through
 * PartitionGreenDaoUtil and shapes them with endPointsAdditionalPropParam. The object it returns
 * is the EndPointsAdditionalProp value that the task, broadcast and add-endpoint builders take.
 */
package com.branevia.ipnewprotocol.channels.websocket;

import android.content.Context;

import com.google.gson.Gson;
import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.bean.TTSBroadcastBean;
import com.branevia.ipnewprotocol.bean.dao.EndPointAdditionalPropBean;
import com.branevia.ipnewprotocol.greendaoUtil.PartitionGreenDaoUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the "data" object of each request that WebSocketRequest sends. Every builder except
 * endPointsAdditionalPropParam catches JSONException itself and returns what it has built so far.
 */
public class WebSocketRequestParam {

    /**
     * 登录参数
     *
     * @param userAccount  登录的账户
     * @param userPassword 明文密码, 以MD5发送
     * @param forceLogin   用户已在别处登录时确认强制登录
     * @param localIP      手机IP
     */
    public static JSONObject loginRequestParam(String userAccount, String userPassword, boolean forceLogin, String localIP) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserName", userAccount);
            // The server keeps MD5s, as c2ls_modify_password sends them.
            jsonObject.put("Password", Md5Tool.getMD5(userPassword));
            // The boolean goes out as the integer 1 or 0, not as a JSON boolean.
            jsonObject.put("ForceLogin", forceLogin ? 1 : 0);
            jsonObject.put("LoginIP", localIP);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 创建或修改远程播放任务
     *
     * @param remoteID 0 创建, 其他值修改该任务
     * @param playMode 创建时是界面上的播放模式名称; 修改时是整个AudioProp的json
     * @param taskType 创建时是界面上的类型名称, 修改时是服务器的类型 (mp3/text/other)
     */
    public static JSONObject createRemotePlayTask(Context context, int remoteID, String taskName, String endPointIDs, String endPointGroupIDs, String musicIDs, String musicGroupIDs, int priority, int volume, String playMode, String taskType, JSONObject endPointsAdditionalProp, String tts_context, int tts_speed, int tts_times, int tts_voice, int enable_play, int enable_led, int display_prop, int stay_time) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The create screen stores the shown label, which is mapped to the server's type.
            if (context.getString(R.string.music_remote_play).equals(taskType)) {
                taskType = "mp3";
            } else if (context.getString(R.string.music_text_play).equals(taskType)) {
                taskType = "text";
            }
            JSONObject audioProp;
            // A value starting with "{" is the AudioProp of an existing task. It is parsed whole,
            // so keys not written below keep their values. If it is not valid JSON, the
            // JSONException is caught before any key is put, and the returned object is empty.
            if (playMode != null && playMode.startsWith("{")) {
                audioProp = new JSONObject(playMode);
            } else {
                // The create screen stores the shown play mode label, which is mapped to the server's mode.
                if (context.getString(R.string.cycle_play).equals(playMode)) {
                    playMode = "list_cycle_mode";
                } else if (context.getString(R.string.shuffle_playback).equals(playMode)) {
                    playMode = "random_mode";
                } else if (context.getString(R.string.list_play).equals(playMode)) {
                    playMode = "normal_mode";
                }
                audioProp = new JSONObject();
                audioProp.put("play_model", playMode);
            }
            // These keys are written after parsing, so the parameters replace any values the
            // parsed AudioProp held.
            audioProp.put("tts_context", tts_context);
            audioProp.put("tts_speed", tts_speed);
            audioProp.put("tts_times", tts_times);
            audioProp.put("tts_voice", tts_voice);
            audioProp.put("enable_play", enable_play);
            audioProp.put("enable_led", enable_led);
            audioProp.put("display_prop", display_prop);
            audioProp.put("stay_time", stay_time);

            jsonObject.put("RemoteID", remoteID);
            jsonObject.put("TaskName", taskName);
            jsonObject.put("TaskType", taskType);
            jsonObject.put("EndPointIDs", endPointIDs);
            jsonObject.put("EndPointGroupIDs", endPointGroupIDs);
            jsonObject.put("MusicIDs", musicIDs);
            jsonObject.put("MusicGroupIDs", musicGroupIDs);
            jsonObject.put("Priority", priority);
            jsonObject.put("Volume", volume);
            // Under org.json, putting a null value removes the key, so a null
            // endPointsAdditionalProp leaves EndPointsAdditionalProp out of the request.
            jsonObject.put("EndPointsAdditionalProp", endPointsAdditionalProp);
            jsonObject.put("AudioProp", audioProp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 本地保存的全部分区信息, 出错时为空列表
     */
    public static JSONObject getCreatePlayTaskEndPointsAdditionalProp() {
        // The database query sits outside the try block. Only a JSONException from shaping the
        // rows is turned into an empty object.
        List<EndPointAdditionalPropBean> list = PartitionGreenDaoUtil.getInstance().queryAllEndPointAdditionalPropInfo();
        try {
            return endPointsAdditionalPropParam(list);
        } catch (JSONException e) {
            e.printStackTrace();
            // The fallback has no AdditionalPropArray key at all. An empty list instead gives
            // {"AdditionalPropArray":[]}.
            return new JSONObject();
        }
    }

    /**
     * 端点分区参数 {"AdditionalPropArray":[{"EndpointID","EnableFlag","EightZone"}]}
     */
    public static JSONObject endPointsAdditionalPropParam(List<EndPointAdditionalPropBean> list) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        // A null list is treated like an empty one and gives an empty array, not an exception.
        if (list != null) {
            for (EndPointAdditionalPropBean bean : list) {
                JSONObject item = new JSONObject();
                // The JSON names differ from the bean's getters: EndpointID comes from
                // getTerminalID and EightZone from getPartitionResultCode.
                item.put("EndpointID", bean.getTerminalID());
                item.put("EnableFlag", bean.getEnableFlag());
                item.put("EightZone", bean.getPartitionResultCode());
                jsonArray.put(item);
            }
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("AdditionalPropArray", jsonArray);
        return jsonObject;
    }

    /**
     * 执行远程播放任务
     */
    public static JSONObject playTaskInformation(String remoteID, String executeType) {
        JSONObject jsonObject = new JSONObject();
        try {
            // RemoteID is sent as a string here, while createRemotePlayTask puts it as an int.
            jsonObject.put("RemoteID", remoteID);
            jsonObject.put("ExecuteType", executeType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 控制执行中的远程任务
     *
     * @param taskID       执行时服务器返回的任务ID
     * @param controlType  play_index/begin_play/pause/resume/play_mode/...
     * @param controlValue 控制值
     */
    public static JSONObject playSongTaskOperating(String taskID, String controlType, String controlValue) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TaskID", taskID);
            jsonObject.put("ControlType", controlType);
            jsonObject.put("ControlValue", controlValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * {"TaskID"}
     */
    public static JSONObject setTaskIDJS(String taskID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TaskID", taskID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 停止任务 {"TaskID"}
     */
    public static JSONObject stopTaskRequestParam(String taskID) {
        // The stop request carries only the task ID, so it reuses the {"TaskID"} builder.
        return setTaskIDJS(taskID);
    }

    /**
     * 广播/对讲. Callers pass the task ID, "" (no groups), the phone's audio address "ip:5120"
     * and the target endpoint IDs.
     */
    public static JSONObject startBroadcastRequestParam(String taskID, String endPointGroupIDs, String localHashKey, String endPointIDs, JSONObject endPointsAdditionalProp, int priority, int volume) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TaskID", taskID);
            jsonObject.put("EndPointGroupIDs", endPointGroupIDs);
            jsonObject.put("LocalHashKey", localHashKey);
            jsonObject.put("EndPointIDs", endPointIDs);
            jsonObject.put("EndPointsAdditionalProp", endPointsAdditionalProp);
            jsonObject.put("Priority", priority);
            jsonObject.put("Volume", volume);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 往任务添加端点
     */
    public static JSONObject addEndpointToTaskRequestParam(String taskID, String endPointIDs, JSONObject endPointsAdditionalProp) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TaskID", taskID);
            jsonObject.put("EndPointIDs", endPointIDs);
            jsonObject.put("EndPointsAdditionalProp", endPointsAdditionalProp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 从任务删除端点
     */
    public static JSONObject delEndpointToTaskRequestParam(String taskID, String endPointIDs) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TaskID", taskID);
            jsonObject.put("EndPointIDs", endPointIDs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 任务音量
     */
    public static JSONObject setTaskVolumeRequestParam(String taskID, int volume) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TaskID", taskID);
            jsonObject.put("Volume", volume);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 终端音量
     */
    public static JSONObject setEndPointVolumeParam(long endPointID, int volume) {
        JSONObject jsonObject = new JSONObject();
        try {
            // EndpointID is a long here, while the task builders send endpoint IDs as one string.
            jsonObject.put("EndpointID", endPointID);
            jsonObject.put("Volume", volume);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 删除远程播放任务, remoteIDs 逗号分隔
     */
    public static JSONObject deleteRemotePlayTask(String remoteIDs) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("RemoteIDs", remoteIDs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 终端八分区, eightZone 位掩码 (bit0 = 第1区)
     */
    public static JSONObject setEndPointEightZoneParam(long endPointID, int eightZone) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("EndpointID", endPointID);
            // Example: zones 1 and 3 give bits 0 and 2, so eightZone is 1 + 4 = 5.
            jsonObject.put("EightZone", eightZone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 文字转语音广播, bean的字段即json字段
     */
    public static JSONObject getTTSBroadcastParam(TTSBroadcastBean bean) {
        try {
            // Gson writes the bean's fields under their own names, and Gson's default leaves out
            // null fields. A null bean becomes the text "null", which JSONObject rejects, so the
            // catch returns an empty object.
            return new JSONObject(new Gson().toJson(bean));
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }
}
