/*
 * String-keyed parameter map built on HashMap, optionally seeded from another map, with a
 * brace-delimited key=value text form.
 */
package app.player;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ParamMap extends HashMap<String, Object> {
    public ParamMap() {
        this(null);
    }

    public ParamMap(Map<String, Object> values) {
        super();
        // A null or empty source leaves the map empty; putAll copies the entries, so later puts
        // here do not change the source map.
        if (values != null && !values.isEmpty()) {
            putAll(values);
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        Iterator<Map.Entry<String, Object>> it = this.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            builder.append(entry.getKey());
            builder.append("=");
            builder.append(String.valueOf(entry.getValue()));
            // Every entry, including the last, gets a trailing comma, so a single pair prints as
            // {a=1,} and an empty map prints {}.
            builder.append(",");
        }
        builder.append("}");
        return builder.toString();
    }
}
