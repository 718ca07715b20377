/*
 * Abstract callback whose subclasses receive the names of granted permissions.
 */
package com.ss.android.learning.common.permissions;

public abstract class PermissionResultCallback extends PermissionCallback {

    public abstract void onResult(String[] grantedPermissions);
}
