package app.settings;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/**
 * Stand-in for firebase-common's ComponentRegistrarProcessor (firebase-common is not served here).
 */
public interface RegistrarProcessor {
    List<Component<?>> process(ComponentRegistrar registrar);
}
