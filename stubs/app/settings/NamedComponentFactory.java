package app.settings;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Stand-in for firebase-common's ComponentMonitor factory: makes the component's instance with its
 * own factory inside a trace section named for the component.
 */
public final class NamedComponentFactory implements ComponentFactory<Object> {
    public final String name;
    public final int kind;
    public final Component<?> component;

    public NamedComponentFactory(String name, int kind, Component<?> component) {
        this.name = name;
        this.kind = kind;
        this.component = component;
    }

    @Override
    public Object create(ComponentContainer container) {
        Trace.beginSection(name);
        try {
            return component.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }
}
