/*
 * Dispatches each server text frame to an EventBus event. It reads the frame twice: with org.json
 * for "data" and "result", and with Gson into CodeBean for actioncode. The action code picks an
 * event class, and that event is built from result and the raw data string. For ls2c_push_msg,
 * data is parsed again, and its EventID picks the event. The led_display_property and
 * tts_engine_info replies are posted sticky, as are two push types. EventBus keeps the last sticky
 * event of each class for subscribers that register later. A code that matches no branch is
 * dropped without a post.
 */
package com.branevia.ipnewprotocol.channels.websocket

import android.util.Log
import com.google.gson.Gson
import com.branevia.ipnewprotocol.bean.CodeBean
import com.branevia.ipnewprotocol.event.AddEndPointToTaskEvent
import com.branevia.ipnewprotocol.event.ControlPlayTaskEvent
import com.branevia.ipnewprotocol.event.CreatePlayTasktEvent
import com.branevia.ipnewprotocol.event.DelEndPointToTaskEvent
import com.branevia.ipnewprotocol.event.DeleteRemotePlayTaskEvent
import com.branevia.ipnewprotocol.event.GetAudioInformationEvent
import com.branevia.ipnewprotocol.event.GetCreatePlayTaskAttributeEvent
import com.branevia.ipnewprotocol.event.GetCreatePlayTaskEngineEvent
import com.branevia.ipnewprotocol.event.GetPlayTaskListEvent
import com.branevia.ipnewprotocol.event.GetProxyServerInfoEvent
import com.branevia.ipnewprotocol.event.GetRefreshTerminalInfoEvent
import com.branevia.ipnewprotocol.event.GetRegiterInfoEvent
import com.branevia.ipnewprotocol.event.GetServerSoundCardInfoEvent
import com.branevia.ipnewprotocol.event.GetStatusTerminalInformationEvent
import com.branevia.ipnewprotocol.event.GetTTSEngineEvent
import com.branevia.ipnewprotocol.event.GetTaskInfoEvent
import com.branevia.ipnewprotocol.event.GetTaskPriorityEvent
import com.branevia.ipnewprotocol.event.GetTaskStopInfoEvent
import com.branevia.ipnewprotocol.event.GetTerminalDefConfigEvent
import com.branevia.ipnewprotocol.event.GetTerminalGroupEvent
import com.branevia.ipnewprotocol.event.GetTerminalInformationEvent
import com.branevia.ipnewprotocol.event.GetTerminalsDeleteEvent
import com.branevia.ipnewprotocol.event.GetUserDeleteEvent
import com.branevia.ipnewprotocol.event.GetUserUpdateEvent
import com.branevia.ipnewprotocol.event.LoginEvent
import com.branevia.ipnewprotocol.event.LoginIsExitEvent
import com.branevia.ipnewprotocol.event.LoginOutEvent
import com.branevia.ipnewprotocol.event.Ls2cServerTerminalsStatusEvent
import com.branevia.ipnewprotocol.event.ModifyPasswordEvent
import com.branevia.ipnewprotocol.event.ModifyUserNameEvent
import com.branevia.ipnewprotocol.event.PlayTaskInformationEvent
import com.branevia.ipnewprotocol.event.PushRemoteExecuteEvent
import com.branevia.ipnewprotocol.event.RemotePlayStatusEvent
import com.branevia.ipnewprotocol.event.RequestBroadcastEvent
import com.branevia.ipnewprotocol.event.RequestIntercomEvent
import com.branevia.ipnewprotocol.event.RequestStopTaskEvent
import com.branevia.ipnewprotocol.event.SetEndPointVolumeEvent
import com.branevia.ipnewprotocol.event.SetTaskVolumeEvent
import com.branevia.ipnewprotocol.event.TTSPushEvent
import com.branevia.ipnewprotocol.event.TaskPlayProgressEvent
import com.branevia.ipnewprotocol.event.UpdatePlayTaskListEvent
import com.branevia.ipnewprotocol.event.UpdateRemoteBroadcastEvent
import com.branevia.ipnewprotocol.utils.StringUtil
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class WebSocketResponse {
    companion object {
        /**
         * WebSocket回调
         */
        fun responseDistribute(message: String) {
            // There is no catch here. If the text is not a JSON object, the JSONException goes
            // back to the caller, onMessage.
            val jobj = JSONObject(message)
            // Gson parses the same text again. Only actioncode is read from it, and when that key
            // is missing it is null, so no branch matches.
            val entity = Gson().fromJson(message, CodeBean::class.java)
            // A missing "data" key throws. An object or array value is returned as its JSON text,
            // so subscribers get a string that they parse themselves.
            val data = jobj.getString("data")
            // "result" must be present and numeric, or getInt throws and no event is posted.
            val result = jobj.getInt("result")
            if (entity.actioncode != "ls2c_push_msg") {
                Log.e("MyWebSocketClient", "result>>> " + entity.actioncode + " --- " + data)
            }
            Log.e("MyWebSocketClient", "result>>> " + entity.actioncode + " --- " + data)
            // There is no else branch. A matched code posts one event, except ls2c_push_msg, which
            // posts zero or one, and ls2c_create_or_modify_remote_task, which posts two.
            when (entity.actioncode) {
                "ls2c_get_server_terminals_status" -> {//获取终端信息(ls2c)
                    // Example:
                    // {"actioncode":"ls2c_get_server_terminals_status","result":0,"data":[...]}
                    // posts GetTerminalInformationEvent(0, "[...]").
                    EventBus.getDefault().post(GetTerminalInformationEvent(result, data))
                }
                "ls2c_get_server_terminals_group" -> {//获取终端信息(ls2c)--订阅
                    // The third argument is true here and false for the terminals_group_info push
                    // below. This lets subscribers tell a requested listing from a pushed one.
                    EventBus.getDefault().post(GetTerminalGroupEvent(result, data, true))
                }
                "ls2c_get_server_music_list" ->
                    EventBus.getDefault().post(GetAudioInformationEvent(result, data))
                "ls2c_get_task_status" -> {//获取任务执行状态
                    // This task-status reply reuses Ls2cServerTerminalsStatusEvent, not
                    // GetTaskInfoEvent, which is posted for the task_status push.
                    EventBus.getDefault().post(Ls2cServerTerminalsStatusEvent(result, data))
                }
                "ls2c_stop_task" ->//结束播放任务
                    EventBus.getDefault().post(RequestStopTaskEvent(result, data))
                "ls2c_set_terminal_volume" ->//设置终端音量
                    EventBus.getDefault().post(SetEndPointVolumeEvent(result, data))
                "ls2c_server_tts_mp3_play" ->
                    EventBus.getDefault().post(TTSPushEvent(result, data))
                "ls2c_user_logout" -> {
                    EventBus.getDefault().post(LoginOutEvent(result, data))
                }
                "ls2c_user_login" -> {
                    EventBus.getDefault().post(LoginEvent(result, data))
                }
                "ls2c_get_tts_engine_info" -> {
                    EventBus.getDefault().post(GetTTSEngineEvent(result, data))
                }
                "soundcard_info" -> {
                    // soundcard_info, register_info and relay_status have no ls2c_ prefix and are
                    // matched exactly as written.
                    EventBus.getDefault().post(GetServerSoundCardInfoEvent(result, data))
                }
                "register_info" -> {
                    EventBus.getDefault().post(GetRegiterInfoEvent(result, data))
                }
                "relay_status" -> {
                    EventBus.getDefault().post(GetProxyServerInfoEvent(result, data))
                }
                "ls2c_add_terminals_to_task" -> {
                    EventBus.getDefault().post(AddEndPointToTaskEvent(result, data))
                }
                "ls2c_remove_terminals_from_task" -> {
                    EventBus.getDefault().post(DelEndPointToTaskEvent(result, data))
                }
                "ls2c_mobile_phone_talk" -> {
                    EventBus.getDefault().post(RequestIntercomEvent(result, data))
                }
                "ls2c_get_remote_task_info" -> {//获取播放任务列表(ls2c)
                    EventBus.getDefault().post(GetPlayTaskListEvent(result, data))
                }
                "task_priority" -> {
                    EventBus.getDefault().post(GetTaskPriorityEvent(result, data))
                }
                "ls2c_modify_password" -> {
                    EventBus.getDefault().post(ModifyPasswordEvent(result, data))
                }
                "ls2c_execute_remote_task" -> {
                    // The reply to a task execution request and the later pushed execution data
                    // (next branch) arrive under different codes and post different event classes.
                    EventBus.getDefault().post(PlayTaskInformationEvent(result, data))//创建任务返回的数据
                }
                "ls2c_get_execute_remote_task" -> {
                    EventBus.getDefault().post(PushRemoteExecuteEvent(result, data))//创建任务返回主动推送播放数据
                }
                "ls2c_modify_name" -> {
                    EventBus.getDefault().post(ModifyUserNameEvent(result, data))
                }
                "ls2c_delete_remote_task" -> {//删除播放任务列表(ls2c)
                    // The reply to a delete request is posted here. Task-list changes that the
                    // server pushes arrive under ls2c_push_msg instead.
                    EventBus.getDefault().post(DeleteRemotePlayTaskEvent(result, data))
                }
                "user_info_modify" -> {
                    // user_info_modify is matched both as a top-level code and as a push EventID.
                    // Both post GetUserUpdateEvent with the same result and data.
                    EventBus.getDefault().post(GetUserUpdateEvent(result, data))
                }
                "ls2c_push_msg" -> {
                    // When StringUtil.isEmpty reports data as empty, the push is dropped without
                    // an event.
                    if (!StringUtil.isEmpty(data)) {
                        var actioncode = ""
                        // data is parsed a second time as an object. An array or non-JSON value
                        // throws here.
                        val dataJson = JSONObject(data)
                        // Without an EventID, actioncode stays "", which matches no branch, so
                        // nothing is posted.
                        if (dataJson.has("EventID")) {
                            actioncode = dataJson.getString("EventID")
                            // Pushes with an EventID are logged here, since the general log above
                            // skips ls2c_push_msg.
                            Log.e("MyWebSocketClient", "GET_LS2C_PUSH_MSG-> eventID>>> " + actioncode + " ---   " + data)
                        }
                        // The result from the outer frame is passed on unchanged. Only the EventID
                        // decides the event class.
                        when (actioncode) {
                            "terminal_status" -> {//终端状态
                                // This post is sticky, so a screen that registers later still gets
                                // the latest terminal status. Each new push replaces the stored
                                // one.
                                EventBus.getDefault().postSticky(GetStatusTerminalInformationEvent(result, data))
                            }
                            "terminal_delete" ->//删除终端
                                EventBus.getDefault().post(GetTerminalsDeleteEvent(result, data))
                            "terminals_group_info" -> {//获取终端信息
                                // This post is sticky, but the reply at the top-level branch is
                                // not. The sticky slot for GetTerminalGroupEvent therefore holds
                                // only the last pushed group info, flagged false.
                                EventBus.getDefault().postSticky(GetTerminalGroupEvent(result, data, false))
                            }
                            "task_status" -> {
                                //任务状态变化
                                EventBus.getDefault().post(GetTaskInfoEvent(result, data))
                            }
                            "remote_task_status" -> {
                                //播放状态变化
                                EventBus.getDefault().post(RemotePlayStatusEvent(result, data))
                            }
                            "remote_task_progress_info" -> {
                                // 播放任务进度
                                EventBus.getDefault().post(TaskPlayProgressEvent(result, data))
                            }
                            "remote_task_info" -> {
                                // 播放任务创建
                                EventBus.getDefault().post(UpdatePlayTaskListEvent(result, data))
                            }
                            "task_stop" -> {
                                //任务停止
                                EventBus.getDefault().post(GetTaskStopInfoEvent(result, data))
                            }
                            "user_delete" -> {
                                //用户被删除
                                EventBus.getDefault().post(GetUserDeleteEvent(result, data))
                            }
                            "user_force_logout" -> {
                                //用户被挤下来
                                EventBus.getDefault().post(LoginIsExitEvent(result, data))
                            }
                            "user_info_modify" -> {
                                // This posts the same event as the top-level user_info_modify
                                // branch, so subscribers cannot tell which route a change came by.
                                EventBus.getDefault().post(GetUserUpdateEvent(result, data))
                            }
                            "server_music_info" -> {
                                // 录音列表更新
                                EventBus.getDefault().post(GetAudioInformationEvent(result, data))
                            }

                        }
                    }
                }
                "refresh_endpoint_status" -> {//刷新终端状态
                    // Terminal status arrives two ways: this reply, and the sticky terminal_status
                    // push, which uses a different event class.
                    EventBus.getDefault().post(GetRefreshTerminalInfoEvent(result, data))
                }
                "terminal_default_config" -> {//终端配置
                    // This reply is posted without sticky, so only subscribers registered at that
                    // moment receive it.
                    EventBus.getDefault().post(GetTerminalDefConfigEvent(result, data))
                }
                "ls2c_mobile_phone_boradcast" ->
                    EventBus.getDefault().post(RequestBroadcastEvent(result, data))
                "led_display_property" ->
                    EventBus.getDefault().postSticky(GetCreatePlayTaskAttributeEvent(result, data))
                "ls2c_set_task_volume" ->//设置任务音量通知
                    EventBus.getDefault().post(SetTaskVolumeEvent(result, data))
                "ls2c_control_remote_task" ->
                    EventBus.getDefault().post(ControlPlayTaskEvent(result, data))
                "tts_engine_info" ->
                    EventBus.getDefault().postSticky(GetCreatePlayTaskEngineEvent(result, data))
                "ls2c_create_or_modify_remote_task" -> {
                    // One reply for both requests: creating (the terminal picker) and editing (the task detail screens).
                    EventBus.getDefault().post(CreatePlayTasktEvent(result, data))
                    // Both events carry the same result and data. CreatePlayTasktEvent is posted
                    // first, and subscribers of each decide whether the reply is theirs.
                    EventBus.getDefault().post(UpdateRemoteBroadcastEvent(result, data))
                }
            }
        }

    }
}
