package app.settings;

import com.google.firebase.components.Component;

/**
 * Stand-in for firebase-common's ComponentMonitor factory (firebase-common is not served here):
 * the factory of a component, named for tracing.
 */
public final class NamedComponentFactory {
    public final String name;
    public final int kind;
    public final Component<?> component;

    public NamedComponentFactory(String name, int kind, Component<?> component) {
        this.name = name;
        this.kind = kind;
        this.component = component;
    }
}
