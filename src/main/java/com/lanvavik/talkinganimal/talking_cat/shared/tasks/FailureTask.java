package com.lanvavik.talkinganimal.talking_cat.shared.tasks;

// Abstract wrapper for TaskChain's failure handling
public abstract class FailureTask extends MTPTask<String, Void> {
    @Override
    public final void fail(String error) {
        try {
            execute(error);
        }
        catch (Exception e) {
            // Nothing to do.
        }
        finally {
            complete(null);
        }
    }

    @Override
    public abstract void execute(String error);
}
