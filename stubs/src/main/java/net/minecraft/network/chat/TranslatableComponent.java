// Stand-in for Minecraft's TranslatableComponent (not the real game): a lang key with arguments, rendered
// through the loaded lang files.
package net.minecraft.network.chat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.locale.Language;

public class TranslatableComponent implements MutableComponent {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");
    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key) { this(key, new Object[0]); }
    public TranslatableComponent(String key, Object... args) { this.key = key; this.args = args; }

    public String getKey() { return key; }

    @Override public String toString() { return getString(); }

    /** The translation with %s / %d / %n$s replaced by the arguments (components by their text), %% by %. */
    @Override public String getString() {
        String format = Language.getInstance().getOrDefault(key);
        StringBuilder out = new StringBuilder();
        Matcher m = FORMAT.matcher(format);
        int next = 0, end = 0;
        while (m.find()) {
            out.append(format, end, m.start());
            end = m.end();
            String conv = m.group(2);
            if (conv.equals("%")) { out.append('%'); continue; }
            if (!conv.equals("s") && !conv.equals("d")) return format;
            int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            if (i < 0 || i >= args.length) return format;
            out.append(args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]));
        }
        return out.append(format.substring(end)).toString();
    }
}
