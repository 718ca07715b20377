/*
 * String key constants for report parameters: context id and name, entry source, style, impression
 * type, log_pb and user permission type.
 */
package com.ss.android.learning.models.report;

public class ReportInfo {

    public static final String CONTEXT_ID = "context_id";
    public static final String CONTEXT_NAME = "context_name";
    public static final String ENTER_FROM = "enter_from";
    public static final String STYLE = "style";
    public static final String IMPR_TYPE = "impr_type";
    public static final String LOG_PB = "log_pb";
    public static final String USER_PERM_TYPE = "user_perm_type";
}
