/*
 * Stand-in for the Robust hot-fix runtime (com.meituan.robust, not served by any registry).
 * Every instrumented method asks isSupport first; with no patch installed (the redirect field is null)
 * the answer is false and the method runs its own body.
 */
package com.meituan.robust;

public final class PatchProxy {
    private PatchProxy() {
    }

    public static boolean isSupport(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                    int methodNumber, Class[] paramTypes, Class returnType) {
        return redirect != null && redirect.isSupport(methodNumber, args);
    }

    public static Object accessDispatch(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                        int methodNumber, Class[] paramTypes, Class returnType) {
        return redirect == null ? null : redirect.accessDispatch(methodNumber, args);
    }
}
