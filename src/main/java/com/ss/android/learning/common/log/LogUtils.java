/*
 * Static logging helper that passes a message straight to Logger.log, after a PatchProxy check on
 * patchRedirect that can take over the call and skip the logging.
 */
package com.ss.android.learning.common.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.common.log.Logger;

/**
 * 日志记录工具类
 */

public class LogUtils {
    public static ChangeQuickRedirect patchRedirect;
    public static void log(String log){
        if(PatchProxy.isSupport(new Object[]{log},null,patchRedirect,true,795,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{log},null,patchRedirect,true,795,new Class[]{String.class},Void.TYPE);
            return;
        }
        Logger.log(log);
    }
}
