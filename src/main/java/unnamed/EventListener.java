/*
 * Declares four callbacks that receive their EventSource: attach, detach, an error change and a
 * data update.
 */
package unnamed;

public interface EventListener {
    void onAttach(EventSource source);

    void onChange(EventSource source, ErrorResult errorResult);

    void onDetach(EventSource source);

    void onUpdate(EventSource source, DataInfo dataInfo);
}
