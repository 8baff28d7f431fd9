package com.google.firebase.components;

import java.util.Set;

/**
 * Stand-in for firebase-components' Component (not served here), with the obfuscated field names
 * RemoteConfigHelper reads: name, provided interfaces, dependencies, instantiation, type, factory,
 * published events.
 */
public final class Component<T> {
    public final String a;
    public final Set b;
    public final Set c;
    public final int d;
    public final int e;
    public final Object f;
    public final Set g;

    public Component(String a, Set b, Set c, int d, int e, Object f, Set g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
