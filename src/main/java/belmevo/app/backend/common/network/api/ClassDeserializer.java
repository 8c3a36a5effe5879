/*
 * A TypeDeserializer whose target is a plain Class rather than a generic Type.
 */
package belmevo.app.backend.common.network.api;

class ClassDeserializer<T> extends TypeDeserializer<T> {
    ClassDeserializer(Class<T> clazz) {
        super(clazz);
    }
}
