package app.callback;

/**
 * The value a Callback2 hands to its receivers.
 */
public class Payload<T> {
    private final T value;

    public Payload(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
