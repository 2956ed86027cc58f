/*
 * Runs a feedback rating screen. The static factory puts a feedback config into the launch intent,
 * and createViewModel passes the whole extras bundle to the view model. The view model reports
 * back through onFeedbackSubmitted. On success it posts an update event and shows a toast, on
 * failure it hands off to the login failure handler, and in both cases it closes the screen
 * shortly afterwards. The binding and presenter fields are shared across the lifecycle methods, so
 * bindViewModel needs inflateBinding and createViewModel to have run first.
 */
package com.application.zomato.red.nitro.goldRating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.binding.ActivityGoldRatingBinding;
import app.cache.LoginUtils;
import app.gold.feedback.GoldRatingViewModel;
import app.events.Event;
import app.events.EventBus;
import app.resources3.ResourceUtils;
import app.ui.base.BaseResActivity;
import app.utils.ActivityUtils;
import app.order.sdk.library.state.ContentState;

import com.zomato.ui.atomiclib.utils.rv.ViewModel;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GoldRatingActivity extends BaseResActivity implements GoldRatingViewModel.Host {
    public ActivityGoldRatingBinding binding;
    public GoldRatingViewModel presenter;

    /**
     * The config travels as a Serializable under the key feedback_config inside the extras that
     * createViewModel later reads.
     */
    public static Intent getStartIntent(Context context, GoldFeedbackConfig goldFeedbackConfig) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("feedback_config", goldFeedbackConfig);
        Intent intent = new Intent(context, GoldRatingActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public ViewDataBinding inflateBinding() {
        // Inflated with no parent and set as the content view before being stored, so binding is
        // set by the time this returns.
        ActivityGoldRatingBinding goldRatingBinding = new ActivityGoldRatingBinding(null, getLayoutInflater().inflate(2131558492, null));
        setContentView(goldRatingBinding.getRoot());
        this.binding = goldRatingBinding;
        return goldRatingBinding;
    }

    @Override
    public ViewModel createViewModel(Bundle bundle) {
        Bundle extras;
        // getIntent can be null, and then the view model is built with null extras.
        if (getIntent() != null) {
            extras = getIntent().getExtras();
        } else {
            extras = null;
        }
        GoldRatingViewModel goldRatingViewModel = new GoldRatingViewModel(this, extras);
        this.presenter = goldRatingViewModel;
        return goldRatingViewModel;
    }

    @Override
    public void bindViewModel() {
        this.binding.setViewModel(this.presenter);
    }

    public final void onFeedbackSubmitted(boolean success) {
        if (success) {
            // Posts ContentState.UPDATED with no payload so that bus subscribers learn the
            // feedback changed.
            Event event = new Event(ContentState.UPDATED, (Object) null);
            EventBus.INSTANCE.post(event);
            Toast.makeText(this, ResourceUtils.getString(2131820823), Toast.LENGTH_LONG).show();
        } else {
            LoginUtils.handleFailure(this);
        }
        // The close runs 300 ms later in both outcomes on the current thread's looper. The check
        // skips finish if the activity already finished or was destroyed during that gap.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ActivityUtils.isFinishingOrDestroyed(GoldRatingActivity.this)) {
                    GoldRatingActivity.this.finish();
                }
            }
        }, 300);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupActionBar("", true, 0, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Depends on createViewModel having set presenter earlier.
        this.presenter.onDestroy();
    }
}
