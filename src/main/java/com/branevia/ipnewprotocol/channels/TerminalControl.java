/*
 * Sorts terminals into their groups and counts online ones per group, then posts the result on
 * EventBus. Endpoint entries link group IDs to endpoint IDs. Terminals matched by endpoint ID go
 * into their group's list, with active ones placed first, and are removed from a copy that tracks
 * ungrouped terminals. Whatever is left ungrouped is added to the last group. The resulting list
 * of lists is index-aligned with groupList. Nothing is posted when groupList is null or empty.
 */
package com.branevia.ipnewprotocol.channels;

import android.util.Log;

import com.branevia.ipnewprotocol.bean.dao.EndpointArrayBean;
import com.branevia.ipnewprotocol.bean.dao.GroupArrayBean;
import com.branevia.ipnewprotocol.bean.dao.TerminalBean;
import com.branevia.ipnewprotocol.event.FormatGroupDataEvent;
import com.branevia.ipnewprotocol.event.FormatSelectGroupDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 终端控制
 */
public class TerminalControl {

    /**
     * 1.根据终端所在的分组先创建好对应的列表
     * 2.将 groupID 和 endpointTable中 groupID相等去查找终端 endpointID 和
     *      终端查找是否存在于 terminalList中去
     * 3.查找终端状态 ONLINE状态 - OFFLINE-BUSY
     */

    public static void formatGroupingData(int num, List<GroupArrayBean> groupList, List<EndpointArrayBean> endpointList, List<TerminalBean> terminalList) {
        // Entry i holds the terminals of groupList.get(i).
        List<List<TerminalBean>> terminalGroupList = new ArrayList<>();
        // A copy, so removals leave the caller's list intact. It starts with every terminal and
        // ends with those matched to no group.
        List<TerminalBean> noGroupList = new ArrayList<>(terminalList);
        int i;
        List<TerminalBean> terminalArray;
        List<TerminalBean> noGroupListChild;
        Log.i("Jifesfsfsefsefse", "=====" + endpointList + "===="+(endpointList != null && endpointList.size() > 0));
        if (groupList != null && groupList.size() > 0) {
            for (i = 0; i < groupList.size(); i++) {
                terminalArray = new ArrayList<>();
                GroupArrayBean groupArrayBean = groupList.get(i);
                //groupOnlineNum用于计算当前分组的在线数量
                int groupOnlineNum = 0;
                if (endpointList != null && endpointList.size() > 0) {
                    if (terminalList.size() > 0) {

                        //1.遍历endpoint列表, 匹配groupID
                        for (EndpointArrayBean endpointBean : endpointList) {
                            if (groupArrayBean.getGroupID() == endpointBean.getGroupID()) {
                                //2.根据终端所在的分组ID,去终端列表遍历Array相同的分组
                                for (TerminalBean terminalBean : terminalList) {

                                    // A terminal is added once for each endpoint entry of this
                                    // group that carries its endpoint ID.
                                    if (endpointBean.getEndpointID() == terminalBean.getEndpointID()) {
                                        groupOnlineNum = setOnlineOrOffLineNum(terminalArray, groupOnlineNum, terminalBean);
                                        noGroupList.remove(terminalBean);
                                    }
                                }
                            }
                        }
                    }
                }

                // For the last group, any leftover ungrouped terminals are added to its matched
                // terminals. Its online count continues from its own matches plus the
                // leftovers.
                if (i == groupList.size() - 1) {
                    //未分配的终端列表还有数据
                    if (noGroupList.size() > 0) {
                        Log.i("Jfiessgdffsdfsfs", "=====");
                        GroupArrayBean groupBeanLastPosition = groupList.get(groupList.size() - 1);
                        //获得最后一组终端列表集合
                        noGroupListChild = new ArrayList<>(terminalArray);
                        for (TerminalBean terminalBean : noGroupList) {
                            groupOnlineNum = setOnlineOrOffLineNum(noGroupListChild, groupOnlineNum, terminalBean);
                        }
                        // groupBeanLastPosition is the same object as groupArrayBean on this pass,
                        // so the count lands on the last group.
                        groupBeanLastPosition.setGroupOnlineNum(groupOnlineNum);
                        terminalGroupList.add(noGroupListChild);
                    } else {
                        groupArrayBean.setGroupOnlineNum(groupOnlineNum);
                        terminalGroupList.add(terminalArray);
                    }
                } else {
                    groupArrayBean.setGroupOnlineNum(groupOnlineNum);
                    terminalGroupList.add(terminalArray);
                }
            }

            // num 0 posts FormatGroupDataEvent; any other value posts FormatSelectGroupDataEvent
            // with the same payload.
            if (num == 0) {
                EventBus.getDefault().post(new FormatGroupDataEvent(groupList, terminalGroupList));
            } else {
                EventBus.getDefault().post(new FormatSelectGroupDataEvent(groupList, terminalGroupList));
            }
        }
    }

    /**
     * 根据优先级,区分了在线或离线的终端反馈不同的设备UI
     */
    public static int setOnlineOrOffLineNum(List<TerminalBean> terminalArray, int groupOnlineNum, TerminalBean terminalBean) {
        // Status 0 is appended; statuses 1 and 2 are counted and inserted at the front, so adding
        // active A and then B gives [B, A, …]. Any other status is neither added nor counted.
        switch (terminalBean.getStatus()) {
            case 0:
                terminalArray.add(terminalBean);
                break;
            case 1:
                groupOnlineNum++;
                terminalArray.add(0, terminalBean);
                break;
            case 2:
                groupOnlineNum++;
                terminalArray.add(0, terminalBean);
                break;
        }
        return groupOnlineNum;
    }

    /**
     * 类似再一次分组
     * 采用顺序为：
     *    *       1. bGroupBusy 忙碌分组
     *    *       2. bOffLine 离线终端分组
     */
    public static int setBusyNum(List<TerminalBean> terminalArray, int groupOnlineNum, TerminalBean terminalBean) {

        // Only status 0 is appended and only status 2 is counted and put at the front; a status 1
        // terminal is left out entirely.
        if (terminalBean.getStatus() == 0) {
            terminalArray.add(terminalBean);
        }
        if (terminalBean.getStatus() == 2){
            groupOnlineNum++;
            terminalArray.add(0, terminalBean);
        }
        return groupOnlineNum;
    }

}
