/*
 * Global-layout callback shared by two onboarding fragments, where type picks the cast: 0 treats
 * the stored fragment as OnBoardFiveFragment, any other value as OnBoardFourFragment. On every
 * layout pass it reads that fragment's binding afresh, checks whether contentView is VISIBLE, and
 * sets layoutView to INVISIBLE or VISIBLE to match. A null binding leaves everything unchanged.
 */
package onboard;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import app.binding.AdPageBinding;
import kotlin.jvm.internal.Intrinsics;

// Hides the layout view while the content view is visible, shows it otherwise.
public final class FragmentLayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Its runtime class must fit type, or the cast in onGlobalLayout throws ClassCastException on
     * the first layout pass.
     */
    public final Fragment fragment;
    public final int type;

    public FragmentLayoutObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {

        int type = this.type;
        Fragment fragment = this.fragment;
        // Both branches run the same logic and differ only in the fragment class they cast to.
        switch (type) {
            case 0:
                int i2 = OnBoardFiveFragment.DEFAULT_FLAG;
                // Throws NullPointerException if no fragment was passed to the constructor.
                Intrinsics.checkNotNull(fragment, "this$0");
                AdPageBinding pageBinding = ((OnBoardFiveFragment) fragment).binding;
                // A null binding or null contentView counts as not visible; INVISIBLE, unlike
                // GONE, keeps layoutView's space reserved in the layout.
                boolean contentVisible = pageBinding != null && pageBinding.contentView != null && pageBinding.contentView.getVisibility() == View.VISIBLE;
                if (contentVisible) {
                    Log.d("LayoutObserver", "Layout is visible");
                    AdPageBinding pageBinding2 = ((OnBoardFiveFragment) fragment).binding;
                    View view = pageBinding2 != null ? pageBinding2.layoutView : null;
                    if (view != null) {
                        view.setVisibility(View.INVISIBLE);
                        return;
                    }
                    return;
                }
                Log.d("LayoutObserver", "Layout is not visible");
                // With a non-null binding but a null contentView this path still shows layoutView;
                // with a null binding nothing changes.
                AdPageBinding pageBinding3 = ((OnBoardFiveFragment) fragment).binding;
                View view2 = pageBinding3 != null ? pageBinding3.layoutView : null;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            default:
                // Any type other than 0 lands here, so the fragment must then be an
                // OnBoardFourFragment.
                OnBoardFourFragment onBoardFourFragment = (OnBoardFourFragment) fragment;
                int i3 = OnBoardFourFragment.PAGE_INDEX;
                Intrinsics.checkNotNull(onBoardFourFragment, "this$0");
                AdPageBinding pageBinding4 = onBoardFourFragment.binding;
                boolean contentVisible2 = pageBinding4 != null && pageBinding4.contentView != null && pageBinding4.contentView.getVisibility() == View.VISIBLE;
                if (contentVisible2) {
                    Log.d("LayoutObserver", "Layout is visible");
                    AdPageBinding pageBinding5 = onBoardFourFragment.binding;
                    View view3 = pageBinding5 != null ? pageBinding5.layoutView : null;
                    if (view3 != null) {
                        view3.setVisibility(View.INVISIBLE);
                        return;
                    }
                    return;
                }
                Log.d("LayoutObserver", "Layout is not visible");
                AdPageBinding pageBinding6 = onBoardFourFragment.binding;
                View view4 = pageBinding6 != null ? pageBinding6.layoutView : null;
                if (view4 != null) {
                    view4.setVisibility(View.VISIBLE);
                    break;
                }
                break;
        }
    }
}
