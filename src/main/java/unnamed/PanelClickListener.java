/*
 * ClickListener that forwards clicks for kinds 0 and 1 to the action handler of a PanelHost's
 * controller; other kinds throw.
 */
package unnamed;

import android.view.View;

import app.main.home.user.panel.view.PanelHost;
import userlogin.events.ClickListener;

public final class PanelClickListener implements ClickListener {
    public final int kind;
    /**
     * Must be a PanelHost with a non-null controller, because the controller is dereferenced
     * without a check.
     */
    public final Object target;

    public PanelClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((PanelHost) this.target).controller.onActionClicked();
                return;
            }
            throw null;
        }
        ((PanelHost) this.target).controller.onActionClicked();
    }
}
