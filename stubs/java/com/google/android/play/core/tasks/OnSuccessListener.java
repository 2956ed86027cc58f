// Stand-in for Google Play Core's task success listener (com.google.android.play:core), which Maven
// Central does not serve. Only the member the app implements.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
