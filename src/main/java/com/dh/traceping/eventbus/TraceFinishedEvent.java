package com.dh.traceping.eventbus;

/**
 * Posted by TraceTask when a trace ends: successful when the target answered, else the reason.
 */
public class TraceFinishedEvent {
    private final boolean successful;
    private final String error;

    public TraceFinishedEvent(boolean successful, String error) {
        this.successful = successful;
        this.error = error;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getError() {
        return error;
    }
}
