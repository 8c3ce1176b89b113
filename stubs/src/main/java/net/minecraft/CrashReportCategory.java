// Stand-in for Minecraft's CrashReportCategory (not the real game): a named list of key/value details.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class CrashReportCategory {
    private final String title;
    private final List<String> details = new ArrayList<>();

    public CrashReportCategory(String title) { this.title = title; }

    public CrashReportCategory m_128159_(String name, Object value) { details.add(name + ": " + value); return this; }
    @Override public String toString() { return "-- " + title + " --\n" + String.join("\n", details); }
}
