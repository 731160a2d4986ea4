// Stand-in for NMS's IChatBaseComponent, shared by every version: chat JSON parsed with Gson, as a client does.
package org.bukkit.craftbukkit.shared;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class ChatComponent {
    public final JsonElement json;

    protected ChatComponent(String json) {
        this.json = JsonParser.parseString(json);
    }

    /** The text a client shows: each component's text, then its extra components'. */
    public String plainText() {
        StringBuilder text = new StringBuilder();
        appendText(json, text);
        return text.toString();
    }

    private static void appendText(JsonElement element, StringBuilder text) {
        if (element.isJsonPrimitive()) {
            text.append(element.getAsString());
        } else if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) {
                appendText(child, text);
            }
        } else if (element.isJsonObject()) {
            if (element.getAsJsonObject().has("text")) {
                text.append(element.getAsJsonObject().get("text").getAsString());
            }
            if (element.getAsJsonObject().has("extra")) {
                appendText(element.getAsJsonObject().get("extra"), text);
            }
        }
    }
}
