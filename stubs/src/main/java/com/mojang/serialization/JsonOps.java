// Stand-in for DataFixerUpper's JsonOps: a plain replacement holding only the members this mod calls.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class JsonOps implements DynamicOps<JsonElement> {
	public static final JsonOps INSTANCE = new JsonOps();

	protected JsonOps() {
	}

	@Override
	public JsonElement empty() {
		return JsonNull.INSTANCE;
	}

	@Override
	public JsonElement createNumeric(Number value) {
		return new JsonPrimitive(value);
	}

	@Override
	public JsonElement createString(String value) {
		return new JsonPrimitive(value);
	}

	@Override
	public JsonElement createBoolean(boolean value) {
		return new JsonPrimitive(value);
	}

	@Override
	public JsonElement createList(Stream<JsonElement> values) {
		JsonArray array = new JsonArray();
		values.forEach(array::add);
		return array;
	}

	@Override
	public JsonElement createMap(Map<String, JsonElement> values) {
		JsonObject object = new JsonObject();
		values.forEach(object::add);
		return object;
	}

	@Override
	public DataResult<Number> getNumberValue(JsonElement input) {
		// Booleans are rejected here; DataFixerUpper's JsonOps reads them as 1 and 0.
		return input.isJsonPrimitive() && input.getAsJsonPrimitive().isNumber() ? DataResult.success(input.getAsNumber()) : DataResult.error(() -> "Not a number: " + input);
	}

	@Override
	public DataResult<String> getStringValue(JsonElement input) {
		// Accepts any JSON primitive, so numbers and booleans come back as text; DataFixerUpper's
		// JsonOps takes only strings.
		return input.isJsonPrimitive() ? DataResult.success(input.getAsString()) : DataResult.error(() -> "Not a string: " + input);
	}

	@Override
	public DataResult<Boolean> getBooleanValue(JsonElement input) {
		return input.isJsonPrimitive() && input.getAsJsonPrimitive().isBoolean() ? DataResult.success(input.getAsBoolean()) : DataResult.error(() -> "Not a boolean: " + input);
	}

	@Override
	public DataResult<Stream<JsonElement>> getStream(JsonElement input) {
		return input.isJsonArray() ? DataResult.success(StreamSupport.stream(input.getAsJsonArray().spliterator(), false)) : DataResult.error(() -> "Not a json array: " + input);
	}

	@Override
	public DataResult<Map<String, JsonElement>> getMapValues(JsonElement input) {
		if (!input.isJsonObject()) return DataResult.error(() -> "Not a JSON object: " + input);
		Map<String, JsonElement> map = new LinkedHashMap<>();
		input.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), e.getValue()));
		return DataResult.success(map);
	}
}
