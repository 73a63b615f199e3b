/*
 * Collects key/value pairs into a tree of nested sections, then writes the tree as text. put
 * splits a dotted key, walks or creates the sections along the path, and stores the value under
 * the last part. render recursively writes each section's values, then its subsections as named
 * brace blocks, in insertion order.
 */
package config.ini;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class IniWriter {
    public class Section {
        public LinkedHashMap<String, String> values = new LinkedHashMap<>();
        public LinkedHashMap<String, Section> sections = new LinkedHashMap<>();

        public Section() {}
    }

    public final Section root = new Section();

    /**
     * Backslashes are doubled before quotes are escaped, so the backslash added for a quote is not
     * doubled again: a"b becomes a\"b.
     */
    public final String escape(String in) {
        return in.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Missing sections along the path are created. An empty path returns root itself.
     */
    public final Section getOrCreateSection(String[] path) {
        Section now = root;
        for (String sec : path) {
            if (!now.sections.containsKey(sec)) {
                now.sections.put(sec, new Section());
            }
            now = now.sections.get(sec);
        }
        return now;
    }

    public String render() {
        StringBuilder sb = new StringBuilder();
        appendSection(root, sb);
        return sb.toString();
    }

    /**
     * A null value renders as key= with no quotes. Other values are escaped and quoted.
     */
    public final void appendSection(Section sec, StringBuilder b) {
        for (Map.Entry<String, String> val : sec.values.entrySet()) {
            b.append(val.getKey());
            b.append('=');
            if (val.getValue() != null) {//otherwise empty
                b.append("\"");
                b.append(escape(val.getValue()));
                b.append("\"");
            }
            b.append('\n');
        }
        for (Map.Entry<String, Section> sub : sec.sections.entrySet()) {
            b.append(sub.getKey());
            b.append(" {\n");
            appendSection(sub.getValue(), b);
            b.append("}\n");
        }
    }

    public IniWriter putBoolean(String key, Boolean value) {
        return put(key, value == null ? null : value ? "1" : "0");
    }

    public IniWriter putInt(String key, Integer value) {
        return put(key, value == null ? null : value.toString());
    }

    public IniWriter put(String key, String value) {
        Pattern valid = Pattern.compile("[^#{}=\"\\n\\t ]+");
        // Null keys, and keys containing #, braces, =, quotes, tabs, newlines or spaces, are
        // ignored without error.
        if (key != null && valid.matcher(key).matches()) {
            // For "a.b.c", sections a and b are walked or created and the value is stored under c.
            // A key without dots goes into root.
            String[] parts = key.split("\\.");
            getOrCreateSection(Arrays.copyOfRange(parts, 0, parts.length - 1)).values.put(parts[parts.length - 1], value);
        }
        return this;
    }
}
