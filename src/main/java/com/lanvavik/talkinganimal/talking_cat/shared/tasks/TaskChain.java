/*
 * Runs queued tasks one after another, passing each success result as the next task's argument,
 * and completes with the last task's result. then attaches a listener to each queued task. That
 * listener starts the next task, or after the last one runs the optional done task and completes
 * the chain. A child failure stops the chain: the error, prefixed with the child's name, goes to
 * the optional error task and the done task runs.
 */
package com.lanvavik.talkinganimal.talking_cat.shared.tasks;

import java.util.ArrayList;
import java.util.List;

// Enqueue a series of tasks,
// and wait for the completion of each task,
// before executing next one.
public class TaskChain<ArgType, ReturnType> extends MTPTask<ArgType, ReturnType> {
    public List<MTPTask> tasks = new ArrayList<>();

    private SimpleTask doneTask;

    private FailureTask errorTask;

    public TaskChain() {
    }

    public TaskChain(String name) {
        super(name);
    }

    public <QueueArgType, QueueReturnType> TaskChain(MTPTask<QueueArgType, QueueReturnType> task) {
        then(task);
    }

    public final <QueueArgType, QueueReturnType> TaskChain<ArgType, ReturnType> then(final MTPTask<QueueArgType, QueueReturnType> queuedTask) {
        tasks.add(queuedTask);

        queuedTask.addListener(new TaskListener<QueueArgType, QueueReturnType>() {
            public void onSuccess(MTPTask<QueueArgType, QueueReturnType> task, QueueReturnType result) {
                // Example: with three tasks, success at index 1 starts tasks.get(2) with that
                // result, while success at index 2 meets size - 1 and ends the chain.
                int idx = tasks.lastIndexOf(task);
                if (idx >= tasks.size() - 1) {
                    // Now no more tasks left.

                    runDoneTask();

                    // Complete with the result of current task
                    complete((ReturnType) result);
                }
                else {
                    // After cancel, the chain stops between tasks instead of starting the next
                    // one.
                    if (isInterrupted()) {
                        fail("task list interrupted");
                        return;
                    }

                    tasks.get(idx + 1).start(result);
                }
            }

            public void onFailure(MTPTask<QueueArgType, QueueReturnType> task, String error) {
                String taskFailureError = "task " + task.name + ": " + error;
                if (isInterrupted()) {
                    taskFailureError = "task list interrupted. " + taskFailureError;
                }

                // pass the error to the error task
                notifyFailure(taskFailureError);

                runDoneTask();

                // fail goes through the overridden notifyFailure, so the error task is handed the
                // error a second time; FailureTask ignores that call because it already finished.
                fail(taskFailureError);
            }
        });

        return this;
    }

    public final TaskChain<ArgType, ReturnType> setErrorTask(FailureTask task) {
        errorTask = task;
        return this;
    }

    public final TaskChain<ArgType, ReturnType> setDoneTask(SimpleTask task) {
        doneTask = task;
        return this;
    }

    // Narrows the return type for chaining.
    @Override
    public TaskChain<ArgType, ReturnType> addListener(TaskListener<ArgType, ReturnType> listener) {
        return (TaskChain<ArgType, ReturnType>) super.addListener(listener);
    }

    // Narrows the return type for chaining.
    @Override
    public TaskChain<ArgType, ReturnType> useBackgroundThread() {
        return (TaskChain<ArgType, ReturnType>) super.useBackgroundThread();
    }

    @Override
    public void execute(ArgType argument) {
        if (tasks.size() > 0) {
            tasks.get(0).start(argument);
        }
        else {
            fail("empty task list");
        }
    }

    @Override
    public void cancel() {
        super.cancel();

        // Cancel all running tasks.
        for (MTPTask task : tasks) {
            if(task.isStarted() && !task.isFinished()) {
                task.cancel();
            }
        }
    }

    public void runDoneTask() {
        if (doneTask != null) {
            // start runs the done task at most once, even if this is reached again.
            doneTask.start(null);
        }
    }

    @Override
    public void notifyFailure(String error) {
        // Replaces the listener loop: chain failures go only to the error task when one is set,
        // never to listeners added with addListener.
        if (errorTask != null) {
            errorTask.fail(error);
        }
    }
}
