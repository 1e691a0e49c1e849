/*
 * Starts all its tasks with the same argument and waits until each has succeeded or failed. The
 * shared childListener records each outcome in results or failures, marks the task finished and
 * calls onChildDone. onChildDone starts any pending tasks, or reports the group once every task is
 * finished. The group completes with a map from task name to result in insertion order if none
 * failed, and otherwise fails with one message listing each failure.
 */
package com.lanvavik.talkinganimal.talking_cat.shared.tasks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

// Execute tasks concurrently,
// and report the results once all of them are done.
public class TaskGroup<ArgType, ReturnType> extends MTPTask<ArgType, Map<String, ReturnType>> {
    private ArgType argument;

    public Map<MTPTask<ArgType, ReturnType>, String> failures;
    public Map<MTPTask<ArgType, ReturnType>, ReturnType> results;
    // Max tasks running concurrently,
    // 0 means unlimited.
    private int maxConcurrent = 0;

    /**
     * LinkedHashSet keeps insertion order for starting and reporting, and drops a task added
     * twice.
     */
    private Set<MTPTask<ArgType, ReturnType>> tasks;

    private Set<MTPTask<ArgType, ReturnType>> started;

    public Set<MTPTask<ArgType, ReturnType>> finishedTasks;
    /**
     * Counts tasks started but not yet reported; the decrements happen in child callbacks, which
     * MTPTask delivers on the main thread.
     */
    int runningCount = 0;

    /**
     * Without a name, this group gets a random UUID name from MTPTask.
     */
    public TaskGroup(MTPTask<ArgType, ReturnType> task) {
        tasks = new LinkedHashSet<>();
        started = new HashSet<>();
        finishedTasks = new HashSet<>();

        failures = new HashMap<>();
        results = new HashMap<>();

        addTask(task);
    }

    public TaskGroup(String name) {
        super(name);

        tasks = new LinkedHashSet<>();
        started = new HashSet<>();
        finishedTasks = new HashSet<>();

        failures = new HashMap<>();
        results = new HashMap<>();
    }

    public TaskGroup<ArgType, ReturnType> add(MTPTask<ArgType, ReturnType> task) {
        addTask(task);
        return this;
    }

    @Override
    public void cancel() {
        super.cancel();

        // MTPTask.cancel itself ignores tasks not yet started, so looping over every unfinished
        // task is enough.
        if (isStarted()) {
            // Cancel all running tasks
            for (MTPTask<ArgType, ReturnType> task : tasks) {
                if (!finishedTasks.contains(task)) {
                    task.cancel();
                }
            }
        }
    }

    public TaskChain<ArgType, Void> asChain() {
        // Wrapping the group in a chain whose second task finishes with null gives a Void result
        // and puts the group under the chain's error and done handling.
        return new TaskChain<ArgType, Void>(this).then(new MTPTask<Map<String, ReturnType>, Void>() {
            @Override
            public void execute(Map<String, ReturnType> stringReturnTypeMap) {
                finish();
            }
        });
    }

    @Override
    public void execute(ArgType argument) {
        if (tasks.size() > 0) {
            this.argument = argument;

            for (MTPTask<ArgType, ReturnType> task : this.tasks) {
                task.addListener(childListener);
            }

            startPending();
        }
        else {
            complete(new LinkedHashMap<String, ReturnType>());
        }
    }

    private void addTask(MTPTask<ArgType, ReturnType> task) {
        tasks.add(task);
    }

    private MTPTask.TaskListener<ArgType, ReturnType> childListener = new MTPTask.TaskListener<ArgType, ReturnType>() {
        @Override
        public void onSuccess(MTPTask<ArgType, ReturnType> task, ReturnType result) {
            runningCount -= 1;
            finishedTasks.add(task);

            results.put(task, result);

            onChildDone();
        }

        @Override
        public void onFailure(MTPTask<ArgType, ReturnType> task, String error) {
            runningCount -= 1;
            finishedTasks.add(task);

            failures.put(task, error);

            onChildDone();
        }
    };

    public void onChildDone() {
        if (finishedTasks.size() < tasks.size()) {
            startPending();
        }
        else {
            // All done.
            if (failures.size() > 0) {
                // fail
                StringBuilder sb = new StringBuilder();
                // Example: if tasks a and b ran and b failed with "timeout", the message is "b:
                // timeout " with a trailing space.
                for (MTPTask<ArgType, ReturnType> task : tasks) {
                    if (failures.containsKey(task)) {
                        sb.append(task.name);
                        sb.append(": ");
                        sb.append(failures.get(task));
                        sb.append(" ");
                    }
                }
                fail(sb.toString());
            }
            else {
                // Using LinkedHashMap instead of HashMap, to ensure the insertion order is preserved.
                LinkedHashMap<String, ReturnType> resultMap = new LinkedHashMap<>();

                // All succeed.
                for (MTPTask<ArgType, ReturnType> task : tasks) {
                    // Keys are task names, so two tasks sharing a name leave one entry, holding
                    // the later task's result.
                    resultMap.put(task.name, results.get(task));
                }

                complete(resultMap);
            }
        }
    }

    private void startPending() {
        for (MTPTask<ArgType, ReturnType> task : tasks) {
            // started blocks a second start when a child that completes synchronously re-enters
            // this loop through onChildDone; runningCount is raised before start so that decrement
            // stays balanced.
            if (!started.contains(task)) {
                // With maxConcurrent at 0, and nothing here changes it, no task is held back, so
                // the first call starts them all.
                if (maxConcurrent != 0 && runningCount >= maxConcurrent) {
                    continue;
                }
                runningCount += 1;
                started.add(task);
                task.start(argument);
            }
        }
    }
}
