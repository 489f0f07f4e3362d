/*
 * Repeats one UDP datagram to a server every 3 seconds and reads text replies on the same socket.
 * The first send binds the socket to localport and creates the timer, and later sends reuse both
 * and ignore their localport. closeUPdHeartbeat releases the socket, timer and task, so the next
 * send starts over.
 */
package com.branevia.ipnewprotocol.audio;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Timer;
import java.util.TimerTask;

public class UdpMessageUtil {
    private static final int SEND_INTERVAL_TIME = 3000;

    private byte[] bytes = new byte[1024];
    private DatagramSocket mDatagramSocket = null;
    private static Timer timer;
    private static TimerTask task;


    /**
     * The JVM builds this instance once, when the holder class is first loaded on the first
     * getInstance call.
     */
    private static class SingleUdpMessage {
        private static UdpMessageUtil instance = new UdpMessageUtil();
    }

    //单例模式
    private UdpMessageUtil() {
    }

    public static UdpMessageUtil getInstance() {
        return UdpMessageUtil.SingleUdpMessage.instance;
    }

    public void sendUdpDataToService(final String address, final int port, final byte[] sendCmd, final int localport) {
        try {
            // A null timer marks the closed state, because socket and timer are created and
            // cleared together.
            if (timer == null) {
                //localport   发送udp的端口号
                mDatagramSocket = new DatagramSocket(localport);
                timer = new Timer();
            }
            final DatagramPacket packet = new DatagramPacket(sendCmd, sendCmd.length, InetAddress.getByName(address), port);
            // Earlier tasks keep running on the timer, while task holds only the latest one.
            // Cancelling the timer stops all of them.
            task = new TimerTask() {
                @Override
                public void run() {
                    try {
                        DatagramSocket socket = mDatagramSocket;
                        if (socket == null) {
                            return;
                        }
                        socket.send(packet);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            };
            timer.schedule(task, 0, SEND_INTERVAL_TIME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks until a datagram arrives on the socket opened by a send. With no socket, or on any
     * error, it returns an empty string.
     */
    public String receiveUdpFromService(int localPort) {
        //创建 DatagramPacket对象 接受UDP数据
        DatagramPacket datagrampPacket = new DatagramPacket(bytes, bytes.length);
        datagrampPacket.setPort(localPort);
        try {
            mDatagramSocket.receive(datagrampPacket);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return new String(datagrampPacket.getData(), 0, datagrampPacket.getLength());
    }

    /**
     * The socket is closed first, so a receive blocked on another thread ends with an exception.
     */
    public void closeUPdHeartbeat() {
        if (mDatagramSocket != null) {
            try {
                mDatagramSocket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            mDatagramSocket = null;

        }
        //定时器取消
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }
}
