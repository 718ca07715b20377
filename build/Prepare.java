/*
 * Unpacks downloaded AAR archives and compiles resources so that javac and the test run can build
 * the app. main unpacks each AAR once into target/aar and copies its jar classes into
 * target/classes, or target/test-classes for test AARs. It then patches the res folders so aapt v1
 * accepts them, runs aapt once over the app's and the AARs' resources, and turns aapt's R.txt into
 * R.java files. The order is fixed: writeR reads target/r/R.txt, which only aapt writes, and it
 * needs the AAR folders that unpack returns. The marker files .done and .aar-classes make later
 * runs skip extraction that has already finished.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven before compiling (see pom.xml): puts the classes of the AAR dependencies on the
 * class paths, makes their resources readable by Debian's aapt (v1), runs aapt on the app's and the AARs'
 * resources, writes R.java for the app's R packages and each AAR package, and tells Robolectric where the
 * manifest and the resource apk are.
 *
 * Usage: java build/Prepare.java &lt;framework-res.apk&gt; &lt;extra app R packages, colon-separated&gt;
 */
public class Prepare {
    /**
     * Every output goes under this folder, relative to the working directory, so the script must
     * run from the project root, which the relative src/main paths also assume.
     */
    static final Path T = Paths.get("target");
    static final String APP = "com.ss.android.learning";

    public static void main(String[] args) throws Exception {
        // The first argument is required; running with none throws ArrayIndexOutOfBoundsException.
        String frameworkRes = args[0];
        List<String> appPackages = new ArrayList<>(List.of(APP));
        // Each extra package gets a full copy of the app's R class; for example "a.b:c.d" adds two
        // packages, so three R.java files hold the same symbols.
        if (args.length > 1) appPackages.addAll(Arrays.asList(args[1].split(":")));
        List<Path> libs = new ArrayList<>();
        libs.addAll(unpack(T.resolve("aars"), T.resolve("classes")));
        // Test AARs are unpacked and patched only for their classes; they are not passed to aapt,
        // so their resources get no R class.
        unpack(T.resolve("test-aars"), T.resolve("test-classes"));
        aapt(frameworkRes, libs);
        writeR(appPackages, libs);
        // The file goes under test-classes so it lands in the test output folder; the paths are
        // absolute so they resolve from any working directory.
        Path config = T.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + abs("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + abs("target/resources.ap_")
                + "\nandroid_custom_package=" + APP + "\n");
    }

    static String abs(String p) {
        // Backslashes become forward slashes because a properties file reads a backslash as an
        // escape, so a Windows path would otherwise be corrupted.
        return Paths.get(p).toAbsolutePath().toString().replace('\\', '/');
    }

    /** Unzips each AAR once into target/aar/NAME, its jars into the class folder; returns the AAR folders. */
    static List<Path> unpack(Path from, Path classes) throws IOException {
        List<Path> out = new ArrayList<>();
        // With no AAR folder the result is an empty list and no marker is written.
        if (!Files.isDirectory(from)) return out;
        List<Path> aars;
        try (Stream<Path> s = Files.list(from)) {
            // Sorting fixes the copy order: when two AARs hold the same class file, the later name
            // wins, because REPLACE_EXISTING overwrites.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Path classesDone = classes.resolve(".aar-classes");
        // There is one marker per class folder, so once it exists no jars are copied again, even
        // for an AAR added later; only deleting the class folder brings extraction back.
        boolean extract = !Files.exists(classesDone);
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = T.resolve("aar").resolve(name);
            Path done = dir.resolve(".done");
            // The .done marker is written last, so an unzip or fix that fails midway is redone in
            // full on the next run.
            if (!Files.exists(done)) {
                unzip(Files.newInputStream(aar), dir);
                // fixResources rewrites files in place, so it must run only on a fresh unzip,
                // which the .done check guarantees.
                if (Files.isDirectory(dir.resolve("res"))) fixResources(dir.resolve("res"));
                Files.writeString(done, "");
            }
            if (extract) {
                List<Path> jars = new ArrayList<>();
                // classes.jar is listed even when it is absent; the exists check below skips it.
                jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs"))) {
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                        s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                    }
                }
                for (Path jar : jars) {
                    if (Files.exists(jar)) unzipClasses(jar, classes);
                }
            }
            out.add(dir);
        }
        // Created here because the folder may still not exist when there were no jars to copy.
        Files.createDirectories(classes);
        Files.writeString(classesDone, "");
        return out;
    }

    static void unzip(InputStream in, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path p = dir.resolve(e.getName()).normalize();
                // Directory entries are skipped; instead each file creates its own parent folders,
                // which also covers archives that list no directory entries.
                if (e.isDirectory()) continue;
                Files.createDirectories(p.getParent());
                // Files.copy reads only up to the end of the current entry, because ZipInputStream
                // reports end of stream at each entry's boundary.
                Files.copy(zip, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // META-INF is skipped so that the manifests and signature files of different jars
                // do not overwrite each other in the shared class folder.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path p = classes.resolve(e.getName()).normalize();
                Files.createDirectories(p.getParent());
                Files.copy(zip, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Framework attributes newer than framework-res (API 29) that AAR styleables name. */
    static final String NEWER_ATTRS = "lStar";

    /**
     * Matches a trailing API qualifier: values-v31 gives 31 and values-night-v30 gives 30.
     */
    static final Pattern FOLDER_API = Pattern.compile("-v(\\d+)$");

    /** Rewrites what aapt v1 (Android 10) cannot read in newer AAR resources. */
    static void fixResources(Path res) throws IOException {
        // The listing is collected first because folders are deleted inside the loop.
        List<Path> folders;
        try (Stream<Path> s = Files.list(res)) {
            folders = s.collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        for (Path folder : folders) {
            Matcher m = FOLDER_API.matcher(folder.getFileName().toString());
            // Folders for API 30 and above are deleted outright, not rewritten: values-v31 goes
            // while values-v21 stays.
            if (m.find() && Integer.parseInt(m.group(1)) >= 30) {
                deleteTree(folder);
            }
        }
        // Macros are read only from values/values.xml; a macro defined in any other file is not
        // substituted.
        Path values = res.resolve("values/values.xml");
        if (Files.exists(values)) {
            String v = Files.readString(values);
            // Each <macro name="x">text</macro> maps x to its trimmed text; a later definition of
            // the same name overwrites the earlier one.
            Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*").matcher(v);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        // The walk starts after the deletions, so removed folders are not visited.
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String x = Files.readString(f);
                String y = x;
                // Only the prefix is checked, so qualified folders such as values-night also count
                // as values.
                boolean isValues = f.getParent().getFileName().toString().startsWith("values");
                for (Map.Entry<String, String> e : macros.entrySet()) {
                    // A reference is replaced only when a quote or '<' follows it, so replacing a
                    // leaves @macro/ab untouched; with a=12dp, "@macro/a" becomes "12dp".
                    y = y.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                            .replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
                }
                if (isValues) {
                    // The definitions are removed only after substitution, since the map already
                    // holds their values.
                    y = y.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>\\s*", "");
                    y = y.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // Both attribute orders are handled; an android: attribute redeclared with a
                    // format becomes a plain reference without one.
                    y = y.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"")
                            .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                    // A percent dimen such as <dimen name="w">50%</dimen> becomes a fraction item.
                    y = y.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                            "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                    // Removes references to the NEWER_ATTRS attributes, along with the whitespace
                    // before them.
                    y = y.replaceAll("\\s*<attr name=\"android:(" + NEWER_ATTRS + ")\"\\s*/>", "");
                    // Within each styleable, only the first <attr> of a given name is kept.
                    y = dropDuplicateStyleableAttrs(y);
                } else {
                    // Outside values, every "@id/ reference becomes "@+id/, so an id that is used
                    // but never declared is created by the reference itself.
                    y = y.replaceAll("\"@id/", "\"@+id/");
                }
                // Only files that changed are written back.
                if (!y.equals(x)) Files.writeString(f, y);
            }
        }
    }

    static String dropDuplicateStyleableAttrs(String xml) {
        // (?s) lets a block span lines, and the lazy .*? stops at the first closing tag, so each
        // styleable is handled on its own.
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String block = m.group();
            Set<String> seen = new HashSet<>();
            // An attr is either self-closing or has a body up to </attr>; the match includes the
            // leading whitespace, so a dropped duplicate leaves no blank line.
            Matcher a = Pattern.compile("(?s)\\s*<attr name=\"([^\"]+)\"(?:[^>]*/>|[^>]*>.*?</attr>)").matcher(block);
            StringBuilder b = new StringBuilder();
            while (a.find()) a.appendReplacement(b, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            a.appendTail(b);
            m.appendReplacement(sb, Matcher.quoteReplacement(b.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void deleteTree(Path p) throws IOException {
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each folder is empty by the
            // time it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    static void aapt(String frameworkRes, List<Path> libs) throws Exception {
        Path symbols = T.resolve("r");
        // gen sits inside r, so creating it creates both; --output-text-symbols makes aapt write
        // R.txt into r.
        Path gen = T.resolve("r/gen");
        Files.createDirectories(gen);
        // -f overwrites the apk and -m creates package folders under -J; with several -S folders
        // the first match takes precedence, so the app's res overrides the AARs, and
        // --auto-add-overlay accepts resources found only in the later folders.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"));
        for (Path lib : libs) {
            if (Files.isDirectory(lib.resolve("res"))) {
                cmd.add("-S");
                cmd.add(lib.resolve("res").toString());
            }
        }
        if (Files.isDirectory(Paths.get("src/main/assets"))) {
            cmd.add("-A");
            cmd.add("src/main/assets");
        }
        cmd.addAll(List.of("-I", frameworkRes, "-J", gen.toString(), "--output-text-symbols", symbols.toString(),
                "-F", T.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes to this console; a nonzero exit stops the build before writeR can
        // read a stale R.txt.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /** R.java for the app's packages (every symbol) and for each AAR package (the symbols of its R.txt). */
    static void writeR(List<String> appPackages, List<Path> libs) throws IOException {
        // Keys have the form "type name", for example "attr colorAccent"; the LinkedHashMap keeps
        // aapt's order for the app's R classes.
        Map<String, String> values = new LinkedHashMap<>();
        Map<String, String> types = new HashMap<>();
        for (String line : Files.readAllLines(T.resolve("r/R.txt"))) {
            // The limit of 4 keeps an array value with spaces, such as { 0x1, 0x2 }, whole in
            // f[3].
            String[] f = line.split(" ", 4);
            // Blank or short lines are skipped.
            if (f.length < 4) continue;
            String key = f[1] + " " + f[2];
            values.put(key, f[3]);
            types.put(key, f[0]);
        }
        Path out = T.resolve("generated-sources/r");
        // The output is cleared first so that R classes of packages no longer present do not
        // linger.
        if (Files.exists(out)) deleteTree(out);
        for (String pkg : appPackages) writeR(out, pkg, values.keySet(), values, types);
        // done stops any package from getting two R classes: an AAR whose package matches an app
        // package or an earlier AAR is skipped.
        Set<String> done = new HashSet<>(appPackages);
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt");
            // An AAR without resources has no R.txt, or an empty one, and gets no R class.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            String manifest = Files.readString(lib.resolve("AndroidManifest.xml"));
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            if (!m.find() || !done.add(m.group(1))) continue;
            List<String> keys = new ArrayList<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                // Only the keys come from the AAR's R.txt; the values come from the app's R.txt,
                // because aapt assigned the ids for the combined build.
                if (f.length == 4) keys.add(f[1] + " " + f[2]);
            }
            writeR(out, m.group(1), keys, values, types);
        }
    }

    static void writeR(Path out, String pkg, Collection<String> keys, Map<String, String> values,
                       Map<String, String> types) throws IOException {
        // The TreeMap orders the inner classes by type name, for example attr before id before
        // styleable.
        Map<String, StringBuilder> byType = new TreeMap<>();
        for (String key : keys) {
            String type = key.substring(0, key.indexOf(' '));
            String name = key.substring(key.indexOf(' ') + 1);
            String value = values.get(key);
            if (value == null && type.equals("styleable")) {
                // An android: attribute that framework-res (API 29) lacks: read the app attribute of the same name.
                value = values.get(key.replace("_android_", "_"));
            }
            // A key that aapt did not produce, even after the fallback, is left out rather than
            // written with a guessed value.
            if (value == null) continue;
            // A key found through the fallback has no type entry, so the value's shape decides it:
            // a value starting with { is an array.
            String javaType = types.getOrDefault(key, value.startsWith("{") ? "int[]" : "int");
            // For example, "int attr colorAccent 0x7f010001" becomes "public static final int
            // colorAccent = 0x7f010001;" inside class attr.
            byType.computeIfAbsent(type, t -> new StringBuilder())
                    .append("    public static ").append(javaType.equals("int[]") ? "final int[] " : "final int ")
                    .append(name).append(" = ").append(value.startsWith("{") ? "new int[] " + value : value)
                    .append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : byType.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        }
        sb.append("}\n");
        // The path follows the package, so a.b gives a/b/R.java.
        Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.toString(), StandardCharsets.UTF_8);
    }
}
