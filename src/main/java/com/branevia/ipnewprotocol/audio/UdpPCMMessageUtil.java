/*
 * Sends PCM audio datagrams over one shared UDP socket and reads incoming datagrams into a fixed
 * buffer. The first send binds the socket to localPort and creates a reusable packet and a timer.
 * Every send retargets that packet and sends it at once. It then either sends it again immediately
 * or replaces the repeating task with one that resends it every 3 seconds. A lock on the instance
 * keeps callers and the timer thread from changing and sending the packet at the same time.
 */
package com.branevia.ipnewprotocol.audio;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Timer;
import java.util.TimerTask;
import com.branevia.ipnewprotocol.utils.ConfigUtil;

public class UdpPCMMessageUtil {
    private static final int SEND_INTERVAL_TIME = 3000;
    private byte[] bytes = new byte[ConfigUtil.RECEIVE_INTERCOM_SIZE];
    private DatagramSocket mDatagramSocket = null;
    private static Timer timer;
    /**
     * One packet is reused for every send, so the repeating task resends whatever data and target
     * the last send left in it.
     */
    private DatagramPacket dp = null;
    private static TimerTask task;
    private static class SingleUdpMessage {
        private static UdpPCMMessageUtil instance = new UdpPCMMessageUtil();
    }

    public static UdpPCMMessageUtil getInstance() {
        return SingleUdpMessage.instance;
    }

    public void sendPCMDataToService(final InetAddress address, final int port, final byte[] sendCmd, final int localPort, final boolean isTwice) {
        try {
            if (timer == null) {
                mDatagramSocket = new DatagramSocket(localPort);
                dp = new DatagramPacket(sendCmd, sendCmd.length);
                timer = new Timer();
            }
            synchronized (this) {
                dp.setData(sendCmd);
                dp.setLength(sendCmd.length);
                dp.setAddress(address);
                dp.setPort(port);
                mDatagramSocket.send(dp);
                // A doubled send leaves any running task alone. Because that task shares dp, it
                // then repeats this newest packet.
                if(isTwice){
                    mDatagramSocket.send(dp);
                }else {
                    if (task != null) {
                        task.cancel();
                    }
                    task = new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                synchronized (UdpPCMMessageUtil.this) {
                                    mDatagramSocket.send(dp);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    // Delay 0 plus the send above puts the packet out twice at once, and then once
                    // every 3000 ms.
                    timer.schedule(task, 0, SEND_INTERVAL_TIME);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the shared buffer itself, not a copy trimmed to the datagram. Bytes past the
     * received length keep older data, the next call overwrites the buffer, and on error it comes
     * back unchanged.
     */
    public byte[] receivePCMDataFormService(int localPort) {
        //创建 DatagramPacket对象 接受UDP数据
        DatagramPacket datagramPacket = new DatagramPacket(bytes, bytes.length);
        datagramPacket.setPort(localPort);
        try {
            mDatagramSocket.receive(datagramPacket);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datagramPacket.getData();
    }

    public void closeUdpConnect() {
        if (mDatagramSocket != null) {
            try {
                mDatagramSocket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dp = null;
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
