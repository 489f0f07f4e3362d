/*
 * Holds the app's shared constants: message names exchanged with the server, port numbers, keys
 * for saved settings and for data passed between screens, tab indexes, result codes and a table of
 * string resources. Names starting with c2ls_ pair with an ls2c_ name of the same suffix, so the
 * two names in a pair differ only in that prefix, e.g. c2ls_set_terminal_volume and
 * ls2c_set_terminal_volume. Every member is a compile-time constant or a static array, so callers
 * read the values directly and never create an instance.
 */
package com.branevia.ipnewprotocol.utils;

import com.branevia.ipnewprotocol.R;

/**
 * 描述：  [Constant field value]
 */
public class ConfigUtil {
    /**
     * Each c2ls_ name here has an ls2c_ counterpart further down with the same suffix; this one
     * pairs with GET_CONTROL_REMOTE_TASK, which holds ls2c_control_remote_task.
     */
    public static final String CONTROL_REMOTE_TASK_MSGDSPC = "c2ls_control_remote_task";//远程任务场景调用控制
    public static final String AUDIO_INFORMATION_MSGDSPC = "c2ls_get_server_music_list";
    public static final String SERVER_GROUP_INFO_MSGDSPC = "c2ls_get_server_terminals_group";//广播时 根据分组获取分组列表
    public static final String SERVER_ENDPOINTS_INFO_MSGDSPC = "c2ls_get_server_terminals_status";//广播时 根据终端获取终端列表
    public static final String SET_ENDPOINT_VOLUME_MSGDSPC = "c2ls_set_terminal_volume";
    public static final String SET_ENDPOINT_EIGHTZONE_MSGDSPC = "c2ls_set_terminal_eight_zone";
    public static final String TALK_TASK_MSGDSPC = "c2ls_mobile_app_talk";//广播对讲
    public static final String CREATE_REMOTE_TASK_MSGDSPC = "c2ls_create_or_modify_remote_task";//广播时 新增远程场景任务
    public static final String ADD_ENDPOINT_TO_TASK_MSGDSPC = "c2ls_add_terminals_to_task";//广播时 向现有广播任务中添加终端
    public static final String REMOVE_ENDPOINT_TO_TASK_MSGDSPC = "c2ls_remove_terminals_from_task";//广播时 向现有广播任务中删除终端
    public static final String DELETE_REMOTE_TASK_MSGDSPC = "c2ls_delete_remote_task";//广播时 删除远程场景任务
    public static final String ALL_REMOTE_TASK_INFO_MSGDSPC = "c2ls_get_remote_task_info";//广播时 获取远程场景任务列表
    public static final String PERFORMING_TASK_MSGDSPC = "c2ls_get_execute_remote_task";//广播时 获取正在执行远程场景任务列表
    public static final String MODIFY_PWD_MSGDSPC = "c2ls_modify_password";//修改密码
    public static final String MODIFY_USER_MSGDSPC = "c2ls_modify_name";//修改用户名
    public static final String SET_TASK_VOLUME_MSGDSPC = "c2ls_set_task_volume";//设置任务和园区音量
    /**
     * LOGIN_C2LS_USER and LOGIN_RESULT_LS2C_USER form one such pair, as do LOGIN_OUT_MSGDSPC and
     * USER_LOGOUT further down, which share the user_logout suffix.
     */
    public static final String LOGIN_C2LS_USER="c2ls_user_login";
    public static final String LOGIN_RESULT_LS2C_USER ="ls2c_user_login";
    public static final String GET_ING_TASK_INFO = "c2ls_get_task_status";
    public static final String TASK_PLAY_PROGRESS_MSGDSPC="c2ls_subscribe_remote_task";
    /**
     * Unlike its neighbours this value has no c2ls_ or ls2c_ prefix and is identical to its own
     * constant name.
     */
    public static final String ALL_SONG_JS = "ALL_SONG_JS";
    public static final String USER_LOGOUT="ls2c_user_logout";
    public static final String C2LS_RECONNECT_NET = "c2ls_reconnect_net";
    /**
     * The two heartbeat ports are different numbers, 51201 for the service and 5121 locally, so
     * mixing them up would address the wrong port.
     */
    public static final int PORT_DEFAULT=51330;
    public static final int SERVICE_HEARTBEAT_PORT_UDP=51201;
    public static final int LOCAL_HEARTBEAT_PORT_UDP=5121;
    /**
     * This is the WebSocket scheme prefix; it already includes the "://" separator, so a host is
     * appended directly after it.
     */
    public static final String WEBSOCKET_WS_HEAD="ws://";
    /**
     * The spelling boradcast is part of the message name and must stay exactly as written,
     * matching GET_MOBILE_PHONE_BORADCAST's ls2c_ form.
     */
    public static final String BROADCAST_TASK_MSGDSPC="c2ls_mobile_app_boradcast";//广播通知

    /**
     * Several tab indexes share one value: TERMINAL_SELECT and MUSICROOM are both 1,
     * MUSICROOM_CONTENT and BROADCAST are both 2, and BROADCAST_ROOM and TIMETASK are both 3, so a
     * comparison against one constant also matches its twin.
     */
    public static final int TERMINAL_FRAGMENT_INDEX=0;//导航栏第一个TAB
    public static final String TERMINAL_FRAMENT_PAGE="Terminal_Fragment_Page";  //页面保存时的key

    public static final int TERMINAL_SELECT_FRAGMENT_INDEX=1;//导航栏第2个TAB
    public static final int MUSICROOM_FRAGMENT_INDEX=1;//导航栏第2个TAB
    public static final String MUSICROOM_FRAMENT_PAGE="MusicRoom_Fragment_Page";//页面保存时的key

    public static final int BROADCAST_FRAGMENT_INDEX=2;//导航栏第3个TAB
    public static final String BROADCAST_FRAMENT_PAGE="Broadcast_Fragment_Page";//页面保存时的key

    public static final int BROADCAST_ROOM_FRAGMENT_INDEX=3;//导航栏第4个TAB
    public static final int MUSICROOM_CONTENT_FRAGMENT_INDEX=2;
    public static final int MUSICROOM_CONTENT_TEXT_FRAGMENT_INDEX=4;
    /**
     * This key ends in lowercase "page" while the other page keys end in "Page"; string keys
     * compare case-sensitively, so reuse the constant rather than retyping the text.
     */
    public static final String TIMETASK_FRAMENT_PAGE="TimeTask_Fragment_page";

    public static final String LOGIN_OUT_MSGDSPC = "c2ls_user_logout";
    /**
     * The value CHOOSE_TYPE does not match the constant name TASK_TRANSFER, so search for both
     * when tracing where it is read.
     */
    public static final String TASK_TRANSFER = "CHOOSE_TYPE";//远程任务类型
    public static final String ADMIN_USER = "admin";//admin账号
    public static final String ISSINGLESELECT="isSingleSelect";//是否为音乐推荐选中
    public static final String MUSIC_GROUPIDS="MusicGroupIDs";//远程选择的音乐库id
    public static final String MUSIC_IDS="MusicIDs" ;//远程选择的音乐id列表
    public static final String STOPMODE="StopMode";
    public static final String SONG_TASK_JUMP="songTaskJump";//歌曲对点播页面的跳转
    public static final String MULTI_LANGUAE="multi_language";//多语言参数以及对应的值
    /**
     * MODIFY_PASSWORD and MODIFY_NAME are the ls2c_ replies to MODIFY_PWD_MSGDSPC and
     * MODIFY_USER_MSGDSPC above.
     */
    public static final String MODIFY_PASSWORD="ls2c_modify_password";
    public static final String MODIFY_NAME="ls2c_modify_name";
    public static final String TASK_TYPE="TASK_TYPE";//远程场景参数
    public static final String SAVE_PASSWORD="savePassword";
    /**
     * SAVE_SERVICE_IP ("saveServiceIp") and SAVE_SERVICE_IP2 ("saveServiceIP") differ only in
     * letter case, so they name two separate stored values.
     */
    public static final String SAVE_SERVICE_IP="saveServiceIp";/*保持到本地*/
    public static final String SAVE_PORT="savePort";
    public static final String SAVE_SERVICE_IP2="saveServiceIP";//显示用
    public static final String SAVE_ACCOUNT="saveAccount";
    public static final String SAVE_PASSWORD_CHECKBOX="savePasswordCheckbox";
    public static final String ISUPDATE_PASSWORD_SUCCESS="isUpdatePasswordSuccess";//是否修改密码成功
    public static final String REMOTE_PLAY="play";
    public static final String REMOTE_PAUSE="pause";
    public static final String RESUME="resume";
    public static final String STOP="stop";
    public static final String LOGIN_TOKEN="Token";
    public static final String LOGIC_SERVERID="logicServerID";
    public static final String LOGIC_USERID="loginUserID";
    public static final String LOCAL_IP="localIP";
    public static final String LOCAL_MAC="localMac";
    /**
     * The GET_ constants mix two kinds of value: ls2c_ message names such as
     * GET_SET_TERMINAL_VOLUME, and unprefixed names such as register_info or terminal_status, so
     * the GET_ prefix alone doesn't tell which kind a value is.
     */
    public static final String GET_RESULT = "GET_RESULT";
    public static final String GET_REGISTER_INFO = "register_info";
    public static final String GET_TERMINAL_DEFAULT_CONFIG = "terminal_default_config";
    public static final String DISPLAY_PROP = "display_prop";
    public static final String GET_TERMINALS_GROUP_INFO = "terminals_group_info";
    public static final String GET_ADD_TERMINALS_TO_TASK = "ls2c_add_terminals_to_task";
    public static final String GET_REMOVE_TERMINALS_FROM_TASK = "ls2c_remove_terminals_from_task";
    public static final String GET_CREATE_OR_MODIFY_REMOTE_TASK = "ls2c_create_or_modify_remote_task";
    public static final String GET_EXECUTE_REMOTE_TASK = "ls2c_execute_remote_task";
    public static final String GET_START_TASK_STATUS = "ls2c_get_task_status";
    public static final String GET_SERVER_MUSIC_LIST = "ls2c_get_server_music_list";
    public static final String GET_USER_DELETE = "user_delete";
    public static final String GET_USER_INFO_MODIFY = "user_info_modify";
    public static final String GET_USER_FORCE_LOGOUT = "user_force_logout";
    public static final String GET_SERVER_MUSIC_INFO = "server_music_info";
    public static final String GET_TTS_ENGINE_INFO = "tts_engine_info";
    /**
     * GET_TTS_ENGINE_REBACK is the ls2c_ reply to GET_TTS_ENGINE further down, while
     * GET_TTS_ENGINE_INFO holds the unprefixed tts_engine_info.
     */
    public static final String GET_TTS_ENGINE_REBACK = "ls2c_get_tts_engine_info";
    public static final String GET_TASK_PRIORITY = "task_priority";
    public static final String GET_SET_TERMINAL_VOLUME = "ls2c_set_terminal_volume";
    public static final String GET_LS2C_SET_TASK_VOLUME = "ls2c_set_task_volume";
    public static final String GET_CONTROL_REMOTE_TASK = "ls2c_control_remote_task";
    public static final String GET_RELAY_STATUS = "relay_status";
    public static final String GET_SERVER_TERMINALS_GROUP = "ls2c_get_server_terminals_group";
    public static final String GET_SERVER_TERMINALS_STATUS = "ls2c_get_server_terminals_status";
    public static final String GET_DELETE_REMOTE_TASK = "ls2c_delete_remote_task";
    public static final String GET_REMOTE_TASK_INFO = "remote_task_info";
    public static final String GET_LS2C_GET_EXECUTE_REMOTE_TASK = "ls2c_get_execute_remote_task";
    public static final String GET_LS2C_GET_REMOTE_TASK_INFO = "ls2c_get_remote_task_info";
    public static final String GET_REMOTE_TASK_PROGRESS_INFO = "remote_task_progress_info";
    public static final String GET_REMOTE_TASK_STATUS = "remote_task_status";
    public static final String GET_TERMINAL_STATUS = "terminal_status";
    public static final String GET_REFRESH_ENDPOINT_STATUS = "refresh_endpoint_status";
    public static final String GET_TERMINAL_DELETE = "terminal_delete";
    public static final String GET_TASK_STATUS = "task_status";
    public static final String GET_TASK_STOP = "task_stop";
    /**
     * HOME_RESULT_STOP_TASK pairs with C2LS_STOP_TASK below through the shared stop_task suffix.
     */
    public static final String HOME_RESULT_STOP_TASK = "ls2c_stop_task";
    public static final String GET_SOUNDCARD_INFO = "soundcard_info";
    public static final String GET_LED_DISPLAY_PROPERTY ="led_display_property";
    /**
     * GET_TTS_BROADCAST_REBACK and PUSH_TTS_BROADCAST form the ls2c_ and c2ls_ pair for
     * server_tts_mp3_play.
     */
    public static final String GET_TTS_BROADCAST_REBACK ="ls2c_server_tts_mp3_play";
    public static final String PUSH_TTS_BROADCAST ="c2ls_server_tts_mp3_play";
    public static final String GET_LS2C_PUSH_MSG = "ls2c_push_msg";
    public static final String C2LS_STOP_TASK = "c2ls_stop_task";
    public static final String PLAY_REMOTE_TASK_MSGDSPC = "c2ls_execute_remote_task";
    public static final String GET_TTS_ENGINE = "c2ls_get_tts_engine_info";
    public static final String GET_MOBILE_PHONE_TALK = "ls2c_mobile_phone_talk";
    public static final String GET_MOBILE_PHONE_BORADCAST = "ls2c_mobile_phone_boradcast";
    /**
     * PLAY_MODEL ("play_model") and PLAY_MODE ("play_mode") further down are distinct keys that
     * differ by a single letter.
     */
    public static final String PLAY_MODEL = "play_model";
    public static final String PLAY_INDEX="play_index";
    /**
     * The key text is just progress, without the play_ prefix that the neighbouring keys carry.
     */
    public static final String PLAY_PROGRESS="progress" ;
    public static final String BEGIN_PLAY="begin_play";

    public static final String PREVIOUS_PLAY="previous_play";
    public static final String NEXT_PLAY="next_play";
    public static final String REMOTE_TIME_TASK="remote_time_task"; //定时场景 从远程场景列表进入
    public static final String REMOTE_TASK_PLAY = "remote_task_play"; //远程场景正常进入
    public static final String REMOTE_ZONE_TASK_PLAY = "remote_zone_task_play"; //远程场景分区进入
    public static final String TASK_PROCESS_BUILD="task_process_build";
    public static final String TASK_PROCESS_WORK="task_process_work";
    public static final String TASK_PROCESS_STOP="task_process_stop";
    public static final String TASK_PROCESS_FAILED="task_process_failed";

    public static final String ENABLE_LED="enable_led";
    /**
     * The TTS_ keys, like END_POINT_IDS, END_POINT_GROUP_IDS, REMOTE_TASK_INFO, REMOTE_ID and
     * IS_EDIT, end with a space that is part of the key, so "tts_context" without it is a
     * different key; use the constant rather than a literal.
     */
    public static final String TTS_CONTEXT="tts_context ";
    public static final String TTS_SPEED="tts_speed ";
    public static final String TTS_VOICE="tts_voice ";
    public static final String TTS_TIMES="tts_times ";
    public static final String TASK_DATA="TASK_DATA";
    /**
     * SKIN_DEFAULT_NAME has no .skin extension, while each coloured skin is a file name ending in
     * _release.skin.
     */
    public static final String SKIN_DEFAULT_NAME="cn_feng_skin_default";
    public static final String SKIN_ORANGE_NAME="skin_orange_release.skin";
    public static final String SKIN_GREEN_NAME="skin_green_release.skin";
    public static final String SKIN_PURPLE_NAME="skin_purple_release.skin";
    public static final String SKIN_BLUE_NAME="skin_blue_release.skin";
    public static final String SKIN_RED_NAME="skin_red_release.skin";
    public static final String END_POINT_IDS="EndPointIDs ";
    public static final String END_POINT_GROUP_IDS="EndPointGroupIDs ";
    public static final String ENABLE_PLAY="enable_play";
    public static final String PLAY_MODE="play_mode";
    public static final String PHRASE_CONTENT="phrase_content";
    public static final String PHRASE_EDIT="phrase_edit";
    public static final String PHRASE_ADD="phrase_add";
    public static final String PHRASE_EXTRA="phrase_extra";
    public static final String REMOTE_TASK_INFO="remoteTaskInfoStr ";
    /**
     * These parameter names are capitalised (Priority, TaskType, TaskName, Volume, TaskID) unlike
     * the lowercase keys above, and must be used exactly as defined because keys compare
     * case-sensitively.
     */
    public static final String TASK_PRIORITY_PARAMETER="Priority";
    public static final String TASK_TYPE_PARAMETER="TaskType";
    public static final String TASK_NAME_PARAMETER="TaskName";
    public static final String CUR_TASKUUID="taskUUid";
    public static final String TASK_VOLUME_PARAMETER="Volume";
    public static final String TASK_ID="TaskID";
    public static final String TASK_STATUS="TaskStatus";
    public static final String ENDPOINTS_ARRAY="EndPointsArray";
    public static final String GROUP_ARRAY="GroupArray";
    public static final String REMOTE_ID="RemoteID ";
    public static final String ENDPOINT_ARRAY="EndpointArray";
    public static final String ENDPOINTID_ARRAY="EndpointIDArray";
    public static final String IS_EDIT ="is_edit ";
    public static final String TEXT_PLAY="text";
    public static final String TASK_PLAY="TASK_PLAY";
    public static final String GROUP_INFO="GroupInfo";
    public static final String TERMINAL_BEAN="terminalBean";
    public static final String MP3 = "mp3";
    public static final String HOST_IP="hostIp";
    public static final String WEBSOCKET_URL="Url";
    public static final String PLAY_TYPE="playType";
    /**
     * The int codes 4 to 11, 1001, and the BAIDU_OCR codes 10001 and 10002 are all distinct, so a
     * check against one of them never matches another.
     */
    public static final int PHRASE_REQUEST_CODE = 1001;
    public static final int TASK_TYPE_CHOSE = 4;
    public static final int TASK_NAME = 5;
    public static final int TASK_LEVEL = 6;
    /**
     * zh, en, ko, fr and ru are ISO 639-1 language codes; zh-rHK follows Android's resource
     * qualifier form, where r introduces the region; OTHER is not a language code.
     */
    public static final String CHINESE="zh";
    public static final String CHINESE_HK="zh-rHK";
    public static final String ENGLISH="en";
    public static final String KOREAN="ko";
    public static final String FRENCH="fr";
    public static final String RUSSIAN="ru";
    public static final String OTHER="other";
    public static final String SINGLE_CYCLE_MODE="single_cycle_mode";
    public static final String LIST_CYCLE_MODE="list_cycle_mode";
    public static final String RANDOM_MODE="random_mode";
    public static final String NORMAL_MODE="normal_mode";
    /**
     * RECEIVE_INTERCOM_SIZE equals SEND_PCM_HEAD_SIZE plus SEND_PCM_DATA_SIZE, 20 + 320 = 340, so
     * changing either send size breaks that equality unless 340 changes too.
     */
    public static final int RECEIVE_INTERCOM_SIZE = 340;
    public static final int SEND_PCM_HEAD_SIZE=20;
    public static final int SEND_PCM_DATA_SIZE=320;
    public static final int SERVICE_PCM_PORT_UDP=51340;
    public static final int LOCAL_AUDIO_PCM_PORT_UDP =5120;
    /**
     * This is the same port 5120 as LOCAL_AUDIO_PCM_PORT_UDP, written as text with a leading colon
     * so it can be appended after a host; the two must change together.
     */
    public static final String LOCAL_BROADCAST_OR_TASK_PORT_TALK =":5120";
    public static final String STAY_TIME="stay_time";
    public static final int ADD_SONG=7;
    public static final int CHANGE_SONG_INFORMATION=8;
    public static final int SEARCH_SONG=9;
    public static final int SEARCH_ATTRIBUTE =10;
    public static final int SEARCH_VOICE =11;
    public static final int TIMETASK_FRAGMENT_INDEX=3;
    /**
     * Codes 601 to 607 run consecutively and 900, 902 and 904 form a second block, while 200
     * stands alone as the success code.
     */
    public static final int REQUEST_ENCRYPT_NO_EXIST_CODE = 601;
    public static final int REQUEST_ENCRYPT_FAIL_CODE = 602;//密文验证失败码
    public static final int REQUEST_UNREGISTERED_CODE = 603;  //未注册码
    public static final int REQUEST_PERMANENT_REGISTRATION_CODE = 604;  // 永久注册码
    public static final int REQUEST_EXPIRE_CODE = 605;//过期码
    public static final int REQUEST_SUCCESS_CODE=200;
    public static final int REQUEST_SYSTEM_TIME_ERR_CODE = 606;  //系统时间错误码
    public static final int REQUEST_EFFECTIVE_TIME_CODE = 607; //注册码有效期错误码
    public static final int REQUEST_CREATE_TOKEN_ERR_CODE = 902;
    public static final int REQUEST_USER_EXIST_CODE = 904;
    public static final int REQUEST_USER_ERROR_CODE = 900;
    /**
     * Maps a task-type index to a string resource id; it has 23 entries, so valid indexes run from
     * 0 to 22, and reordering entries changes which label an index shows. final fixes only the
     * array reference, so its elements can still be assigned.
     */
    public static final int[] TASK_TYPES = new int[]{R.string.terminal_listen_task,
            R.string.terminal_listen_ambient,R.string.terminal_new_terminal_on_line,
            R.string.terminal_on_demand,R.string.terminal_client_play,
            R.string.terminal_collection, R.string.terminal_sound_card_collection,
            R.string.terminal_tamper_alarm, R.string.terminal_short_circuit_input,R.string.terminal_remote_playback,
            R.string.terminal_text_playback, R.string.terminal_control_task_play,
            R.string.terminal_timed_bell,
            R.string.terminal_timed_task, R.string.terminal_terminal_alarm,
            R.string.terminal_ip_broadcast, R.string.terminal_warning_tone,
            R.string.terminal_telephone_broadcast, R.string.terminal_intercom_task,
            R.string.terminal_urgent_intercom,R.string.terminal_fire_alarm,R.string.terminal_timing_patrol,R.string.terminal_audition_task};


    /**
     * BAIDU_OCR is a non-static inner class, yet its fields can be read as ConfigUtil.BAIDU_OCR.X
     * without any instance, because they are static final compile-time constants.
     */
    public class BAIDU_OCR{
        public static final int REQUEST_CODE_ACCURATE_BASIC = 10001;
        public static final int REQUEST_CODE_OCR_RESULT = 10002;
        public static final String OCR_RESULT = "ocr_result";
        /**
         * API_KEY and SECRET_KEY hold the key names "api_key" and "secret_key", not credentials.
         */
        public static final String API_KEY = "api_key";
        public static final String SECRET_KEY = "secret_key";
        public static final String IS_ACTIVE = "is_active";
    }

}
