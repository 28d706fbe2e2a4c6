/*
 * Holds fixed values shared across the app: accepted attachment extensions, the default language
 * code, the label for inactive customers, and the day and count thresholds for rate and review
 * prompts.
 */
package com.app.yardbook.consts;

import java.util.Arrays;
import java.util.List;

/**
 * Represents common constants.
 */
public class Consts {

    /**
     * The private constructor stops instances from being made; every member is static.
     */
    private Consts() {

    }

    /**
     * Extensions are lowercase and carry no dot.
     */
    public static final List<String> ALLOWED_FILE_FORMATS = Arrays.asList(
            "pdf", "doc", "docx", "xls", "xlsx", "csv", "txt", "rtf", "html", "zip", "mp3",
            "wma", "mpg", "flv", "avi", "gif", "jpg", "png", "jpeg"
    );

    /**
     * Every entry here also appears in ALLOWED_FILE_FORMATS.
     */
    public static final List<String> IMAGE_FILE_FORMATS = Arrays.asList(
            "png", "jpg", "jpeg", "gif"
    );

    public static final String DEFAULT_LANGUAGE = "en";

    public static final String INACTIVE_CUSTOMER_LABEL = "[Inactive]";

    public static final int MAX_DAYS_BETWEEN_RATE_DIALOGS = 7;

    public static final int MAX_DAYS_AMOUNT_FROM_APP_INSTALLED_FOR_REVIEW_DIALOG = 30;

    public static final int MAX_JOBS_STATUS_CHANGED_FOR_REVIEW_DIALOG = 100;

}
