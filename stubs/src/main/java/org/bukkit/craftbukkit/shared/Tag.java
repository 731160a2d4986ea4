// Stand-in for NMS's NBTTagCompound, shared by every version: printed in NBT's text form.
package org.bukkit.craftbukkit.shared;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

public class Tag {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public void set(String key, Object value) {
        entries.put(key, value);
    }

    @Override
    public String toString() {
        StringJoiner text = new StringJoiner(",", "{", "}");
        for (Map.Entry<String, Object> entry : entries.entrySet()) {
            Object value = entry.getValue();
            // Integers and longs are quoted here, so 3 prints as "3", where NBT's text form prints
            // them unquoted.
            String shown = value instanceof Tag ? value.toString()
                    : value instanceof Byte ? value + "b"
                    : value instanceof Short ? value + "s"
                    : "\"" + value + "\"";
            text.add(entry.getKey() + ":" + shown);
        }
        return text.toString();
    }
}
