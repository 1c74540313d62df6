/*
 * Click handler for OnBoardTwoFragment that branches on the stored type. Types 0 through 3 all set
 * the view model's page event to TRUE. Type 4 and any other value log the onBoardingTwo_skip event
 * and the skip screen through AnalyticsKt using the fragment's activity, then flag the view model
 * as skipped; when activity is null it throws UninitializedPropertyAccessException instead.
 */
package onboard;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import helpers.AnalyticsKt;

public final class OnboardingTwoListener implements View.OnClickListener {
    /**
     * Four values, 0 to 3, act the same; 4 and every other value, negatives too, take the skip
     * path.
     */
    public final int type;
    public final OnBoardTwoFragment owner;

    public OnboardingTwoListener(OnBoardTwoFragment onBoardTwoFragment, int type) {
        this.type = type;
        this.owner = onBoardTwoFragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        OnBoardTwoFragment onBoardTwoFragment = this.owner;
        switch (type) {
            case 0:
                int i3 = OnBoardTwoFragment.INITIAL_STATE;
                // Throws NullPointerException if the owner fragment is null.
                Intrinsics.checkNotNull(onBoardTwoFragment, "this$0");
                onBoardTwoFragment.getViewModel().getPageEvent().setValue(Boolean.TRUE);
                return;
            case 1:
                int i4 = OnBoardTwoFragment.INITIAL_STATE;
                Intrinsics.checkNotNull(onBoardTwoFragment, "this$0");
                onBoardTwoFragment.getViewModel().getPageEvent().setValue(Boolean.TRUE);
                return;
            case 2:
                int i5 = OnBoardTwoFragment.INITIAL_STATE;
                Intrinsics.checkNotNull(onBoardTwoFragment, "this$0");
                onBoardTwoFragment.getViewModel().getPageEvent().setValue(Boolean.TRUE);
                return;
            case 3:
                int i6 = OnBoardTwoFragment.INITIAL_STATE;
                Intrinsics.checkNotNull(onBoardTwoFragment, "this$0");
                onBoardTwoFragment.getViewModel().getPageEvent().setValue(Boolean.TRUE);
                return;
            case 4:
                int i7 = OnBoardTwoFragment.INITIAL_STATE;
                Intrinsics.checkNotNull(onBoardTwoFragment, "this$0");
                // Each analytics call re-reads activity; should it become null between reads, the
                // event is logged, the screen is not, and an exception is thrown.
                Activity activity9 = onBoardTwoFragment.activity;
                if (activity9 != null) {
                    AnalyticsKt.logEvent(activity9, "onBoardingTwo_skip");
                    Activity activity10 = onBoardTwoFragment.activity;
                    if (activity10 != null) {
                        AnalyticsKt.logScreen(activity10, "onBoardTwoSkip");
                        // setSkipped is reached only after both analytics calls succeed, so a null
                        // activity leaves skipped unset.
                        onBoardTwoFragment.getViewModel().setSkipped(true);
                        return;
                    }
                    // Always throws UninitializedPropertyAccessException naming activity; the
                    // following throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            default:
                // Same skip path as case 4, used for every type above 4 or below 0.
                int i8 = OnBoardTwoFragment.INITIAL_STATE;
                Intrinsics.checkNotNull(onBoardTwoFragment, "this$0");
                Activity activity11 = onBoardTwoFragment.activity;
                if (activity11 != null) {
                    AnalyticsKt.logEvent(activity11, "onBoardingTwo_skip");
                    Activity activity12 = onBoardTwoFragment.activity;
                    if (activity12 != null) {
                        AnalyticsKt.logScreen(activity12, "onBoardTwoSkip");
                        onBoardTwoFragment.getViewModel().setSkipped(true);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
        }

    }
}
