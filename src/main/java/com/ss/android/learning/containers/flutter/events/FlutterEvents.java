package com.ss.android.learning.containers.flutter.events;

import com.bytedance.learning.retroapplog.annotations.Event;
import com.bytedance.learning.retroapplog.annotations.Param;

public interface FlutterEvents {

    @Event(value = "flutter_enter")
    void reportEnter(@Param(value = "path") String path,
                     @Param(value = "mode") String mode);

    @Event(value = "flutter_leave")
    void reportLeave(@Param(value = "path") String path,
                     @Param(value = "mode") String mode,
                     @Param(value = "stay_time") long duration);

    @Event(value = "flutter_create")
    void reportCreate(@Param(value = "path") String path,
                     @Param(value = "mode") String mode);

    @Event(value = "flutter_free")
    void reportFree(@Param(value = "path") String path,
                     @Param(value = "mode") String mode,
                    @Param(value = "stay_time") long duration);
}
