// Stand-in for Google Play Core's task failure listener (com.google.android.play:core), which Maven
// Central does not serve. Only the member the app implements.
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
