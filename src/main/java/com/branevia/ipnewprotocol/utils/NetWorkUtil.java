/*
 * Network helpers: a connectivity check that shows a toast when offline, and discovery of the
 * first IPv4 address on a network interface that is up. The MAC lookup is derived from that
 * address. Two more helpers validate an IPv4 string and convert one to bytes. A single static
 * receiver posts a NetWorkStateEvent to EventBus on every connectivity change, guarded by null
 * checks on its field.
 */
package com.branevia.ipnewprotocol.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.application.IPBroadcastApplication;
import com.branevia.ipnewprotocol.event.NetWorkStateEvent;

import org.greenrobot.eventbus.EventBus;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 描述：[网络状态、本机IP/MAC地址工具]
 */
public class NetWorkUtil {
    private static final String LOOPBACK_IP = "127.0.0.1";
    /**
     * One receiver for the whole app: MainActivity and MusicRoomFragment both register it, so a
     * second register is ignored. It is registered on the application context, so any caller's
     * unregister removes it.
     */
    private static NetWorkStateReceiver netWorkStateReceiver = null;

    /**
     * 判断是否没有网络，没有网络时提示并返回 true
     */
    public static boolean isNoNetwork(Context context) {
        // A null caller context falls back to the application context, so this can be called from
        // places without a context.
        Context ctx = context != null ? context : IPBroadcastApplication.getContext();
        if (isNetworkConnected(ctx)) {
            return false;
        }
        // The toast is shown only on the offline path, and returning true tells the caller to stop
        // its action.
        ToastUtil.show(ctx, R.string.common_network_connect_fail);
        return true;
    }

    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        // getActiveNetworkInfo returns null when there is no default network, which is treated as
        // offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 获取本机IPv4地址：优先取非回环地址，没有时返回回环地址
     */
    public static String getLocalIpAddress(Context context) {
        InetAddress address = getLocalInetAddress();
        return address == null ? LOOPBACK_IP : address.getHostAddress();
    }

    /**
     * 获取本机IP所在网卡的MAC地址，取不到时返回空字符串
     */
    public static String getLocalMacAddress(Context context) {
        try {
            InetAddress address = getLocalInetAddress();
            // The MAC is looked up from the interface that owns the chosen address, so it follows
            // the same interface choice as getLocalIpAddress.
            NetworkInterface networkInterface = address == null ? null : NetworkInterface.getByInetAddress(address);
            byte[] mac = networkInterface == null ? null : networkInterface.getHardwareAddress();
            if (mac == null || mac.length == 0) return "";
            StringBuilder builder = new StringBuilder();
            for (byte b : mac) {
                if (builder.length() > 0) builder.append(':');
                // Masking with 0xFF turns negative bytes into 00-FF, giving text such as
                // "0A:1B:2C:3D:4E:5F".
                builder.append(String.format("%02X", b & 0xFF));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the first IPv4 address on an interface that is up and not loopback, in the order the
     * system lists interfaces. Failing that, it returns the first loopback IPv4 address, or null.
     */
    private static InetAddress getLocalInetAddress() {
        InetAddress loopback = null;
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Interfaces that are down are skipped, because their addresses cannot be reached.
                if (!networkInterface.isUp()) continue;
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!(address instanceof Inet4Address)) continue;
                    // IPv6 addresses were already skipped, so the first non-loopback IPv4 address
                    // ends the search.
                    if (!address.isLoopbackAddress()) return address;
                    if (loopback == null) loopback = address;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loopback;
    }

    /**
     * 校验用户输入的服务器IP（点分十进制IPv4，不带端口）
     */
    public static boolean ipAndPortCheck(String ip) {
        if (ip == null || !ip.matches("\\d{1,3}(\\.\\d{1,3}){3}")) return false;
        for (String part : ip.split("\\.")) {
            if (Integer.parseInt(part) > 255) return false;
        }
        return true;
    }

    /**
     * IP字符串转4个字节，按网络字节序（第一个数在前）
     */
    public static byte[] getLocalIpByte(String ip) {
        byte[] bytes = new byte[4];
        // Parts beyond four are ignored and missing parts stay 0. Values over 127 wrap when cast,
        // for example 200 becomes the byte 0xC8.
        String[] parts = ip.split("\\.");
        for (int i = 0; i < 4 && i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i].trim());
        }
        return bytes;
    }

    public static void registerReceiverNetwork(Context context) {
        // A second registration is skipped, so only one receiver ever exists.
        if (netWorkStateReceiver != null) return;
        netWorkStateReceiver = new NetWorkStateReceiver();
        // Registering on the application context ties the receiver to the process rather than to
        // the caller's Activity.
        context.getApplicationContext().registerReceiver(netWorkStateReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unregisterReceiverNetwork(Context context) {
        // Clearing the field lets a later registerReceiverNetwork create a new receiver.
        if (netWorkStateReceiver == null) return;
        context.getApplicationContext().unregisterReceiver(netWorkStateReceiver);
        netWorkStateReceiver = null;
    }

    /**
     * 网络变化时发送 NetWorkStateEvent(是否已连接)
     */
    private static class NetWorkStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // CONNECTIVITY_ACTION is sticky, so an event with the current state is also posted
            // right after registration.
            EventBus.getDefault().post(new NetWorkStateEvent(isNetworkConnected(context)));
        }
    }
}
