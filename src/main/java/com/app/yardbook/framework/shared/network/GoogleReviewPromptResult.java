package com.app.yardbook.framework.shared.network;

/**
 * The server's answer whether the app should ask the user for a Google Play review.
 */
public class GoogleReviewPromptResult {

    private boolean result;

    public boolean getResult() {
        return result;
    }
}
