/*
 * Runs background work on one shared worker thread named MAIN_WORK and schedules delayed work
 * through a main-looper Handler. execute hands a runnable straight to a one-thread pool with an
 * unbounded queue. executeDelayed waits on the main thread and then queues the runnable onto the
 * worker, while executeDelayedToUI runs the runnable on the main thread itself. The thread factory
 * records the worker's thread, id and start time. The overridden execute reads these to capture up
 * to ten stack traces when tasks are waiting and the worker has been running past LOG_LIMIT_TIME.
 */
package com.camera.ai.cute.cooraft.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SingleThreadWorkExecutor {
    private final int DEAFULT_THREAD_COUNT = 1;
    private final int KEEP_ALIVE = 60;
    /**
     * Counts stack-trace captures; capturing stops once the count reaches 10.
     */
    private AtomicInteger count = new AtomicInteger();
    /**
     * Set when the worker thread starts and reset to 0 only when it ends. The runnable given to
     * the factory is the pool's worker loop, not a single task.
     */
    private long time;
    private long workExecutorThreadId;
    private Thread thread;

    private SingleThreadWorkExecutor() {
    }

    public static class SingletonHolder {
        static SingleThreadWorkExecutor sInstance = new SingleThreadWorkExecutor();

        private SingletonHolder() {
        }
    }

    /**
     * Created lazily by getHandler under the instance lock.
     */
    private InternalHandler mHandler;

    public static void execute(Runnable runnable) {
        getInstance().executeRunnable(runnable);
    }

    public static void executeDelayed(Runnable runnable, long delayMillis) {
        getInstance().executeRunnableDelayed(runnable, delayMillis);
    }

    public static void executeDelayedToUI(Runnable runnable, long delayMillis) {
        getInstance().executeRunnableDelayedToUI(runnable, delayMillis);
    }

    private void executeRunnable(Runnable runnable) {
        mThreadPool.execute(runnable);
    }

    private void executeRunnableDelayed(final Runnable runnable, long delayMillis) {
        Handler handler = getHandler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mThreadPool.execute(runnable);
            }
        }, delayMillis);
    }

    private void executeRunnableDelayedToUI(final Runnable runnable, long delayMillis) {
        Handler handler = getHandler();
        handler.postDelayed(runnable, delayMillis);
    }

    public ThreadPoolExecutor getWorkExecutor() {
        return mThreadPool;
    }

    private Handler getHandler() {
        synchronized (this) {
            if (mHandler == null) {
                mHandler = new InternalHandler();
            }
            return mHandler;
        }
    }

    public static SingleThreadWorkExecutor getInstance() {
        return SingletonHolder.sInstance;
    }


    /**
     * Holds the id of the last thread the factory created, and 0 before the first execute.
     */
    public static long getWorkExecutorThreadId() {
        return getInstance().workExecutorThreadId;
    }
    /**
     * Must stay above mThreadPool. Instance fields initialize in text order, and the pool
     * constructor would otherwise receive a null factory.
     */
    private final ThreadFactory sThreadFactory = new ThreadFactory() {
        @Override
        public Thread newThread(final Runnable runnable) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    time = SystemClock.uptimeMillis();
                    runnable.run();
                    time = 0;
                }
            };
            thread = new Thread(r, "MAIN_WORK");
            workExecutorThreadId = thread.getId();
            return thread;
        }
    };
    /**
     * Core and maximum size are both 1, so tasks run one at a time in submission order, and the
     * core thread does not time out by default. With an unbounded queue the discard-oldest policy
     * acts only after shutdown, where it drops the task.
     */
    private ThreadPoolExecutor mThreadPool = new ThreadPoolExecutor(DEAFULT_THREAD_COUNT, DEAFULT_THREAD_COUNT, KEEP_ALIVE,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), sThreadFactory,
            new ThreadPoolExecutor.DiscardOldestPolicy()) {
        @Override
        public void execute(Runnable command) {
            int remainderCount = getQueue().size();
            long taskTime = SystemClock.uptimeMillis() - time;
            // time != 0 means the worker exists, so thread is set. For example, queued work with a
            // worker started 6000 ms ago exceeds the 5000 ms limit.
            if (remainderCount > 0 && time != 0 && taskTime > LOG_LIMIT_TIME && count.get() < 10) {
                StackTraceElement[] stackTrace = thread.getStackTrace();
                for (StackTraceElement stackTraceElement : stackTrace) {
                    stackTraceElement.toString();
                }
                count.getAndIncrement();
            }
            super.execute(command);
        }
    };

    public static int LOG_LIMIT_SIZE = 4;
    public static long LOG_LIMIT_TIME = 5 * 1000;

    public static class InternalHandler extends Handler {

        public InternalHandler() {
            // Bound to the main looper, so delayed runnables run on the UI thread whichever thread
            // posted them.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {

        }
    }
}
