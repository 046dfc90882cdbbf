// Stand-in for Minecraft's MutableText (intermediary class_5250).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.fabric.impl.resource.ClasspathResourceManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// The one Text implementation: a literal string or a translation key with arguments, a style
// and siblings.
public class class_5250 implements class_2561 {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");
    private static volatile Map<String, String> lang;

    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    private class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    static class_5250 literal(String literal) {
        return new class_5250(literal, null, new Object[0]);
    }

    static class_5250 translatable(String key, Object[] args) {
        return new class_5250(null, key, args.clone());
    }

    // Null for a literal text.
    public String getKey() {
        return key;
    }

    public Object[] getArgs() {
        return args.clone();
    }

    // Null for a translatable text.
    public String getLiteral() {
        return literal;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        return method_10862(style.method_10977(formatting));
    }

    public class_5250 method_27695(class_124... formattings) {
        class_2583 s = style;
        for (class_124 f : formattings) s = s.method_10977(f);
        return method_10862(s);
    }

    public List<class_2561> method_10855() {
        return Collections.unmodifiableList(siblings);
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key, args);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(literal != null ? literal : translate());
        for (class_2561 sibling : siblings) sb.append(sibling.getString());
        return sb.toString();
    }

    // Resolves the key through assets/*/lang/en_us.json; an unknown key shows as itself.
    private String translate() {
        // Only en_us strings found on the classpath are looked up, unlike the Minecraft client,
        // which uses the selected language.
        String format = lang().get(key);
        if (format == null) return key;
        StringBuilder sb = new StringBuilder();
        Matcher m = ARG.matcher(format);
        int next = 0;
        int last = 0;
        while (m.find()) {
            sb.append(format, last, m.start());
            last = m.end();
            if (m.group(2).equals("%")) {
                sb.append('%');
                continue;
            }
            int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            // An index outside the arguments just drops that placeholder, and any letter, not only
            // s, takes an argument; Minecraft instead rejects such a format and shows the raw
            // translated string.
            if (index >= 0 && index < args.length) sb.append(argString(args[index]));
        }
        sb.append(format.substring(last));
        return sb.toString();
    }

    private static String argString(Object arg) {
        return arg instanceof class_2561 text ? text.getString() : String.valueOf(arg);
    }

    private static Map<String, String> lang() {
        Map<String, String> l = lang;
        if (l == null) {
            l = new HashMap<>();
            Map<class_2960, class_3298> files = new ClasspathResourceManager(class_3264.field_14188)
                    .method_14488("lang", id -> id.method_12832().equals("lang/en_us.json"));
            for (class_3298 file : files.values()) {
                try (InputStream in = file.method_14482()) {
                    JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                        l.putIfAbsent(entry.getKey(), entry.getValue().getAsString());
                    }
                } catch (IOException ex) {
                    throw new UncheckedIOException(ex);
                }
            }
            lang = l;
        }
        return l;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && Objects.equals(literal, t.literal) && Objects.equals(key, t.key)
                && Arrays.equals(args, t.args) && style.equals(t.style) && siblings.equals(t.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(literal, key, Arrays.hashCode(args), style, siblings);
    }

    @Override
    public String toString() {
        String content = literal != null ? "literal{" + literal + "}" : "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
        return content + (siblings.isEmpty() ? "" : "+" + siblings) + (style.equals(class_2583.field_24360) ? "" : "[" + style + "]");
    }
}
