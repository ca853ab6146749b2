/*
 * Holds process-wide execution resources: two thread pools, a Handler on the main looper and a
 * Handler on a dedicated background looper. All of them are created once, when getInstance first
 * loads the holder class. Callers pick a pool or handler by the kind of work, and the work
 * executor is handed off to SingleThreadWorkExecutor.
 */
package com.camera.ai.cute.cooraft.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorFactory {
    private final ThreadPoolExecutor priorityExecutor;
    private final Handler mainHandler;
    private final ThreadPoolExecutor searchExecutor;
    private final Handler workHandler;
    public static final int TIME_OUT_60 = 60;
    public static final int SINGLE_SIZE = 1;
    private static final String PRIORITY = "priority";

    private ExecutorFactory() {
        // With a core size of 0 and an unbounded queue, the queue never fills. The pool therefore
        // starts one thread when none is running and does not grow toward 5, so queued tasks wait
        // their turn in order.
        priorityExecutor = (ThreadPoolExecutor) new ThreadPoolExecutor(0, 5, TIME_OUT_60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory(PRIORITY));
        mainHandler = new Handler(Looper.getMainLooper());
        searchExecutor = (ThreadPoolExecutor) new ThreadPoolExecutor(SINGLE_SIZE * 2, SINGLE_SIZE * 2, TIME_OUT_60, TimeUnit.SECONDS, new LinkedBlockingQueue(), ExecutorFactory.threadFactory("MAIN_SEARCH"));
        // Lets even the two core threads exit after 60 idle seconds, so the pool holds no threads
        // while it is unused.
        searchExecutor.allowCoreThreadTimeOut(true);
        HandlerThread handlerThread = new HandlerThread("RONG_WORK_THREAD");
        // The thread is started before getLooper, which blocks until the looper exists. The thread
        // is never quit, so workHandler stays usable for the life of the process.
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper());

    }

    /**
     * The JVM initializes this class on first access, which makes creation lazy and thread-safe
     * without locking.
     */
    public static class SingletonHolder {
        static ExecutorFactory sInstance = new ExecutorFactory();

        private SingletonHolder() {
        }
    }

    public static ExecutorFactory getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * 判断当前线程是否是主线程
     *
     * @return true/false
     */
    public static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public static ThreadFactory threadFactory(final String name) {

        return new ThreadFactory() {
            public Thread newThread(Runnable runnable) {
                // Every thread made by one factory gets the same name.
                return new Thread(runnable, name);
            }
        };
    }

    public ExecutorService PriorityExecutor() {
        return priorityExecutor;
    }

    public Handler getMainHandler() {
        return this.mainHandler;
    }

    public ThreadPoolExecutor getSearchExecutor() {
        return searchExecutor;
    }


    public ThreadPoolExecutor getWorkExecutor() {
        return SingleThreadWorkExecutor.getInstance().getWorkExecutor();
    }

    public Handler getWorkHandler() {
        return workHandler;
    }
}
