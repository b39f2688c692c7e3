package com.dh.platform.channel.tools.task;

/**
 * Order of waiting MTRTasks: every DEFAULT task runs before any LOW one.
 */
public enum TaskPriority {
    DEFAULT,
    LOW
}
