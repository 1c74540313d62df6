package onboard;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import app.binding.ChunkDownloader;
import barcode.model.Checks;

// Hides the layout view while the content view is visible, shows it otherwise.
public final class FragmentLayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Its concrete type must match type: OnBoardFiveFragment for 0 and OnBoardFourFragment for any
     * other value, or the casts below fail.
     */
    public final Fragment fragment;
    public final int type;

    public FragmentLayoutObserver(Fragment oboardFiveFragment, int i) {
        this.type = i;
        this.fragment = oboardFiveFragment;
    }

    @Override
    public final void onGlobalLayout() {

        int i = this.type;
        Fragment oboardFiveFragment = this.fragment;
        // Both branches do the same work on different fragment classes, and every type other than
        // 0 takes the default branch.
        switch (i) {
            case 0:
                int i2 = OnBoardFiveFragment.DEFAULT_FLAG;
                Checks.checkNotNull(oboardFiveFragment, "this$0");
                ChunkDownloader chunkDownloader = ((OnBoardFiveFragment) oboardFiveFragment).binding;
                // A missing binding or content view counts as not visible. With no binding at all,
                // neither path changes any view.
                boolean z = chunkDownloader != null && chunkDownloader.contentView != null && chunkDownloader.contentView.getVisibility() == 0;
                if (z) {
                    Log.d("LayoutObserver", "Layout is visible");
                    ChunkDownloader chunkDownloader2 = ((OnBoardFiveFragment) oboardFiveFragment).binding;
                    View view = chunkDownloader2 != null ? chunkDownloader2.layoutView : null;
                    if (view != null) {
                        // 4 is View.INVISIBLE, so the view keeps its space in the layout and the
                        // layout does not shift.
                        view.setVisibility(4);
                        return;
                    }
                    return;
                }
                Log.d("LayoutObserver", "Layout is not visible");
                ChunkDownloader chunkDownloader3 = ((OnBoardFiveFragment) oboardFiveFragment).binding;
                View view2 = chunkDownloader3 != null ? chunkDownloader3.layoutView : null;
                if (view2 != null) {
                    // 0 is View.VISIBLE.
                    view2.setVisibility(0);
                    break;
                }
                break;
            default:
                // This cast throws ClassCastException if the fragment is not an
                // OnBoardFourFragment.
                OnBoardFourFragment oboardFourFragment = (OnBoardFourFragment) oboardFiveFragment;
                int i3 = OnBoardFourFragment.PAGE_INDEX;
                Checks.checkNotNull(oboardFourFragment, "this$0");
                ChunkDownloader chunkDownloader4 = oboardFourFragment.binding;
                boolean z2 = chunkDownloader4 != null && chunkDownloader4.contentView != null && chunkDownloader4.contentView.getVisibility() == 0;
                if (z2) {
                    Log.d("LayoutObserver", "Layout is visible");
                    ChunkDownloader chunkDownloader5 = oboardFourFragment.binding;
                    View view3 = chunkDownloader5 != null ? chunkDownloader5.layoutView : null;
                    if (view3 != null) {
                        view3.setVisibility(4);
                        return;
                    }
                    return;
                }
                Log.d("LayoutObserver", "Layout is not visible");
                ChunkDownloader chunkDownloader6 = oboardFourFragment.binding;
                View view4 = chunkDownloader6 != null ? chunkDownloader6.layoutView : null;
                if (view4 != null) {
                    view4.setVisibility(0);
                    break;
                }
                break;
        }
    }
}
