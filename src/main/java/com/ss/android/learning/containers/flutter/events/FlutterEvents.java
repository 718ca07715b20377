/*
 * Declares four analytics events for Flutter pages: enter, leave, create and free. Each carries a
 * path and a mode, and leave and free also carry a stay_time duration; the annotations give each
 * event's name and parameter keys.
 */
package com.ss.android.learning.containers.flutter.events;

import com.bytedance.learning.retroapplog.annotations.Event;
import com.bytedance.learning.retroapplog.annotations.Param;

public interface FlutterEvents {

    @Event(name = "flutter_enter")
    void reportEnter(@Param(name = "path") String path,
                     @Param(name = "mode") String mode);

    @Event(name = "flutter_leave")
    void reportLeave(@Param(name = "path") String path,
                     @Param(name = "mode") String mode,
                     @Param(name = "stay_time") long duration);

    @Event(name = "flutter_create")
    void reportCreate(@Param(name = "path") String path,
                     @Param(name = "mode") String mode);

    @Event(name = "flutter_free")
    void reportFree(@Param(name = "path") String path,
                     @Param(name = "mode") String mode,
                    @Param(name = "stay_time") long duration);
}
