/*
 * Stand-in for the vendor named task (com.bytedance.common.utility.concurrent.NamedTask, not
 * served): the background task of com.bytedance.common.utility.b.e, started by start().
 */
package com.bytedance.common.utility.concurrent;

import com.bytedance.common.utility.b.e;

public abstract class NamedTask extends e {
    public NamedTask(String name) {
        super(name);
    }

    public void start() {
        a();
    }
}
