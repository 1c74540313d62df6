/*
 * A click listener that does nothing; a view it is set on becomes clickable, but its clicks have
 * no effect.
 */
package app.click;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }
}
