package com.google.firebase.components;

import java.util.List;

/**
 * Stand-in for firebase-components' ComponentRegistrar (not served here).
 */
public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
