/*
 * Logout event with no fields; its type alone tells listeners a logout happened.
 */
package com.ss.android.learning.models.account.events;

public class AccountLogoutEvent {
}
