package app.callback;

/**
 * This class acts as a callback, that could be sent as a parameter to user of a component to return work done from worker of that component
 * @param <T> data to be sent by worker
 */
public interface Callback<T> {
    void accept(T t);
}
