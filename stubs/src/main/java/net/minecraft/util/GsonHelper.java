// Stand-in for Minecraft's GsonHelper: a plain replacement holding only the members this mod calls.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
	public static String getAsString(JsonObject json, String member) {
		if (!json.has(member)) throw new JsonSyntaxException("Missing " + member + ", expected to find a string");
		JsonElement element = json.get(member);
		if (!element.isJsonPrimitive()) throw new JsonSyntaxException("Expected " + member + " to be a string, was " + element);
		return element.getAsString();
	}
}
