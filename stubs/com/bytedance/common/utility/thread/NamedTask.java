/*
 * Stand-in for the vendor named task (com.bytedance.common.utility.thread.NamedTask, not served):
 * the background task of com.bytedance.common.utility.b.e, started by execute().
 */
package com.bytedance.common.utility.thread;

import com.bytedance.common.utility.b.e;

public abstract class NamedTask extends e {
    public NamedTask(String name) {
        super(name);
    }

    public void execute() {
        a();
    }
}
