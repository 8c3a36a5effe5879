/*
 * The deserializer JsonApiRequest uses for the data field: it has Gson's context read the element
 * as the stored type and wraps the value in ApiResponse.Result.
 */
package belmevo.app.backend.common.network.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Reads the "data" of an ApiResponse as the given type.
 */
class TypeDeserializer<T> implements JsonApiRequest.ResultDeserializer<T> {
    /**
     * Any Gson Type, including a generic one from a TypeToken such as List<PlanProduct>.
     */
    private final Type type;

    TypeDeserializer(Type type) {
        this.type = type;
    }

    @Override
    public ApiResponse.Result<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        T value = context.deserialize(json, type);
        return new ApiResponse.Result<>(value);
    }
}
