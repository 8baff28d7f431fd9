package descriptor;

import java.util.Map;

/** Stand-in for firebase-encoders' FieldDescriptor, whose constructor the library keeps private. */
public final class FieldInfo {
    public final String name;
    public final Map properties;

    public FieldInfo(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
