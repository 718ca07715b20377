/*
 * Stand-in for the vendor task runner (com.bytedance.common.utility.task.TaskRunner, not served):
 * submit runs the Runnable on the background pool of com.bytedance.common.utility.b.e.
 */
package com.bytedance.common.utility.task;

import com.bytedance.common.utility.b.e;

public final class TaskRunner {
    private TaskRunner() {
    }

    public static void submit(Runnable runnable) {
        e.a(runnable);
    }
}
