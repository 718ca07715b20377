/*
 * Holds the checked flag of a setting item; new instances start unchecked.
 */
package com.ss.android.learning.containers.setting.models;

public class ItemState {

    public boolean checked = false;
    
}
