/*
 * Hands out one single-thread executor per screen task kind, each kept in its own static field and
 * guarded by the class lock. A getter stores and returns the executor that getOrCreate produces,
 * and the matching close shuts it down and clears the field.
 */
package com.branevia.ipnewprotocol.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 描述：[各界面使用的单线程线程池]
 * <p>
 * Each getter creates its executor on first use and again after the matching close, so a screen
 * that closes its executor on destroy gets a fresh one next time. Single threads keep the tasks
 * of one screen in order.
 */
public class ExecutorServiceUtil {
    /**
     * Each field is null until its getter is first called, and becomes null again after its close
     * method runs.
     */
    private static ExecutorService channelInterruptExecutorService;
    private static ExecutorService searchTerminalExecutorService;
    private static ExecutorService chooseTerminalExecutorService;
    private static ExecutorService selectTerminalExecutorService;
    private static ExecutorService updateGroupSelectExecutorService;
    private static ExecutorService selectWaveExecutorService;
    private static ExecutorService playTaskControlExecutorService;

    /**
     * Returns a new executor when the given one is null or already shut down. Otherwise it returns
     * the same instance, so tasks keep running in order on one thread.
     */
    private static ExecutorService getOrCreate(ExecutorService executorService) {
        if (executorService == null || executorService.isShutdown()) {
            return Executors.newSingleThreadExecutor();
        }
        return executorService;
    }

    /**
     * shutdown lets tasks already queued finish but rejects new submissions. Callers must
     * therefore call the getter again rather than keep the old reference.
     */
    private static void shutdown(ExecutorService executorService) {
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    public static synchronized ExecutorService getChannelInterruptExecutorService() {
        // The assignment and the return happen under the class lock, so two threads never receive
        // two different live executors for the same kind.
        return channelInterruptExecutorService = getOrCreate(channelInterruptExecutorService);
    }

    public static synchronized void closeChannelInterruptExecutorService() {
        shutdown(channelInterruptExecutorService);
        // Clearing the field after shutdown makes the next getter create a new executor instead of
        // checking isShutdown.
        channelInterruptExecutorService = null;
    }

    public static synchronized ExecutorService getSearchTerminalExecutorService() {
        return searchTerminalExecutorService = getOrCreate(searchTerminalExecutorService);
    }

    public static synchronized void closeSearchTerminalExecutorService() {
        shutdown(searchTerminalExecutorService);
        searchTerminalExecutorService = null;
    }

    public static synchronized ExecutorService getChooseTerminalExecutorService() {
        return chooseTerminalExecutorService = getOrCreate(chooseTerminalExecutorService);
    }

    public static synchronized void closeChooseTerminalExecutorService() {
        shutdown(chooseTerminalExecutorService);
        chooseTerminalExecutorService = null;
    }

    public static synchronized ExecutorService getSelectTerminalExecutorService() {
        return selectTerminalExecutorService = getOrCreate(selectTerminalExecutorService);
    }

    public static synchronized void closeSelectTerminalExecutorService() {
        shutdown(selectTerminalExecutorService);
        selectTerminalExecutorService = null;
    }

    public static synchronized ExecutorService getUpdateGroupSelectExecutorService() {
        return updateGroupSelectExecutorService = getOrCreate(updateGroupSelectExecutorService);
    }

    public static synchronized void closeUpdateGroupSelectExecutorService() {
        shutdown(updateGroupSelectExecutorService);
        updateGroupSelectExecutorService = null;
    }

    public static synchronized ExecutorService getSelectWaveExecutorService() {
        return selectWaveExecutorService = getOrCreate(selectWaveExecutorService);
    }

    /**
     * Closes the selectWave executor that getSelectWaveExecutorService hands out.
     */
    public static synchronized void closeWaveExecutorService() {
        shutdown(selectWaveExecutorService);
        selectWaveExecutorService = null;
    }

    /**
     * Created on first use and reused for as long as it is not shut down.
     */
    public static synchronized ExecutorService getPlayTaskControlExecutorService() {
        return playTaskControlExecutorService = getOrCreate(playTaskControlExecutorService);
    }
}
