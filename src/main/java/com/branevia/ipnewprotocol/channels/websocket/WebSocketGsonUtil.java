/*
 * Turns JSON text from the server into beans. Single objects (login, task, play progress) are
 * handed straight to Gson. Arrays are parsed with JsonParser, and each element is mapped to its
 * bean in order. When StringUtil.isEmpty reports the input empty, the login parser returns a fresh
 * empty bean and every other parser returns null. The array parsers catch IllegalStateException
 * and JsonSyntaxException, print them and return null; the single-object parsers let Gson's
 * exceptions reach the caller. getFormKeyObtainJsonStr reads one top-level key with fastjson.
 */
package com.branevia.ipnewprotocol.channels.websocket;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.branevia.ipnewprotocol.bean.LoginSuccessBean;
import com.branevia.ipnewprotocol.bean.PlayProgressInfoBean;
import com.branevia.ipnewprotocol.bean.TaskInfoArrayBean;
import com.branevia.ipnewprotocol.bean.TerminalTaskBean;
import com.branevia.ipnewprotocol.bean.dao.EndpointArrayBean;
import com.branevia.ipnewprotocol.bean.dao.GroupArrayBean;
import com.branevia.ipnewprotocol.bean.dao.RemotePlayStatus;
import com.branevia.ipnewprotocol.bean.dao.TaskPriorityBean;
import com.branevia.ipnewprotocol.bean.dao.TerminalBean;
import com.branevia.ipnewprotocol.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器返回的数据Json解析
 */
public class WebSocketGsonUtil {

    /**
     * 登陆成功数据json解析
     */
    public static LoginSuccessBean getLoginJson(String paramJson) {
        if (StringUtil.isEmpty(paramJson)) {
            // Login is the one parser that returns an empty bean rather than null on empty input.
            return new LoginSuccessBean();
        }
        Gson gson = new Gson();
        // Gson fills fields by name, and fields absent from the JSON keep their defaults.
        // Malformed text throws JsonSyntaxException, which this method does not catch.
        LoginSuccessBean loginSuccessBean = gson.fromJson(paramJson, LoginSuccessBean.class);
        return loginSuccessBean;
    }

    /**
     * 服务器返回的分区数据json
     */
    public static List<GroupArrayBean> getGroupArrayJson(String paramJson) {
        if (StringUtil.isEmpty(paramJson)) {
            // Returns null, not an empty list, so callers have to check for null.
            return null;
        }


        try {
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            // Text like "[{...},{...}]" gives a list of two beans. A top-level object such as "{}"
            // makes getAsJsonArray throw IllegalStateException, and the method returns null.
            JsonArray groupArray = parser.parse(paramJson).getAsJsonArray();
            List<GroupArrayBean> list = new ArrayList<>();
            for (JsonElement g : groupArray) {
                // Each element is decoded separately; a bad element throws JsonSyntaxException,
                // and the partly filled list is dropped.
                list.add(gson.fromJson(g, GroupArrayBean.class));
            }
            return list;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 服务器返回的终端数据json
     */
    public static List<EndpointArrayBean> getEndpointArrayJson(String paramJson) {
        if (StringUtil.isEmpty(paramJson)) {
            return null;
        }

        try {
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            // Endpoint array, handled the same way as the group array above.
            JsonArray endpointArray = parser.parse(paramJson).getAsJsonArray();
            List<EndpointArrayBean> list = new ArrayList<>();
            for (JsonElement e : endpointArray) {
                list.add(gson.fromJson(e, EndpointArrayBean.class));
            }
            return list;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 服务器返回的单个终端数据json
     */
    public static List<TerminalBean> getTerminalJson(String paramJson) {
        if (StringUtil.isEmpty(paramJson)) {
            return null;
        }

        try {
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            // Even for one terminal, the text has to be a JSON array; the result is a list,
            // normally of one bean.
            JsonArray terminalArray = parser.parse(paramJson).getAsJsonArray();
            List<TerminalBean> list = new ArrayList<>();
            for (JsonElement t : terminalArray) {
                list.add(gson.fromJson(t, TerminalBean.class));
            }
            return list;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 对讲任务数据json解析
     */
    public static TerminalTaskBean getTerminalTaskJson(String paramJson) {
        if (StringUtil.isEmpty(paramJson)) {
            return null;
        }
        Gson gson = new Gson();
        // No try block here, so malformed text reaches the caller as a Gson exception.
        TerminalTaskBean taskBean = gson.fromJson(paramJson, TerminalTaskBean.class);
        return taskBean;
    }

    /**
     * 获取json中的key数据
     */
    public static String getFormKeyObtainJsonStr(String paramJson, String key) {
        try {
            // Uses fastjson rather than Gson. If parseObject returns null, or the key is missing,
            // the result is null. For example, {"a":1} with key "a" gives "1".
            JSONObject jsonObject = JSON.parseObject(paramJson);
            if (jsonObject != null && jsonObject.containsKey(key)) {
                return jsonObject.getString(key);
            }
        } catch (JSONException e) {
            // A parse failure is printed and also ends in null, so null cannot tell a bad document
            // from a missing key.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 服务器返回的差异播放终端数据Json
     */
    public static List<RemotePlayStatus> getRemotePlayStatusJson(String paramJson) {
        if (StringUtil.isEmpty(paramJson)) {
            return null;
        }

        try {
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            // Array of per-endpoint play status, in the same order as the JSON.
            JsonArray endpointArray = parser.parse(paramJson).getAsJsonArray();
            List<RemotePlayStatus> list = new ArrayList<>();
            for (JsonElement e : endpointArray) {
                list.add(gson.fromJson(e, RemotePlayStatus.class));
            }
            return list;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 服务器返回的差异播放任务数据Json
     */
    public static List<TaskInfoArrayBean> getRemotePlayTaskStatusJson(String paramJson) {
        if (StringUtil.isEmpty(paramJson)) {
            return null;
        }

        try {
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            // Array of task info entries for differential play.
            JsonArray endpointArray = parser.parse(paramJson).getAsJsonArray();
            List<TaskInfoArrayBean> list = new ArrayList<>();
            for (JsonElement e : endpointArray) {
                list.add(gson.fromJson(e, TaskInfoArrayBean.class));
            }
            return list;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 播放进度信息推送
     */
    public static PlayProgressInfoBean getPlayProgressInfoParam(String mParamJson) {
        if (StringUtil.isEmpty(mParamJson)) {
            return null;
        }
        Gson gson = new Gson();
        // Same as the login parse, except that empty input gives null.
        PlayProgressInfoBean playProgressInfoBean = gson.fromJson(mParamJson, PlayProgressInfoBean.class);
        return playProgressInfoBean;
    }

    /**
     * 任务优先级推送
     */
    public static List<TaskPriorityBean> getTaskPriorityJson(String paramJson) {
        if (StringUtil.isEmpty(paramJson)) {
            return null;
        }

        try {
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            // Array of task priority entries; the list order matches the JSON.
            JsonArray endpointArray = parser.parse(paramJson).getAsJsonArray();
            List<TaskPriorityBean> list = new ArrayList<>();
            for (JsonElement e : endpointArray) {
                list.add(gson.fromJson(e, TaskPriorityBean.class));
            }
            return list;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

}
