/*
 * Runs a unit of work at most once and reports one outcome to its listeners on the main thread.
 * start claims the started flag, then calls execute on a new thread, by posting to the main
 * looper, or inline, depending on useBackgroundThread and the calling thread. An exception thrown
 * by execute becomes fail with its message. Listeners hear nothing until execute calls complete or
 * fail, and whichever comes first sets finished so later calls are dropped. cancel only raises the
 * interrupted flag, so a running execute has to poll isInterrupted to stop.
 */
package com.lanvavik.talkinganimal.talking_cat.shared.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

// Task that runs once and reports its success or failure to its listeners on the main thread.
public abstract class MTPTask<ArgType, ReturnType> {
    public interface TaskListener<ArgType, ReturnType> {
        void onSuccess(MTPTask<ArgType, ReturnType> task, ReturnType result);

        void onFailure(MTPTask<ArgType, ReturnType> task, String error);
    }

    public final String name;

    // default: true
    private boolean runOnMainThread = true;
    /**
     * Set by cancel and read through isInterrupted; it never stops execute by itself.
     */
    private AtomicBoolean interrupted = new AtomicBoolean(false);
    private List<TaskListener<ArgType, ReturnType>> listeners = new ArrayList<>();

    private AtomicBoolean started = new AtomicBoolean(false);

    private AtomicBoolean finished = new AtomicBoolean(false);

    public MTPTask(String name) {
        this.name = name;
    }

    public MTPTask() {
        name = UUID.randomUUID().toString();
    }

    public void start(final ArgType argument) {
        // getAndSet lets only the first start run execute; later calls, even with another
        // argument, do nothing.
        if (!started.getAndSet(true)) {
            final MTPTask current = this;
            Runnable run = new Runnable() {
                public void run() {
                    try {
                        current.execute(argument);
                    }
                    catch (Exception e) {
                        current.fail(e.getMessage());
                    }
                }
            };

            // The thread is chosen here, so useBackgroundThread must be called before start to
            // have any effect.
            if (!runOnMainThread) {
                new Thread(run).start();

            } else if (!isMainThread()) {
                new Handler(Looper.getMainLooper()).post(run);

            } else {
                run.run();
            }
        }
    }

    public void startDefault() {
        start(null);
    }

    public MTPTask<ArgType, ReturnType> addListener(TaskListener<ArgType, ReturnType> listener) {
        listeners.add(listener);
        return this;
    }

    // By default, a task works in main thread.
    // Use current method to ask for running the task in a background thread.
    public MTPTask<ArgType, ReturnType> useBackgroundThread() {
        runOnMainThread = false;
        return this;
    }

    public abstract void execute(ArgType argument);

    public String toString() {
        // For an anonymous subclass of MTPTask named "load", getSuperclass is MTPTask and this
        // returns "MTPTask: load".
        return this.getClass().getSuperclass().getSimpleName() + ": " + name;
    }

    public void complete(final ReturnType result) {
        boolean alreadyFinished = finished.getAndSet(true);
        if (alreadyFinished) {
            // Only the first completion or failure is reported.
            return;
        }

        // Listeners always run on the main thread: from another thread the notification is posted
        // to the main looper, so it runs after this method has returned.
        if (!isMainThread()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    notifySuccess(result);
                }
            });
        }
        else {
            notifySuccess(result);
        }
    }

    public void finish() {
        complete(null);
    }

    // Hook called when the task is cancelled.
    public void onCancelled() {
    }

    public void fail(final String error) {
        boolean alreadyFinished = finished.getAndSet(true);
        if (alreadyFinished) {
            // Only the first completion or failure is reported.
            return;
        }

        if (!isMainThread()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    notifyFailure(error);
                }
            });
        }
        else {
            notifyFailure(error);
        }
    }

    public void cancel() {
        // Cancel a task only if it is started but not finished yet
        if (started.get() && !finished.get()) {
            // Only the flag is set here; the task stays unfinished until its execute notices and
            // calls complete or fail.
            interrupted.set(true);
            onCancelled();
        }
    }

    public final boolean isInterrupted() {
        return interrupted.get();
    }

    public final boolean isStarted() {
        return started.get();
    }

    public final boolean isFinished() {
        return finished.get();
    }

    /**
     * Within this class only complete calls this, so it runs once per task on the main thread;
     * subclasses may override it to redirect reporting.
     */
    public void notifySuccess(ReturnType result) {
        for (TaskListener<ArgType, ReturnType> listener : listeners) {
            listener.onSuccess(this, result);
        }
    }

    public void notifyFailure(String error) {
        for (TaskListener<ArgType, ReturnType> listener : listeners) {
            listener.onFailure(this, error);
        }
    }

    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
