/*
 * Three shared, mutable static collections: an object map and a string map, both keyed by strings,
 * and a list of strings.
 */
package com.miromex.runechat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PropertyStore {
    public static HashMap<String, Object> properties        = new HashMap<>();
    public static HashMap<String, String> stringValues      = new HashMap<>();
    public static List<String>            entries          = new ArrayList<>();
}
