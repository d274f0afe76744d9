package com.syrotro.io.remote.bean.response;

/**
 * Reply to a feedback commit; askId identifies the stored feedback.
 */
public class CommitFeedbackResponse extends YozoBaseResponse {

    public String askId;
}
