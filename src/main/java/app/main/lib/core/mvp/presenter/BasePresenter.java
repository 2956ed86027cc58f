package app.main.lib.core.mvp.presenter;

/**
 * Base of a screen's presenter: keeps the screen it reports to ({@link #baseView}), which the
 * screen clears when it goes away.
 */
public abstract class BasePresenter<V extends BasePresenter.BaseView> {

    public V baseView;

    /** The screen side of a presenter. */
    public interface BaseView {
    }
}
