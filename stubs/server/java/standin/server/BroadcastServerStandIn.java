/*
 * A plain stand-in for the IP public-address broadcast server that the app is the phone client of.
 * It is not the real server: it holds a small state read from a data file (stubs/server/state.json)
 * plus what clients change, answers the app's c2ls_* requests from that state over WebSocket
 * (127.0.0.1:51330, path /) and counts the phone's UDP audio frames (127.0.0.1:51340).
 * It reads the keys that the app's WebSocketRequestParam and WebSocketRequest send.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.Reader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BroadcastServerStandIn {

    public static final String DEFAULT_DATA_FILE = "stubs/server/state.json";
    public static final int WS_PORT = 51330;
    public static final int UDP_PORT = 51340;

    static final String WORK = "task_process_work";
    static final int TYPE_REMOTE = 10, TYPE_TEXT = 11, TYPE_BROADCAST = 16, TYPE_TALK = 19;

    /** A logged-in user; conn is null while the phone is between connections. */
    static class Session {
        JsonObject user;
        String token;
        WebSocket conn;
    }

    /** A running task: a phone broadcast or talk, an executed remote task, or a TTS play. */
    static class Task {
        String id, name, hashKey = "";
        int type, volume, priority;
        long remoteId;
        JsonObject user;
        WebSocket owner;
        List<Long> endpoints = new ArrayList<>();
        String begin;
        // remote play
        List<JsonObject> playlist = new ArrayList<>();
        int index = 1, currentTime;
        String playStatus = "play";
        // text and TTS plays end by themselves
        int secondsLeft;
        // audio
        long lastSeq = -1;
        int sentSeq, toneSample;
    }

    // state from the data file
    private final JsonArray users, groups, memberships, terminals, dirs, songs, engines, ledProps, priorities, remoteTasks;
    // what clients change
    private final List<Session> sessions = new ArrayList<>();
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final Map<String, Set<WebSocket>> subscribers = new HashMap<>();
    private final Map<String, Integer> frames = new HashMap<>();
    private long lastTaskId;
    // the licence (register) state: 200, or 601/602/603/605/606/902 when the dongle, licence or clock fails
    private int registerResult = 200;
    private final Random random = new Random();

    private final Ws ws;
    private final DatagramSocket udp;
    private final Thread udpThread;
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();

    public static void main(String[] args) throws Exception {
        String dataFile = args.length > 0 ? args[0] : DEFAULT_DATA_FILE;
        start(dataFile, WS_PORT, UDP_PORT);
        System.out.println("broadcast server stand-in: ws://127.0.0.1:" + WS_PORT + "/ udp 127.0.0.1:" + UDP_PORT + " data " + dataFile);
    }

    /** Reads the data file, binds both ports and returns once the WebSocket server listens. */
    public static BroadcastServerStandIn start(String dataFile, int wsPort, int udpPort) throws IOException, InterruptedException {
        return new BroadcastServerStandIn(dataFile, wsPort, udpPort);
    }

    private BroadcastServerStandIn(String dataFile, int wsPort, int udpPort) throws IOException, InterruptedException {
        JsonObject state;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(reader).getAsJsonObject();
        }
        users = array(state, "Users");
        groups = array(state, "GroupArray");
        memberships = array(state, "EndpointArray");
        terminals = array(state, "EndPointsArray");
        dirs = array(state, "DirArray");
        songs = array(state, "MusicArray");
        engines = array(state, "TTSEngineInfo");
        ledProps = array(state, "LEDDisplayProps");
        priorities = array(state, "PriorityArray");
        remoteTasks = array(state, "RemoteTaskInfo");
        // The data file holds plain passwords; the app sends MD5s.
        for (JsonElement u : users) {
            JsonObject user = u.getAsJsonObject();
            user.addProperty("Password", md5(user.get("Password").getAsString()));
        }

        udp = new DatagramSocket(null);
        udp.setReuseAddress(true); // the port of a stand-in just stopped may still be closing
        udp.bind(new InetSocketAddress("127.0.0.1", udpPort));
        udpThread = new Thread(this::receiveAudio, "standin-udp");
        udpThread.setDaemon(true);
        udpThread.start();

        ws = new Ws(new InetSocketAddress("127.0.0.1", wsPort));
        ws.setReuseAddr(true);
        ws.start();
        ws.started.await(10, TimeUnit.SECONDS);
        if (ws.failure != null) {
            stop();
            throw new IOException("cannot listen on port " + wsPort, ws.failure);
        }
        ticker.scheduleWithFixedDelay(this::tick, 1, 1, TimeUnit.SECONDS);
    }

    public void stop() throws InterruptedException {
        ticker.shutdownNow();
        udp.close();
        udpThread.join(1000); // the port is free once its reader has left
        ws.stop(1000);
    }

    /** A song added to a folder on the server (as its own console would): the library changes and every phone is told. */
    public synchronized void addSong(long dirId, long audioId, String name, long duration) {
        JsonObject song = with("AudioName", name);
        song.addProperty("AudioId", audioId);
        song.addProperty("DirID", dirId);
        song.addProperty("Duration", duration);
        songs.add(song);
        JsonObject data = musicInfo();
        data.addProperty("EventID", "server_music_info");
        pushAll(data);
    }

    /** A terminal goes offline (0), comes back online (1) or is busy with the server's own schedule (2): every phone gets terminal_status. */
    public synchronized void setTerminalStatus(long endpointId, int status) {
        JsonObject terminal = terminal(endpointId);
        terminal.addProperty("Status", status);
        pushTerminals(List.of(terminal));
    }

    /** A terminal removed on the server's console: it leaves its group and every phone gets terminal_delete. */
    public synchronized void deleteTerminal(long endpointId) {
        terminals.remove(terminal(endpointId));
        for (int i = memberships.size() - 1; i >= 0; i--) {
            if (num(memberships.get(i).getAsJsonObject(), "EndpointID") == endpointId) {
                memberships.remove(i);
            }
        }
        JsonArray ids = new JsonArray();
        ids.add(endpointId);
        JsonObject data = with("EventID", "terminal_delete");
        data.add("EndpointIDArray", ids);
        pushAll(data);
    }

    /** A terminal moved to another group on the server's console: every phone gets terminals_group_info. */
    public synchronized void moveTerminal(long endpointId, long groupId) {
        for (JsonElement m : memberships) {
            if (num(m.getAsJsonObject(), "EndpointID") == endpointId) {
                m.getAsJsonObject().addProperty("GroupID", groupId);
            }
        }
        JsonObject data = groupInfo();
        data.addProperty("EventID", "terminals_group_info");
        pushAll(data);
    }

    /** A user deleted on the server's console: every phone gets user_delete; that user's sessions end. */
    public synchronized void deleteUser(String name) {
        JsonObject user = userByName(name);
        users.remove(user);
        JsonObject data = with("EventID", "user_delete");
        data.addProperty("UserID", num(user, "UserID"));
        pushAll(data);
        sessions.removeIf(session -> session.user == user);
    }

    /** The licence state changes (dongle pulled, licence expired ...): every phone gets register_info; logins are refused. */
    public synchronized void setRegisterResult(int result) {
        registerResult = result;
        for (Session session : new ArrayList<>(sessions)) {
            reply(session.conn, "register_info", result, new JsonObject());
        }
    }

    /** The network between phone and server drops: every connection is cut; the sessions stay for c2ls_reconnect_net. */
    public void dropConnections() {
        for (WebSocket conn : ws.getConnections()) {
            conn.closeConnection(CloseFrame.ABNORMAL_CLOSE, "network dropped");
        }
    }

    /** A link that brings no pongs back (false) or works again (true): the phones' pings go unanswered meanwhile. */
    public void setPongs(boolean pongs) {
        ws.pongs = pongs;
    }

    // ---- read access for tests ----

    /** Whether a session of this user has an open connection. */
    public synchronized boolean isOnline(String userName) {
        for (Session session : sessions) {
            if (str(session.user, "UserName").equals(userName) && session.conn != null && session.conn.isOpen()) {
                return true;
            }
        }
        return false;
    }

    /** Audio frames taken for a task (duplicates dropped), also after the task ended. */
    public synchronized int frameCount(String taskID) {
        return frames.getOrDefault(taskID, 0);
    }

    /** The running tasks, as ls2c_get_task_status lists them. */
    public synchronized JsonArray runningTasks() {
        return taskInfoArray();
    }

    public synchronized JsonArray remoteTasks() {
        return remoteTasks.deepCopy();
    }

    public synchronized JsonArray users() {
        return users.deepCopy();
    }

    public synchronized JsonArray terminals() {
        return terminals.deepCopy();
    }

    // ---- WebSocket ----

    private class Ws extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        volatile Exception failure;
        volatile boolean pongs = true;

        Ws(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            closed(conn);
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            JsonObject request = JsonParser.parseString(message).getAsJsonObject();
            String action = str(request, "actioncode");
            String token = str(request, "token");
            JsonElement d = request.get("data");
            JsonObject data = d == null || d.isJsonNull() ? new JsonObject()
                    : d.isJsonObject() ? d.getAsJsonObject() : JsonParser.parseString(d.getAsString()).getAsJsonObject();
            handle(conn, action, token, data);
        }

        @Override
        public void onWebsocketPing(WebSocket conn, Framedata f) {
            if (pongs) {
                super.onWebsocketPing(conn, f);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                failure = ex;
                started.countDown();
            } else {
                ex.printStackTrace();
            }
        }
    }

    private synchronized void closed(WebSocket conn) {
        for (Set<WebSocket> set : subscribers.values()) {
            set.remove(conn);
        }
        // A phone's broadcast or talk does not survive its connection; the session does (token).
        for (Task task : new ArrayList<>(tasks.values())) {
            if (task.owner == conn && (task.type == TYPE_BROADCAST || task.type == TYPE_TALK)) {
                endTask(task, "1");
            }
        }
        Session session = session(conn);
        if (session != null) {
            session.conn = null;
        }
    }

    private synchronized void handle(WebSocket conn, String action, String token, JsonObject d) {
        if (action.equals("c2ls_user_login")) {
            login(conn, d);
            return;
        }
        if (action.equals("c2ls_reconnect_net")) {
            reconnect(conn, token);
            return;
        }
        Session session = session(conn);
        if (session == null) {
            reply(conn, replyCode(action), 902, new JsonObject());
            return;
        }
        switch (action) {
            case "c2ls_modify_name": modifyName(conn, session, d); break;
            case "c2ls_modify_password": modifyPassword(conn, session, d); break;
            case "c2ls_user_logout": logout(conn, session); break;
            case "c2ls_get_server_music_list": reply(conn, "ls2c_get_server_music_list", 200, musicInfo()); break;
            case "c2ls_get_server_terminals_group": reply(conn, "ls2c_get_server_terminals_group", 200, groupInfo()); break;
            case "c2ls_get_server_terminals_status": reply(conn, "ls2c_get_server_terminals_status", 200, with("EndPointsArray", terminals.deepCopy())); break;
            // Answered only by the reply: a task_status push here would loop (the app re-asks on it).
            case "c2ls_get_task_status": reply(conn, "ls2c_get_task_status", 200, with("TaskInfoArray", taskInfoArray())); break;
            case "c2ls_get_remote_task_info": reply(conn, "ls2c_get_remote_task_info", 200, with("RemoteTaskInfo", remoteTasks.deepCopy())); break;
            case "c2ls_get_execute_remote_task": reply(conn, "ls2c_get_execute_remote_task", 200, with("RemoteTaskArray", remoteTaskArray())); break;
            case "c2ls_get_tts_engine_info": reply(conn, "ls2c_get_tts_engine_info", 200, with("TTSEngineInfo", engines.deepCopy())); break;
            case "c2ls_create_or_modify_remote_task": createOrModifyRemoteTask(conn, d); break;
            case "c2ls_delete_remote_task": deleteRemoteTasks(conn, d); break;
            case "c2ls_execute_remote_task": executeRemoteTask(conn, session, d); break;
            case "c2ls_control_remote_task": controlRemoteTask(conn, d); break;
            case "c2ls_subscribe_remote_task": subscribe(conn, d); break;
            case "c2ls_stop_task": stopTask(conn, d); break;
            case "c2ls_mobile_app_boradcast": startPhoneTask(conn, session, d, TYPE_BROADCAST); break;
            case "c2ls_mobile_app_talk": startPhoneTask(conn, session, d, TYPE_TALK); break;
            case "c2ls_add_terminals_to_task": addTerminals(conn, d); break;
            case "c2ls_remove_terminals_from_task": removeTerminals(conn, d); break;
            case "c2ls_set_task_volume": setTaskVolume(conn, d); break;
            case "c2ls_set_terminal_volume": setTerminalVolume(conn, d); break;
            case "c2ls_set_terminal_eight_zone": setEightZone(conn, d); break;
            case "c2ls_server_tts_mp3_play": ttsPlay(conn, session, d); break;
            default: System.out.println("stand-in: unknown request " + action);
        }
    }

    // ---- users and sessions ----

    private void login(WebSocket conn, JsonObject d) {
        String name = str(d, "UserName");
        String password = str(d, "Password");
        boolean force = bool(d, "ForceLogin");
        JsonObject user = userByName(name);
        if (user == null || !(password.equalsIgnoreCase(str(user, "Password")) || md5(password).equals(str(user, "Password")))) {
            reply(conn, "ls2c_user_login", 900, new JsonObject());
            return;
        }
        if (registerResult != 200) {
            reply(conn, "ls2c_user_login", registerResult, new JsonObject());
            return;
        }
        for (Session other : new ArrayList<>(sessions)) {
            if (other.user != user || other.conn == conn) {
                continue;
            }
            if (other.conn != null && other.conn.isOpen()) {
                if (!force) {
                    reply(conn, "ls2c_user_login", 904, new JsonObject());
                    return;
                }
                push(other.conn, with("EventID", "user_force_logout"));
                for (Set<WebSocket> set : subscribers.values()) {
                    set.remove(other.conn);
                }
                for (Task task : new ArrayList<>(tasks.values())) {
                    if (task.owner == other.conn && (task.type == TYPE_BROADCAST || task.type == TYPE_TALK)) {
                        endTask(task, "1");
                    }
                }
            }
            sessions.remove(other);
        }
        Session session = session(conn);
        if (session == null) {
            session = new Session();
            sessions.add(session);
        }
        session.user = user;
        session.conn = conn;
        session.token = "tok-" + UUID.randomUUID().toString().replace("-", "");
        JsonObject data = new JsonObject();
        data.addProperty("LoginFrist", num(user, "LoginFirst"));
        data.addProperty("LogicServerID", 1);
        data.addProperty("LoginUserID", num(user, "UserID"));
        data.addProperty("DataBaseIP", "127.0.0.1");
        data.addProperty("Token", session.token);
        reply(conn, "ls2c_user_login", 200, data);
        pushAfterLogin(conn);
    }

    private void reconnect(WebSocket conn, String token) {
        for (Session session : sessions) {
            if (session.token.equals(token)) {
                session.conn = conn;
                pushAfterLogin(conn);
                return;
            }
        }
        reply(conn, "ls2c_user_login", 902, new JsonObject());
    }

    private void pushAfterLogin(WebSocket conn) {
        reply(conn, "register_info", registerResult, new JsonObject());
        reply(conn, "task_priority", 200, with("PriorityArray", priorities.deepCopy()));
        reply(conn, "led_display_property", 200, with("LEDDisplayProps", ledProps.deepCopy()));
        reply(conn, "tts_engine_info", 200, with("TTSEngineInfo", engines.deepCopy()));
    }

    private void modifyName(WebSocket conn, Session session, JsonObject d) {
        String name = str(d, "NewUserName");
        JsonObject other = userByName(name);
        if (name.isEmpty() || (other != null && other != session.user)) {
            reply(conn, "ls2c_modify_name", 1001, new JsonObject());
            return;
        }
        session.user.addProperty("UserName", name);
        reply(conn, "ls2c_modify_name", 200, new JsonObject());
    }

    private void modifyPassword(WebSocket conn, Session session, JsonObject d) {
        String password = str(d, "NewPassword");
        if (password.isEmpty()) {
            reply(conn, "ls2c_modify_password", 400, new JsonObject());
            return;
        }
        session.user.addProperty("Password", password.toLowerCase());
        session.user.addProperty("LoginFirst", 0);
        reply(conn, "ls2c_modify_password", 200, new JsonObject());
    }

    private void logout(WebSocket conn, Session session) {
        sessions.remove(session);
        for (Set<WebSocket> set : subscribers.values()) {
            set.remove(conn);
        }
        reply(conn, "ls2c_user_logout", 200, new JsonObject());
    }

    // ---- remote play tasks ----

    private void createOrModifyRemoteTask(WebSocket conn, JsonObject d) {
        long remoteId = num(d, "RemoteID");
        String name = str(d, "TaskName");
        for (JsonElement e : remoteTasks) {
            if (num(e.getAsJsonObject(), "RemoteID") != remoteId && str(e.getAsJsonObject(), "TaskName").equals(name)) {
                reply(conn, "ls2c_create_or_modify_remote_task", 1003, new JsonObject());
                return;
            }
        }
        JsonObject task;
        if (remoteId == 0) {
            for (JsonElement e : remoteTasks) {
                remoteId = Math.max(remoteId, num(e.getAsJsonObject(), "RemoteID"));
            }
            remoteId++;
            task = new JsonObject();
            task.addProperty("RemoteID", remoteId);
            task.add("AudioProp", new JsonObject());
            remoteTasks.add(task);
        } else {
            task = remoteTask(remoteId);
            if (task == null) {
                reply(conn, "ls2c_create_or_modify_remote_task", 400, new JsonObject());
                return;
            }
        }
        for (String key : new String[]{"TaskName", "EndPointIDs", "EndPointGroupIDs", "MusicIDs", "MusicGroupIDs"}) {
            if (d.has(key) || !task.has(key)) {
                task.addProperty(key, str(d, key));
            }
        }
        for (String key : new String[]{"Priority", "Volume"}) {
            if (d.has(key) || !task.has(key)) {
                task.addProperty(key, num(d, key));
            }
        }
        JsonObject audioProp = task.getAsJsonObject("AudioProp");
        JsonElement requested = d.get("AudioProp");
        if (requested != null && requested.isJsonPrimitive()) {
            requested = JsonParser.parseString(requested.getAsString());
        }
        if (requested != null && requested.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : requested.getAsJsonObject().entrySet()) {
                audioProp.add(entry.getKey(), entry.getValue());
            }
        }
        for (String key : new String[]{"tts_voice", "tts_times", "tts_speed", "display_prop", "stay_time", "enable_led", "enable_play"}) {
            audioProp.addProperty(key, num(audioProp, key));
        }
        audioProp.addProperty("tts_context", str(audioProp, "tts_context"));
        audioProp.addProperty("play_model", str(audioProp, "play_model").isEmpty() ? "list_cycle_mode" : str(audioProp, "play_model"));
        String type = str(d, "TaskType");
        if (d.has("TaskType") || !task.has("TaskType")) {
            // The app sends "mp3", "text" or "other"; anything else is taken as music unless it has no songs but a text.
            if (!type.equals("mp3") && !type.equals("text") && !type.equals("other")) {
                type = str(task, "MusicIDs").isEmpty() && !str(audioProp, "tts_context").isEmpty() ? "text" : "mp3";
            }
            task.addProperty("TaskType", type);
        }

        JsonObject req = new JsonObject();
        for (String key : new String[]{"TaskName", "TaskType", "EndPointIDs", "EndPointGroupIDs", "MusicIDs", "MusicGroupIDs", "Priority", "Volume"}) {
            req.addProperty(key, str(task, key));
        }
        JsonElement prop = d.get("EndPointsAdditionalProp");
        req.addProperty("EndPointsAdditionalProp", prop == null || prop.isJsonNull() ? "" : prop.isJsonPrimitive() ? prop.getAsString() : prop.toString());
        req.add("AudioProp", audioProp.deepCopy());
        JsonObject data = new JsonObject();
        data.addProperty("RemoteID", String.valueOf(remoteId));
        data.add("reqCreateRemoteTask", req);
        reply(conn, "ls2c_create_or_modify_remote_task", 200, data);
        pushAll(remoteTaskInfoPush());
    }

    private void deleteRemoteTasks(WebSocket conn, JsonObject d) {
        String ids = str(d, "RemoteIDs");
        for (long id : ids(ids)) {
            JsonObject task = remoteTask(id);
            if (task == null) {
                continue;
            }
            remoteTasks.remove(task);
            for (Task running : new ArrayList<>(tasks.values())) {
                if (running.remoteId == id) {
                    endTask(running, "1");
                }
            }
        }
        reply(conn, "ls2c_delete_remote_task", 200, with("RemoteIDs", ids));
        pushAll(remoteTaskInfoPush());
    }

    private void executeRemoteTask(WebSocket conn, Session session, JsonObject d) {
        long remoteId = num(d, "RemoteID");
        JsonObject remote = remoteTask(remoteId);
        if (remote == null) {
            reply(conn, "ls2c_execute_remote_task", 400, new JsonObject());
            return;
        }
        for (Task running : tasks.values()) {
            if (running.remoteId == remoteId) {
                reply(conn, "ls2c_execute_remote_task", 200, taskState(running.id, WORK));
                return;
            }
        }
        Set<Long> wanted = new LinkedHashSet<>(ids(str(remote, "EndPointIDs")));
        for (long groupId : ids(str(remote, "EndPointGroupIDs"))) {
            for (JsonElement e : memberships) {
                if (num(e.getAsJsonObject(), "GroupID") == groupId) {
                    wanted.add(num(e.getAsJsonObject(), "EndpointID"));
                }
            }
        }
        if (wanted.isEmpty()) {
            reply(conn, "ls2c_execute_remote_task", 505, new JsonObject());
            return;
        }
        List<Long> usable = usable(wanted);
        if (usable.isEmpty()) {
            reply(conn, "ls2c_execute_remote_task", 400, new JsonObject());
            return;
        }
        boolean text = str(remote, "TaskType").equals("text");
        Task task = newTask(newTaskId(), str(remote, "TaskName"), text ? TYPE_TEXT : TYPE_REMOTE, session, conn);
        task.remoteId = remoteId;
        task.volume = (int) num(remote, "Volume");
        task.priority = (int) num(remote, "Priority");
        JsonObject audioProp = remote.getAsJsonObject("AudioProp");
        if (text) {
            task.secondsLeft = num(audioProp, "enable_play") != 0
                    ? textSeconds(str(audioProp, "tts_context"), (int) num(audioProp, "tts_times"))
                    : (int) Math.max(1, num(audioProp, "stay_time"));
        } else {
            for (long musicId : ids(str(remote, "MusicIDs"))) {
                for (JsonElement e : songs) {
                    if (num(e.getAsJsonObject(), "AudioId") == musicId) {
                        task.playlist.add(e.getAsJsonObject());
                    }
                }
            }
            for (long dirId : ids(str(remote, "MusicGroupIDs"))) {
                for (JsonElement e : songs) {
                    if (num(e.getAsJsonObject(), "DirID") == dirId) {
                        task.playlist.add(e.getAsJsonObject());
                    }
                }
            }
        }
        List<JsonObject> changed = occupy(task, usable);
        reply(conn, "ls2c_execute_remote_task", 200, taskState(task.id, WORK));
        pushTerminals(changed);
        pushAll(taskStatusPush());
        pushAll(remoteTaskStatusPush());
    }

    private void controlRemoteTask(WebSocket conn, JsonObject d) {
        Task task = tasks.get(str(d, "TaskID"));
        String control = str(d, "ControlType");
        String value = str(d, "ControlValue");
        boolean ok = task != null && task.remoteId != 0;
        if (ok) {
            switch (control) {
                case "play_index":
                    int index = value.matches("\\d+") ? Integer.parseInt(value) : 0;
                    ok = index >= 1 && index <= task.playlist.size();
                    if (ok) {
                        task.index = index;
                        task.currentTime = 0;
                        task.playStatus = "play";
                    }
                    break;
                case "begin_play":
                case "resume":
                    task.playStatus = "play";
                    break;
                case "pause":
                    task.playStatus = "pause";
                    break;
                case "play_mode":
                    JsonObject remote = remoteTask(task.remoteId);
                    if (remote != null) {
                        remote.getAsJsonObject("AudioProp").addProperty("play_model", value);
                    }
                    break;
                default:
                    ok = false;
            }
        }
        reply(conn, "ls2c_control_remote_task", ok ? 200 : 400, with("TaskID", str(d, "TaskID")));
        if (ok) {
            pushAll(remoteTaskStatusPush());
        }
    }

    /** Subscribe and unsubscribe are the same message; the app sends it after every control reply, so it only subscribes. */
    private void subscribe(WebSocket conn, JsonObject d) {
        String taskId = str(d, "TaskID");
        if (tasks.containsKey(taskId)) {
            subscribers.computeIfAbsent(taskId, k -> new HashSet<>()).add(conn);
        }
    }

    // ---- running tasks ----

    private void stopTask(WebSocket conn, JsonObject d) {
        String taskId = str(d, "TaskID");
        Task task = tasks.get(taskId);
        reply(conn, "ls2c_stop_task", task != null ? 200 : 400, with("TaskID", taskId));
        if (task != null) {
            endTask(task, "1");
        }
    }

    private void startPhoneTask(WebSocket conn, Session session, JsonObject d, int type) {
        String replyCode = type == TYPE_BROADCAST ? "ls2c_mobile_phone_boradcast" : "ls2c_mobile_phone_talk";
        String taskId = str(d, "TaskID");
        if (taskId.isEmpty()) {
            taskId = newTaskId();
        }
        Set<Long> wanted = new LinkedHashSet<>(ids(str(d, "EndPointIDs")));
        for (long groupId : ids(str(d, "EndPointGroupIDs"))) {
            for (JsonElement e : memberships) {
                if (num(e.getAsJsonObject(), "GroupID") == groupId) {
                    wanted.add(num(e.getAsJsonObject(), "EndpointID"));
                }
            }
        }
        List<Long> usable = usable(wanted);
        if (tasks.containsKey(taskId) || usable.isEmpty()) {
            reply(conn, replyCode, 400, taskState(taskId, "task_process_failed"));
            return;
        }
        if (type == TYPE_TALK) {
            usable = usable.subList(0, 1);
        }
        Task task = newTask(taskId, type == TYPE_BROADCAST ? "Mobile broadcast" : "Mobile talk", type, session, conn);
        task.hashKey = str(d, "LocalHashKey");
        task.priority = (int) num(d, "Priority");
        task.volume = (int) num(d, "Volume");
        setZones(d, usable);
        List<JsonObject> changed = occupy(task, usable);
        reply(conn, replyCode, 200, taskState(taskId, WORK));
        pushTerminals(changed);
        pushAll(taskStatusPush());
    }

    /**
     * No speech is synthesized in this stub: the play only holds its terminals for the seconds
     * textSeconds gives and then ends, unlike a real TTS play, which sounds the text on those
     * terminals.
     */
    private void ttsPlay(WebSocket conn, Session session, JsonObject d) {
        String taskId = str(d, "TaskID");
        if (taskId.isEmpty()) {
            taskId = newTaskId();
        }
        List<Long> usable = usable(new LinkedHashSet<>(ids(str(d, "EndPointsList"))));
        JsonObject data = new JsonObject();
        data.addProperty("RemoteID", 0);
        data.addProperty("RemoteType", "TTSEnginePropChangeAck");
        data.addProperty("TaskID", taskId);
        if (tasks.containsKey(taskId) || usable.isEmpty()) {
            data.addProperty("TaskStatus", "Failed");
            reply(conn, "ls2c_server_tts_mp3_play", 400, data);
            return;
        }
        Task task = newTask(taskId, str(d, "TaskName"), TYPE_TEXT, session, conn);
        task.priority = (int) num(d, "TaskPriority");
        task.volume = (int) num(d, "Volume");
        task.secondsLeft = textSeconds(str(d, "TextContent"), (int) num(d, "RepeatTime"));
        List<JsonObject> changed = occupy(task, usable);
        data.addProperty("TaskStatus", "Succeed");
        reply(conn, "ls2c_server_tts_mp3_play", 200, data);
        pushTerminals(changed);
        pushAll(taskStatusPush());
    }

    private void addTerminals(WebSocket conn, JsonObject d) {
        Task task = tasks.get(str(d, "TaskID"));
        List<Long> usable = task == null ? new ArrayList<>()
                : usable(new LinkedHashSet<>(ids(str(d, "EndPointIDs"))));
        reply(conn, "ls2c_add_terminals_to_task", usable.isEmpty() ? 400 : 200, with("TaskID", str(d, "TaskID")));
        if (!usable.isEmpty()) {
            pushTerminals(occupy(task, usable));
            pushAll(taskStatusPush());
        }
    }

    private void removeTerminals(WebSocket conn, JsonObject d) {
        Task task = tasks.get(str(d, "TaskID"));
        reply(conn, "ls2c_remove_terminals_from_task", task == null ? 400 : 200, with("TaskID", str(d, "TaskID")));
        if (task != null) {
            List<Long> ids = ids(str(d, "EndPointIDs"));
            task.endpoints.removeAll(ids);
            pushTerminals(release(task, ids));
            pushAll(taskStatusPush());
        }
    }

    private void setTaskVolume(WebSocket conn, JsonObject d) {
        Task task = tasks.get(str(d, "TaskID"));
        JsonObject data = with("TaskID", str(d, "TaskID"));
        data.addProperty("Volume", num(d, "Volume"));
        reply(conn, "ls2c_set_task_volume", task == null ? 400 : 200, data);
        if (task != null) {
            task.volume = (int) num(d, "Volume");
            pushAll(taskStatusPush());
            if (task.remoteId != 0) {
                pushAll(remoteTaskStatusPush());
            }
        }
    }

    private void setTerminalVolume(WebSocket conn, JsonObject d) {
        long id = num(d, "EndpointID");
        JsonObject terminal = terminal(id);
        JsonObject data = new JsonObject();
        data.addProperty("EndpointID", id);
        data.addProperty("Volume", num(d, "Volume"));
        reply(conn, "ls2c_set_terminal_volume", terminal == null ? 400 : 200, data);
        if (terminal != null) {
            terminal.addProperty("Volume", num(d, "Volume"));
            pushTerminals(List.of(terminal));
        }
    }

    private void setEightZone(WebSocket conn, JsonObject d) {
        long id = num(d, "EndpointID");
        JsonObject terminal = terminal(id);
        JsonObject data = new JsonObject();
        data.addProperty("EndpointID", id);
        data.addProperty("EightZone", num(d, "EightZone"));
        reply(conn, "ls2c_set_terminal_eight_zone", terminal == null ? 400 : 200, data);
        if (terminal != null) {
            terminal.addProperty("EightZone", num(d, "EightZone"));
            pushTerminals(List.of(terminal));
        }
    }

    /** A request's EndPointsAdditionalProp ({"AdditionalPropArray":[{EndpointID, EnableFlag, EightZone}]}) sets the zones of the task's terminals. */
    private void setZones(JsonObject d, List<Long> taskTerminals) {
        JsonElement prop = d.get("EndPointsAdditionalProp");
        if (prop != null && prop.isJsonPrimitive()) {
            prop = JsonParser.parseString(prop.getAsString());
        }
        if (prop == null || !prop.isJsonObject()) {
            return;
        }
        for (JsonElement e : array(prop.getAsJsonObject(), "AdditionalPropArray")) {
            JsonObject item = e.getAsJsonObject();
            if (taskTerminals.contains(num(item, "EndpointID"))) {
                terminal(num(item, "EndpointID")).addProperty("EightZone", num(item, "EightZone"));
            }
        }
    }

    private Task newTask(String id, String name, int type, Session session, WebSocket conn) {
        Task task = new Task();
        task.id = id;
        task.name = name;
        task.type = type;
        task.user = session.user;
        task.owner = conn;
        task.begin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        tasks.put(id, task);
        return task;
    }

    /** Server task IDs are 13-digit millisecond times, as strings, never the same twice. */
    private String newTaskId() {
        lastTaskId = Math.max(System.currentTimeMillis(), lastTaskId + 1);
        return String.valueOf(lastTaskId);
    }

    /** Terminals that exist, are online, not frozen, idle and not capture terminals (type 3). */
    private List<Long> usable(Set<Long> wanted) {
        List<Long> result = new ArrayList<>();
        for (long id : wanted) {
            JsonObject t = terminal(id);
            if (t != null && num(t, "Status") != 0 && num(t, "DisableFlag") != 1 && str(t, "TaskID").isEmpty()
                    && num(t, "EndpointType") != 3) {
                result.add(id);
            }
        }
        return result;
    }

    private List<JsonObject> occupy(Task task, List<Long> ids) {
        List<JsonObject> changed = new ArrayList<>();
        for (long id : ids) {
            JsonObject t = terminal(id);
            task.endpoints.add(id);
            t.addProperty("Status", 2);
            t.addProperty("TaskID", task.id);
            t.addProperty("TaskType", task.type);
            changed.add(t);
        }
        return changed;
    }

    private List<JsonObject> release(Task task, List<Long> ids) {
        List<JsonObject> changed = new ArrayList<>();
        for (long id : ids) {
            JsonObject t = terminal(id);
            if (t != null && str(t, "TaskID").equals(task.id)) {
                t.addProperty("Status", 1);
                t.addProperty("TaskID", "");
                t.addProperty("TaskType", 0);
                changed.add(t);
            }
        }
        return changed;
    }

    private void endTask(Task task, String stopMode) {
        tasks.remove(task.id);
        subscribers.remove(task.id);
        List<JsonObject> changed = release(task, task.endpoints);
        JsonObject stop = with("EventID", "task_stop");
        stop.addProperty("MsgDesc", "");
        stop.addProperty("TaskID", task.id);
        stop.addProperty("StopMode", stopMode);
        pushAll(stop);
        pushTerminals(changed);
        pushAll(taskStatusPush());
        if (task.remoteId != 0) {
            pushAll(remoteTaskStatusPush());
        }
    }

    /** Once a second: remote music advances and reports its progress; text and TTS plays run out. */
    private synchronized void tick() {
        for (Task task : new ArrayList<>(tasks.values())) {
            if (task.secondsLeft > 0) {
                if (--task.secondsLeft == 0) {
                    endTask(task, "1");
                }
                continue;
            }
            if (task.playlist.isEmpty()) {
                continue;
            }
            if (task.playStatus.equals("play")) {
                task.currentTime++;
                if (task.currentTime >= num(task.playlist.get(task.index - 1), "Duration")) {
                    JsonObject remote = remoteTask(task.remoteId);
                    String mode = remote == null ? "" : str(remote.getAsJsonObject("AudioProp"), "play_model");
                    task.currentTime = 0;
                    if (mode.equals("random_mode")) {
                        task.index = 1 + random.nextInt(task.playlist.size());
                    } else if (mode.equals("list_cycle_mode")) {
                        task.index = task.index % task.playlist.size() + 1;
                    } else if (!mode.equals("single_cycle_mode")) {
                        if (task.index == task.playlist.size()) {
                            endTask(task, "1");
                            continue;
                        }
                        task.index++;
                    }
                }
            }
            Set<WebSocket> set = subscribers.get(task.id);
            if (set == null || set.isEmpty()) {
                continue;
            }
            JsonObject song = task.playlist.get(task.index - 1);
            JsonObject report = new JsonObject();
            report.addProperty("TaskID", task.id);
            report.addProperty("PlayStatus", task.playStatus);
            report.addProperty("MusicName", str(song, "AudioName"));
            report.addProperty("CurrentTime", (double) task.currentTime);
            report.addProperty("TotalTime", (double) num(song, "Duration"));
            report.addProperty("PlayIndex", task.index);
            JsonObject data = with("EventID", "remote_task_progress_info");
            data.addProperty("MsgDesc", "");
            data.add("Report", report);
            for (WebSocket conn : set) {
                push(conn, data);
            }
        }
    }

    /** A text play lasts a quarter second per character (at least 2 s), times its repeats. */
    private static int textSeconds(String text, int times) {
        return Math.max(2, text.length() / 4) * Math.max(1, times);
    }

    // ---- UDP audio ----

    private void receiveAudio() {
        byte[] buffer = new byte[2048];
        while (!udp.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                udp.receive(packet);
            } catch (IOException e) {
                return;
            }
            if (packet.getLength() >= 20 + 320) {
                audioFrame(packet);
            }
        }
    }

    /**
     * Phone audio is only counted per task in this stub and is passed to no terminal, unlike a
     * real broadcast server, which plays a mobile broadcast or talk on the task's terminals; the
     * only answer is the generated tone sent back for a talk.
     */
    private synchronized void audioFrame(DatagramPacket packet) {
        byte[] b = packet.getData();
        String source = packet.getAddress().getHostAddress() + ":" + packet.getPort();
        String announced = (b[0] & 0xff) + "." + (b[1] & 0xff) + "." + (b[2] & 0xff) + "." + (b[3] & 0xff) + ":" + (((b[4] & 0xff) << 8) | (b[5] & 0xff));
        // The frame belongs to the broadcast or talk whose announced "ip:port" matches the sender,
        // else the one matching the header's ip and port, else the phone task started last.
        Task bySource = null, byHeader = null, last = null;
        for (Task task : tasks.values()) {
            if (task.type != TYPE_BROADCAST && task.type != TYPE_TALK) {
                continue;
            }
            if (task.hashKey.equals(source)) {
                bySource = task;
            }
            if (task.hashKey.equals(announced)) {
                byHeader = task;
            }
            last = task;
        }
        Task task = bySource != null ? bySource : byHeader != null ? byHeader : last;
        if (task == null) {
            return;
        }
        long seq = ((b[8] & 0xffL) << 24) | ((b[9] & 0xff) << 16) | ((b[10] & 0xff) << 8) | (b[11] & 0xff);
        // Each frame is sent twice in a row.
        if (seq == task.lastSeq) {
            return;
        }
        task.lastSeq = seq;
        frames.merge(task.id, 1, Integer::sum);
        if (task.type == TYPE_TALK) {
            sendTalkFrame(task, packet);
        }
    }

    /** The talk terminal "speaks" a 400 Hz tone back, one frame per frame taken. */
    private void sendTalkFrame(Task task, DatagramPacket from) {
        InetSocketAddress target = new InetSocketAddress(from.getAddress(), from.getPort());
        int colon = task.hashKey.lastIndexOf(':');
        if (colon > 0 && task.hashKey.substring(0, colon).equals(from.getAddress().getHostAddress())) {
            target = new InetSocketAddress(from.getAddress(), Integer.parseInt(task.hashKey.substring(colon + 1)));
        }
        byte[] frame = new byte[340];
        byte[] ip = udp.getLocalAddress().getAddress();
        System.arraycopy(ip, 0, frame, 0, 4);
        frame[4] = 0x14;
        frame[5] = 0x00;
        frame[6] = 0x04;
        frame[7] = 0x15;
        int seq = ++task.sentSeq;
        frame[8] = (byte) (seq >>> 24);
        frame[9] = (byte) (seq >>> 16);
        frame[10] = (byte) (seq >>> 8);
        frame[11] = (byte) seq;
        frame[16] = 0x01;
        frame[17] = 0x40;
        int sum = 0;
        for (int i = 0; i < 18; i++) {
            sum += frame[i] & 0xff;
        }
        frame[18] = (byte) (sum >>> 8);
        frame[19] = (byte) sum;
        for (int i = 0; i < 160; i++) {
            short sample = (short) (6000 * Math.sin(2 * Math.PI * 400 * task.toneSample++ / 16000.0));
            frame[20 + 2 * i] = (byte) sample;
            frame[21 + 2 * i] = (byte) (sample >> 8);
        }
        // The phone drops frames whose first PCM byte is 0x00 or 0xFF.
        if (frame[20] == 0 || frame[20] == (byte) 0xff) {
            frame[20] = 1;
        }
        try {
            udp.send(new DatagramPacket(frame, frame.length, target));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // ---- replies built from state ----

    private JsonObject musicInfo() {
        JsonArray dirArray = new JsonArray();
        for (JsonElement e : dirs) {
            JsonObject dir = e.getAsJsonObject().deepCopy();
            long total = 0;
            for (JsonElement s : songs) {
                if (num(s.getAsJsonObject(), "DirID") == num(dir, "DirID")) {
                    total += num(s.getAsJsonObject(), "Duration");
                }
            }
            dir.addProperty("DirAudioTime", total);
            dirArray.add(dir);
        }
        JsonObject musicInfo = new JsonObject();
        musicInfo.add("DirArray", dirArray);
        musicInfo.add("MusicArray", songs.deepCopy());
        return with("MusicInfo", musicInfo);
    }

    private JsonObject groupInfo() {
        JsonArray groupArray = new JsonArray();
        for (JsonElement e : groups) {
            JsonObject group = e.getAsJsonObject().deepCopy();
            int online = 0;
            for (JsonElement m : memberships) {
                JsonObject t = terminal(num(m.getAsJsonObject(), "EndpointID"));
                if (num(m.getAsJsonObject(), "GroupID") == num(group, "GroupID") && t != null && num(t, "Status") != 0) {
                    online++;
                }
            }
            group.addProperty("GroupOnlineNum", online);
            groupArray.add(group);
        }
        JsonObject groupInfo = new JsonObject();
        groupInfo.add("GroupArray", groupArray);
        groupInfo.add("EndpointArray", memberships.deepCopy());
        return with("GroupInfo", groupInfo);
    }

    private JsonArray taskInfoArray() {
        JsonArray array = new JsonArray();
        for (Task task : tasks.values()) {
            JsonObject info = new JsonObject();
            info.addProperty("TaskID", task.id);
            info.addProperty("TaskName", task.name);
            info.addProperty("TaskType", task.type);
            info.addProperty("TaskStatus", WORK);
            info.addProperty("TaskVolume", task.volume);
            info.addProperty("TaskIniator", str(task.user, "UserName"));
            info.addProperty("TaskIniatorID", num(task.user, "UserID"));
            info.addProperty("TaskUserName", str(task.user, "UserName"));
            info.addProperty("TaskBeginTime", task.begin);
            info.addProperty("IsMonitor", 0);
            info.addProperty("MonitorTaskID", "");
            JsonArray endpoints = new JsonArray();
            for (long id : task.endpoints) {
                JsonObject endpoint = new JsonObject();
                endpoint.addProperty("EndPointID", id);
                endpoint.addProperty("EndPointPrimaryKey", str(terminal(id), "EndpointIP"));
                endpoints.add(endpoint);
            }
            info.add("EndpointIpList", endpoints);
            array.add(info);
        }
        return array;
    }

    private JsonArray remoteTaskArray() {
        JsonArray array = new JsonArray();
        for (Task task : tasks.values()) {
            if (task.remoteId != 0) {
                JsonObject state = new JsonObject();
                state.addProperty("RemoteID", task.remoteId);
                state.addProperty("TaskID", task.id);
                state.addProperty("PlayStatus", task.playStatus);
                state.addProperty("Volume", task.volume);
                array.add(state);
            }
        }
        return array;
    }

    private JsonObject taskStatusPush() {
        JsonObject data = with("EventID", "task_status");
        data.addProperty("MsgDesc", "");
        data.add("TaskInfoArray", taskInfoArray());
        return data;
    }

    private JsonObject remoteTaskStatusPush() {
        JsonObject data = with("EventID", "remote_task_status");
        data.add("RemoteTaskArray", remoteTaskArray());
        return data;
    }

    private JsonObject remoteTaskInfoPush() {
        JsonObject data = with("EventID", "remote_task_info");
        data.add("RemoteTaskInfo", remoteTasks.deepCopy());
        return data;
    }

    private void pushTerminals(List<JsonObject> changed) {
        if (changed.isEmpty()) {
            return;
        }
        JsonArray array = new JsonArray();
        for (JsonObject t : changed) {
            array.add(t.deepCopy());
        }
        JsonObject data = with("EventID", "terminal_status");
        data.add("EndPointsArray", array);
        pushAll(data);
    }

    // ---- sending ----

    private void reply(WebSocket conn, String action, int result, JsonObject data) {
        if (conn == null || !conn.isOpen()) {
            return;
        }
        Session session = session(conn);
        JsonObject message = new JsonObject();
        message.addProperty("company", "BL");
        message.addProperty("actioncode", action);
        message.addProperty("token", session == null ? "" : session.token);
        message.add("data", data);
        message.addProperty("result", result);
        message.addProperty("return_message", "");
        conn.send(message.toString());
    }

    private void push(WebSocket conn, JsonObject data) {
        reply(conn, "ls2c_push_msg", 200, data);
    }

    private void pushAll(JsonObject data) {
        for (Session session : new ArrayList<>(sessions)) {
            push(session.conn, data);
        }
    }

    // ---- lookups and JSON helpers ----

    private Session session(WebSocket conn) {
        for (Session session : sessions) {
            if (session.conn == conn) {
                return session;
            }
        }
        return null;
    }

    private JsonObject userByName(String name) {
        for (JsonElement e : users) {
            if (str(e.getAsJsonObject(), "UserName").equals(name)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject terminal(long id) {
        for (JsonElement e : terminals) {
            if (num(e.getAsJsonObject(), "EndpointID") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject remoteTask(long id) {
        for (JsonElement e : remoteTasks) {
            if (num(e.getAsJsonObject(), "RemoteID") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String replyCode(String action) {
        return action.startsWith("c2ls_mobile_app_") ? action.replace("c2ls_mobile_app_", "ls2c_mobile_phone_") : action.replaceFirst("^c2ls_", "ls2c_");
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject with(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonObject with(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /** The key's value as a string ("" if absent). */
    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return "";
    }

    /** The key's value as a number (numbers and numeric strings; 0 otherwise). */
    private static long num(JsonObject o, String key) {
        String s = str(o, key).trim();
        try {
            return s.isEmpty() ? 0 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s.equals("true") || num(o, key) != 0;
    }

    /** Comma-separated IDs, with empty entries and a trailing comma tolerated. */
    private static List<Long> ids(String list) {
        List<Long> ids = new ArrayList<>();
        for (String part : list.split("[,;`]")) {
            if (part.trim().matches("\\d+")) {
                ids.add(Long.parseLong(part.trim()));
            }
        }
        return ids;
    }

    private static JsonObject taskState(String taskId, String status) {
        JsonObject data = with("TaskID", taskId);
        data.addProperty("TaskStatus", status);
        return data;
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
